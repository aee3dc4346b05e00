/*
 * Carries one group of time-tracking entities as immutable data: ids, names, icon, colors and
 * option types, with every field nullable.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class EntityGroupModel(
    val id: Int?,
    val timeTrackingEntityId: String?,
    val entityTypeId: Int?,
    val pluralName: String?,
    val optionLevelTypeId: Int?,
    val fontColor: String?,
    val icon: String?,
    val entityColor: String?,
    val entityParentColor: String?,
    val name: String?,
    val colorReference: String?,
    val timeEntryOptionLevelType: String?,
    val commentOptionType: Int?,
    val iconColor:String?
)
