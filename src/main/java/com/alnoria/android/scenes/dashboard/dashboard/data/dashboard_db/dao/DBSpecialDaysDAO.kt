/*
 * Reads and writes special-day rows in their table, with list inserts and updates, a full read and
 * a full clear. Every call is a suspend function, so it needs a coroutine.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardDBConst
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBSpecialDays

@Dao
interface DBSpecialDaysDAO {

    /**
     * With REPLACE, a clashing key overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSpecialDays(specialDays: List<DBSpecialDays?>)

    /**
     * Updates special-day rows, matched by primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSpecialDays(specialDays: List<DBSpecialDays?>)

    /**
     * Returns every special-day row in table order as Room reads it. An empty table gives an empty
     * list rather than null.
     */
    @Query("SELECT * FROM " + DashboardDBConst.specialDaysTable)
    suspend fun getSpecialDays(): List<DBSpecialDays?>

    // Delete all rows
    @Query("DELETE FROM " + DashboardDBConst.specialDaysTable)
    suspend fun remove()
}
