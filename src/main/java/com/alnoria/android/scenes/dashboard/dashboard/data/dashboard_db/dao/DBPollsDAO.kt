/*
 * Reads and writes poll rows in the polls table, with list inserts and updates, a full read and a
 * full clear. Every call suspends and must run from a coroutine.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardDBConst
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBPolls

@Dao
interface DBPollsDAO {

    /**
     * With REPLACE, a clashing key overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPolls(polls: List<DBPolls?>)

    /**
     * Update matches rows by primary key. A poll with no stored row is skipped, not inserted, so
     * new polls go through insertPolls.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updatePolls(polls: List<DBPolls?>)

    @Query("SELECT * FROM " + DashboardDBConst.pollsTable)
    suspend fun getPollsData(): List<DBPolls?>

    // Delete all rows
    @Query("DELETE FROM " + DashboardDBConst.pollsTable)
    suspend fun remove()
}
