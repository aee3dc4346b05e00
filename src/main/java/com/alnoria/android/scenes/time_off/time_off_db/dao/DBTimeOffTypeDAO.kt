/*
 * Room DAO for the category table that holds DBRemainingTimeOffItem rows. It supports reading all
 * rows or only one year's rows, a replacing list insert, an update of existing rows, and a full
 * delete.
 */
package com.alnoria.android.scenes.time_off.time_off_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.alnoria.android.scenes.time_off.time_off_db.TimeOffConst
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBRemainingTimeOffItem

@Dao
interface DBTimeOffTypeDAO      {
    /**
     * Returns every row in the category table, read inside a transaction.
     */
    @Transaction
    @Query("SELECT * FROM " + TimeOffConst.time_off_category_table)
    suspend fun getTimeOffType(): List<DBRemainingTimeOffItem>?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTimeOffType(timeOffs: List<DBRemainingTimeOffItem>)
    /**
     * Rows are matched by primary key, and unmatched items are skipped.
     */
    @Update
    suspend fun updateTimeOffType(timeOffs: List<DBRemainingTimeOffItem>)
    /**
     * Clears rows for every year, not only one.
     */
    @Query("DELETE FROM " + TimeOffConst.time_off_category_table)
    suspend fun remove()


    /**
     * Room binds the argument to :year, so for "2024" this returns only rows whose year column
     * equals that text.
     */
    @Transaction
    @Query("SELECT * FROM " + TimeOffConst.time_off_category_table + " Where year = :year")
    suspend fun getTimeOffTypeWithYear(year:String): List<DBRemainingTimeOffItem>?
}
