package com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model

/**
 * sortOrder is the only mutable field, and reassigning it changes this object's equals and
 * hashCode results.
 */
data class DBTimeOffUserRefTable(
    val id: String,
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
