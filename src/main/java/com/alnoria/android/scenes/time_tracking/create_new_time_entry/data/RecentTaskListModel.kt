/*
 * Immutable record of project, task list and task ids and names; all six are non-null strings.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class RecentTaskListModel(
    val projectId: String,
    val projectName: String,
    val taskListId: String,
    val taskListName: String,
    val taskId: String,
    val taskName: String
)
