/*
 * Carries a task list's project and list ids, name, icon, nullable state flags and optional task
 * details.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class TaskListBasicDetailModel(
    val projectId: String,
    val taskListId: String,
    val taskListName: String,
    val taskListIcon: String,
    val taskListIsVisible: Boolean?,
    val taskListIsComplete: Boolean?,
    val taskListIsActive: Boolean?,
    val taskListTaskModel: List<TaskBasicDetailModel>?
)
