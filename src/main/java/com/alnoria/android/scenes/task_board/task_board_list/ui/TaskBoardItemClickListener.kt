/*
 * Contract for reacting when a task board row is tapped, with the tapped item passed in and
 * possibly null.
 */
package com.alnoria.android.scenes.task_board.task_board_list.ui

import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard

interface TaskBoardItemClickListener {
    fun onTaskClicked(item: MobileTaskBoard?)
}
