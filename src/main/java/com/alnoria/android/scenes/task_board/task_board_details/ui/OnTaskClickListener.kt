/*
 * Callback contract that hands the tapped task's data back to whoever handles list clicks.
 */
package com.alnoria.android.scenes.task_board.task_board_details.ui

import com.alnoria.android.scenes.task_board.task_board_details.Data.TaskBoardSimpleTask

interface OnTaskClickListener {
    fun onTaskClicked(data: TaskBoardSimpleTask)
}
