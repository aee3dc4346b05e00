/*
 * Room DAO for the user-reference table. It reads all rows, inserts a list while replacing rows
 * with the same primary key, updates existing rows, and deletes everything.
 */
package com.alnoria.android.scenes.time_off.time_off_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.alnoria.android.scenes.time_off.time_off_db.TimeOffConst
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffUserRefTable

@Dao
interface DBTimeOffUserRefDAO {
    /**
     * Despite its name, this method reads the user-reference table inside a transaction.
     */
    @Transaction
    @Query("SELECT * FROM " + TimeOffConst.time_off_user_ref_table)
    suspend fun getTimeOffDayPartUserRef(): List<DBTimeOffUserRefTable>?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTimeOffUserRef(timeOffs: List<DBTimeOffUserRefTable>)
    /**
     * Only rows whose primary key already exists are updated.
     */
    @Update
    suspend fun updateTimeOffUserRef(timeOffs: List<DBTimeOffUserRefTable>)
    /**
     * Deletes every user-reference row.
     */
    @Query("DELETE FROM " + TimeOffConst.time_off_user_ref_table)
    suspend fun remove()
}
