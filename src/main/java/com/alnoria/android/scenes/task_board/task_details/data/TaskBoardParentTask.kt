/*
 * Value holder whose color reference id is a String, unlike Component's Int.
 */
package com.alnoria.android.scenes.task_board.task_details.data

data class TaskBoardParentTask(
    val id: String?,
    val name: String?,
    val colorReferenceId: String?
)
