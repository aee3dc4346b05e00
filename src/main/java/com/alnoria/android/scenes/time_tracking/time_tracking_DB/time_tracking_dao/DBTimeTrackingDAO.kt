/*
 * Gives whole-table access to the time-tracking table as suspend calls: read all rows, insert rows
 * (replacing any row whose key already exists), update rows or delete everything.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBTimeTrackingTable

@Dao
interface DBTimeTrackingDAO {

    @Query("SELECT * FROM TIME_TRACKING_TABLE")
    suspend fun getTimeTracking(): List<DBTimeTrackingTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTimeTracking(data: List<DBTimeTrackingTable>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateTimeTracking(data: List<DBTimeTrackingTable>)

    /**
     * Deletes every row with no filter, leaving an empty table rather than dropping it.
     */
    @Query("DELETE FROM TIME_TRACKING_TABLE")
    suspend fun remove()
}
