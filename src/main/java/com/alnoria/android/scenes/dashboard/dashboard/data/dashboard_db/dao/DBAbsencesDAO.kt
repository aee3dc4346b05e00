/*
 * Reads and writes absence rows in the absences table, with list inserts and updates, a full read
 * and a full clear. Every call suspends, so callers run it from a coroutine.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardDBConst
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBAbsences

@Dao
interface DBAbsencesDAO {

    /**
     * With REPLACE, an incoming row whose primary key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAbsencesData(absences: List<DBAbsences?>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAbsencesData(absences: List<DBAbsences?>)

    @Query("SELECT * FROM " + DashboardDBConst.absencesTable)
    suspend fun getAbsencesData(): List<DBAbsences?>

    // Delete all rows
    @Query("DELETE FROM " + DashboardDBConst.absencesTable)
    suspend fun remove()
}
