/*
 * Room DAO for the pending-requests table of DBPendingRequestTable rows. It reads all requests,
 * inserts or replaces by id, updates existing requests, and wipes the table.
 */
package com.alnoria.android.scenes.time_off.time_off_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.alnoria.android.scenes.time_off.time_off_db.TimeOffConst
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBPendingRequestTable

@Dao
interface DBTimeOffPendingRequestDAO {
    /**
     * Returns every stored pending request, read inside a transaction.
     */
    @Transaction
    @Query("SELECT * FROM " + TimeOffConst.time_off_Requests_Table)
    suspend fun getTimeOffPendingRequest(): List<DBPendingRequestTable>?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTimeOffPendingRequest(timeOffs: List<DBPendingRequestTable>)
    /**
     * Only rows whose id is already stored are changed, and the rest are ignored.
     */
    @Update
    suspend fun updateTimeOffPendingRequest(timeOffs: List<DBPendingRequestTable>)
    /**
     * Removes all pending requests at once.
     */
    @Query("DELETE FROM " + TimeOffConst.time_off_Requests_Table)
    suspend fun remove()
}
