/*
 * Wraps the shared evaluation database for reading, replacing and clearing stored monthly
 * statistics. The constructor fetches the singleton once; SQLiteClosable reference counting calls
 * onAllReferencesReleased, which drops the singleton. Saving deletes every row, then inserts the
 * converted list, as two separate DAO calls.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.db

import android.content.Context
import android.database.sqlite.SQLiteClosable
import com.alnoria.android.scenes.evaluations.evaluations_month.db.dao_model.DBEvaluationStats
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EvaluationsDBManager(val context: Context) : SQLiteClosable() {

    private var mDB: EvaluationRoomDatabase? = null

    init {
        setupEvaluationsDB()
    }

    private fun setupEvaluationsDB() {
        mDB = EvaluationRoomDatabase.getInstance(context)
    }

    override fun onAllReferencesReleased() {
        EvaluationRoomDatabase.destroyInstance()
    }

    /**
     * Returns null when no database was obtained, since getInstance is nullable.
     */
    suspend fun getEvaluationStats(): List<DBEvaluationStats>? {
        val dao = mDB?.evaluationDao()
        return dao?.getEvaluationStatsData()
    }

    suspend fun saveEvaluationStats(evalStats: List<EvaluationStats>?) {
        // A null list leaves stored rows untouched, while an empty list clears them and inserts
        // nothing.
        if( evalStats == null) return
        mDB?.evaluationDao()?.remove()
        mDB?.evaluationDao()
            ?.insertEvalStats(convertDBListBusinessTripExpense(evalStats))


    }

    fun deleteEvaluationStats() {
        // Runs on a new IO coroutine and returns at once, so rows may still exist right after the
        // call.
        CoroutineScope(Dispatchers.IO).launch {
            mDB?.evaluationDao()?.remove()
        }
    }
}
