/*
 * Contract for handing a loaded task board list, with an optional error model, to the screen.
 */
package com.alnoria.android.scenes.task_board.task_board_list.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard

interface TaskBoardListDisplayLogic {
    fun getTaskList(list: List<MobileTaskBoard>?, errorModel: ErrorModel? = null)
}
