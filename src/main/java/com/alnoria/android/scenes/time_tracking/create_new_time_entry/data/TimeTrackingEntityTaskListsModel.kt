/*
 * Holds one task list of an entity; isActive is its only field that cannot be null.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class TimeTrackingEntityTaskListsModel(
    val id: String?,
    val name: String?,
    val isActive: Boolean,
    val icon: String?,
    val timeTrackingEntityId: String?,
    val activeTasks: Int?,
    val colorId: String?
)
