/*
 * Holds one task of a task list, linked by taskListId and timeTrackingEntityId; every field may be
 * null.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class TimeTrackingEntityTaskListTasksModel(
    val id: String?,
    val name: String?,
    val isActive: Boolean?,
    val icon: String?,
    val timeTrackingEntityId: String?,
    val taskListId: String?,
    val assigneeEmployeeId: String?,
    val isCommentRequired: Boolean?,
    val dateCreated: String?
)
