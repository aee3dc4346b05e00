/*
 * Groups a task with its board's template, components, versions, users and parent tasks; every
 * field except the user list may be null.
 */
package com.alnoria.android.scenes.task_board.task_details.data

import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel

data class TaskDetails(
    val task: Task?,
    val template: Template?,
    val taskBoardComponents: List<Component>?,
    val taskBoardVersions: List<TaskBoardVersions>?,
    val taskBoardUsers: List<UserMinimumDetailModel>,
    val taskBoardParentTasks: List<TaskBoardParentTask>?
)
