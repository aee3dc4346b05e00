/*
 * Room row for one recent entity, keyed by its string entityId, which the caller supplies. It
 * stores the entity's name and type together with an optional task list and task, each kept as an
 * id plus a name.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The DAO's uppercase table name in queries resolves to this lowercase name because SQLite ignores
 * case in identifiers.
 */
@Entity(tableName = "time_tracking_recent_entity_table")
data class DBRecentEntityTable(
    @PrimaryKey(autoGenerate = false) val entityId: String,

    @ColumnInfo(name = "entityName")
    val entityName: String?,
    @ColumnInfo(name = "entityTypeId")
    val entityTypeId: Int?,
    @ColumnInfo(name = "taskListId")
    val taskListId: String?,
    @ColumnInfo(name = "taskListName")
    val taskListName: String?,
    @ColumnInfo(name = "taskId")
    val taskId: String?,
    @ColumnInfo(name = "taskName")
    val taskName: String?
)
