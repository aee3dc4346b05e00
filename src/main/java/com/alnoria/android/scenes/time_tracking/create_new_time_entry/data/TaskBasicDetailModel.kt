/*
 * Immutable record of a task's basic details: id, name, url and icon are required strings, while
 * the three flag and notes values may be null.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class TaskBasicDetailModel(
    val taskListTaskId: String,
    val taskListTaskName: String,
    val taskListTaskUrl: String,
    val taskListTaskkIcon: String,
    val taskListTaskIsActive: Boolean?,
    val taskListTaskTaskNotes: String?,
    val taskListTaskIsCommentRequired: Boolean?
)
