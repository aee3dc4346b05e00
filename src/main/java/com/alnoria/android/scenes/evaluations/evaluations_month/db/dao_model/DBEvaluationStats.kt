package com.alnoria.android.scenes.evaluations.evaluations_month.db.dao_model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.evaluations.evaluations_month.db.EvaluationsDBConst

/**
 * Rows are keyed by a generated id. The column names are fixed by
 * ColumnInfo, so renaming a property leaves its column unchanged. Every column but id may be null.
 */
@Entity(tableName = EvaluationsDBConst.EvalMonthTable)
data class DBEvaluationStats(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "monthId")
    val monthId: String?,
    @ColumnInfo(name = "monthName")
    val monthName: String?,
    @ColumnInfo(name = "dialogLink")
    val dialogLink: String?,
    @ColumnInfo(name = "ratingType")
    val ratingType: Int?,
    @ColumnInfo(name = "ratingTypeName")
    val ratingTypeName: String?,
    @ColumnInfo(name = "countDone")
    val countDone: Int?,
    @ColumnInfo(name = "countAll")
    val countAll: Int?,
    @ColumnInfo(name = "completionPercentage")
    val completionPercentage: Float?
)
