/*
 * Plain value holder for one task board list row, including a priority color.
 */
package com.alnoria.android.scenes.task_board.task_board_list.data

data class TaskBoardListItem(
    val id: String,
    val board: String,
    val entity: String,
    val priority: String,
    val status: String,
    val number: String,
    val priorityColor: Int
)
