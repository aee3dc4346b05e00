/*
 * hasTaskAssigned is a nullable Boolean, giving a third state besides true and false.
 */
package com.alnoria.android.scenes.task_board.task_details.data

data class TaskBoardAssigneeFilter(
    val id: String?,
    val name: String?,
    val hasTaskAssigned: Boolean?
)
