/*
 * Holds the task board table name as a compile-time constant.
 */
package com.alnoria.android.scenes.task_board.task_board_list.task_board_db

class TaskBoardConst {
    companion object {
        const val taskBoard_table = "task_board_table"
    }
}
