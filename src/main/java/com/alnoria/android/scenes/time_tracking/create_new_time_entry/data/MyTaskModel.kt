/*
 * Links a task to its project and task list by id and name, with an optional list of TaskList
 * entries.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TaskList

data class MyTaskModel(
    val projectId: String,
    val projectName: String?,
    val taskListId: String?,
    val taskListName: String,
    val taskId: String?,
    val taskName: String,
    val task: List<TaskList>?
)
