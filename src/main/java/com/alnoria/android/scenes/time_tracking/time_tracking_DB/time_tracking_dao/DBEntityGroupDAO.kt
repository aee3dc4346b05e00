/*
 * Reads, inserts, updates or clears the whole entity-group table, all as suspend calls. Insert
 * replaces any row with the same id. The uppercase table name still matches the entity's lowercase
 * name because SQLite table names are case-insensitive.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBEntityGroupTable

@Dao
interface DBEntityGroupDAO {

    @Query("SELECT * FROM TIME_TRACKING_ENTITY_GROUP_TABLE")
    suspend fun getEntityGroup(): List<DBEntityGroupTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntityGroup(data: List<DBEntityGroupTable>)

    /**
     * Update matches rows by primary key, and rows with no match are skipped.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateEntityGroup(data: List<DBEntityGroupTable>)

    @Query("DELETE FROM TIME_TRACKING_ENTITY_GROUP_TABLE")
    suspend fun remove()
}
