/*
 * Bundles an entity's task lists and their tasks with two integer option level codes.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class TimeTrackingEntityTaskModel(
    val timeEntryOptionLevelType: Int?,
    val commentOptionLevelType: Int?,
    val timeTrackingEntityTaskLists: List<TimeTrackingEntityTaskListsModel>?,
    var timeTrackingEntityTaskListTasks: List<TimeTrackingEntityTaskListTasksModel>?,
    val timeTrackingEntityId: String? = null
)
