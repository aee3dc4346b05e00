/*
 * Describes one stored reference entry as a Room row keyed by a string id, where every other
 * column, including companyId, is nullable.
 */
package com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.time_off.time_off_db.TimeOffConst

/**
 * sortOrder is the only var here, so a row's order can be reassigned on an existing instance
 * without copy().
 */
@Entity(tableName = TimeOffConst.time_off_user_ref_table)
data class DBTimeOffUserRefTable(
    @PrimaryKey val id: String,
    val companyId: String?,
    val dependentId: String?,
    var sortOrder: Int?,
    val isActive: Boolean?,
    val isDisabled: Boolean?,
    val iconClass: String?,
    val imageUrl: String?,
    val parentLabel: String?,
    val parentIcon: String?,
    val option: Int?,
    val alias: String?,
    val subId: Int?,
    val colorReference: String?,
    val name: String?,
    val type: String?
)
