/*
 * Value holder for a component of a task board; every property may be null.
 */
package com.alnoria.android.scenes.task_board.task_details.data

data class Component(
    val id: String?,
    val colorReferenceId: Int?,
    val name: String?,
    val taskBoardId: String?,
    val taskCount: Int?
)
