/*
 * Room DAO for the time-off table. It reads every row, inserts a list so that rows with a clashing
 * primary key are replaced, updates rows that already exist, and clears the table.
 */
package com.alnoria.android.scenes.time_off.time_off_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.alnoria.android.scenes.time_off.time_off_db.TimeOffConst
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffTable

@Dao
interface DBTimeOffDAO {
    /**
     * Transaction makes Room run this read inside one database transaction.
     */
    @Transaction
    @Query("SELECT * FROM " + TimeOffConst.time_off_Table)
    suspend fun getTimeOffData(): List<DBTimeOffTable>?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTimeOff(timeOffs: List<DBTimeOffTable>)
    /**
     * Matches rows by primary key, so items that have no stored row are not added.
     */
    @Update
    suspend fun updateTimeOff(timeOffs: List<DBTimeOffTable>)
    /**
     * There is no WHERE clause, so every row is deleted.
     */
    @Query("DELETE FROM " + TimeOffConst.time_off_Table)
    suspend fun remove()
}
