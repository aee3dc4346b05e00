/*
 * Reads and writes the time-tracking stats table, which is read back as a single object. It offers
 * a vararg insert, a single update, a read and a full clear, and all of them suspend.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardDBConst
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBTimeTrackingStats

@Dao
interface DBTimeTrackingStatsDAO {

    /**
     * Vararg lets a caller pass one row or several. REPLACE overwrites any row with the same
     * primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTT(vararg ttstats: DBTimeTrackingStats?)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUsers(ttstats: DBTimeTrackingStats?)

    /**
     * The return type is a single object, so Room maps only the first row the query returns. It
     * gives null when the table is empty.
     */
    @Query("SELECT * FROM " + DashboardDBConst.ttStatsTable)
    suspend fun getTTStats(): DBTimeTrackingStats?

    // Delete all rows
    @Query("DELETE FROM " + DashboardDBConst.ttStatsTable)
    suspend fun remove()
}
