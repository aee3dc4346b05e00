/*
 * Copies evaluation statistics field by field between the stored row type DBEvaluationStats and
 * the model type EvaluationStats, in both directions. The two public list functions walk their
 * input and call the matching private single-item mapper for each element, so the output keeps the
 * input order. The manager uses the model-to-row direction before inserting rows.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.db

import com.alnoria.android.scenes.evaluations.evaluations_month.db.dao_model.DBEvaluationStats
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats

// maps a list of DBEvaluationStats to a list of EvaluationStats
fun convertListEvaluations(dataList: List<DBEvaluationStats>?): List<EvaluationStats> {
    val list = mutableListOf<EvaluationStats>()
    // A null input skips the loop and yields an empty list, not null; the list that map returns is
    // discarded, only the adds matter.
    dataList?.map {
        list.add(convertEvaluationStats(it))
    }

    // toList hands back a new read-only list, so callers cannot add to the working list.
    return list.toList()
}

// maps a list of EvaluationStats to a list of DBEvaluationStats
fun convertDBListBusinessTripExpense(dataList: List<EvaluationStats>): List<DBEvaluationStats> {
    val list = mutableListOf<DBEvaluationStats>()
    dataList.map {
        list.add(
            convertDBEvaluationStats(it)
        )
    }
    return list.toList()
}

// maps EvaluationStats into DBEvaluationStats
private fun convertDBEvaluationStats(data: EvaluationStats): DBEvaluationStats {
    // The same eight fields are copied as in the reverse mapper below, so a field added to one
    // type must be added to both functions.
    val creteDb = DBEvaluationStats(
        monthId = data.monthId,
        monthName = data.monthName,
        dialogLink = data.dialogLink,
        ratingType = data.ratingType,
        ratingTypeName = data.ratingTypeName,
        countDone = data.countDone,
        countAll = data.countAll,
        completionPercentage = data.completionPercentage,
    )

    return creteDb
}

// maps DBEvaluationStats into EvaluationStats
private fun convertEvaluationStats(data: DBEvaluationStats): EvaluationStats {

    return EvaluationStats(
        monthId = data.monthId,
        monthName = data.monthName,
        dialogLink = data.dialogLink,
        ratingType = data.ratingType,
        ratingTypeName = data.ratingTypeName,
        countDone = data.countDone,
        countAll = data.countAll,
        completionPercentage = data.completionPercentage,
    )
}
