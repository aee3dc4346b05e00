/*
 * Room row for one entity group, keyed by an id the caller supplies because autoGenerate is false.
 * All other fields are nullable, and the property subId is stored in a column named entityId.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "time_tracking_entity_group_table")
data class DBEntityGroupTable(
    @PrimaryKey(autoGenerate = false)val id: Int,

    @ColumnInfo(name = "color_reference")
    val colorReference: String?,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "alias")
    val alias: String?,
    @ColumnInfo(name = "type")
    val type: String?,
    @ColumnInfo(name = "entityId")
    val subId: Int?
)
