/*
 * Room DAO for the day-part table. It offers a full read, a list insert that overwrites rows
 * sharing a primary key, an update of existing rows, and a delete of all rows.
 */
package com.alnoria.android.scenes.time_off.time_off_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.alnoria.android.scenes.time_off.time_off_db.TimeOffConst
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffDayPartTable

@Dao
interface DBTimeOffDayPartDAO {
    /**
     * Room runs this read inside a transaction.
     */
    @Transaction
    @Query("SELECT * FROM " + TimeOffConst.time_off_day_part_table)
    suspend fun getTimeOffDayPart(): List<DBTimeOffDayPartTable>?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTimeOffDayPart(timeOffs: List<DBTimeOffDayPartTable>)
    /**
     * Updates rows by primary key only and never inserts missing rows.
     */
    @Update
    suspend fun updateTimeOffDayPart(timeOffs: List<DBTimeOffDayPartTable>)
    /**
     * Empties the whole day-part table.
     */
    @Query("DELETE FROM " + TimeOffConst.time_off_day_part_table)
    suspend fun remove()
}
