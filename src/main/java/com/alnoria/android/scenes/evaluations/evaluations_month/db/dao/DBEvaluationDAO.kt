/*
 * Room data access for the stored monthly evaluation stats table, with suspend calls that read,
 * insert, update or clear its rows.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.alnoria.android.scenes.evaluations.evaluations_month.db.dao_model.DBEvaluationStats

@Dao
interface DBEvaluationDAO {
    /**
     * Returns every row in no set order, since the query has no ORDER BY.
     */
    @Query("SELECT * FROM Evaluation_Month_table")
    suspend fun getEvaluationStatsData(): List<DBEvaluationStats>

    /**
     * A row whose id is already stored is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvalStats(evaluations: List<DBEvaluationStats>)

    /**
     * Room matches rows by primary key id, and rows whose id is not stored are left unchanged.
     */
    @Update
    suspend fun updateEvalStats(businessTrips: List<DBEvaluationStats>)

    /**
     * Deletes every row of the table.
     */
    @Query("DELETE FROM Evaluation_Month_table")
    suspend fun remove()
}
