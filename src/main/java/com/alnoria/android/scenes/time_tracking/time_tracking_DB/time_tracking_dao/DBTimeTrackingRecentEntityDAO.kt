/*
 * Lists, inserts, updates and clears recent entities as suspend calls. Inserting a row whose
 * entityId already exists overwrites the stored row, so each entity appears at most once.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBRecentEntityTable

@Dao
interface DBTimeTrackingRecentEntityDAO {

    @Query("SELECT * FROM TIME_TRACKING_RECENT_ENTITY_TABLE")
    suspend fun getRecentEntities(): List<DBRecentEntityTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentEntities(data: List<DBRecentEntityTable>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateRecentEntities(data: List<DBRecentEntityTable>)

    /**
     * Clears every recent entity. Because the read query has no ORDER BY, the order of returned
     * rows is not guaranteed.
     */
    @Query("DELETE FROM TIME_TRACKING_RECENT_ENTITY_TABLE")
    suspend fun remove()
}
