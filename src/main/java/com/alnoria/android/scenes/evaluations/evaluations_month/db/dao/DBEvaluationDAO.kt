package com.alnoria.android.scenes.evaluations.evaluations_month.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.alnoria.android.scenes.evaluations.evaluations_month.db.dao_model.DBEvaluationStats

@Dao
interface DBEvaluationDAO {
    @Query("SELECT * FROM evaluations_month")
    suspend fun getEvaluationStatsData(): List<DBEvaluationStats>

    /**
     * Uses Room's default abort-on-conflict rule, so an id already stored, or repeated in the
     * list, fails the whole insert.
     */
    @Insert
    suspend fun insertEvalStats(evaluations: List<DBEvaluationStats>)

    /**
     * Rows are matched by id, and ids with no stored row are skipped.
     */
    @Update
    suspend fun updateEvalStats(businessTrips: List<DBEvaluationStats>)

    @Query("DELETE FROM evaluations_month")
    suspend fun remove()
}
