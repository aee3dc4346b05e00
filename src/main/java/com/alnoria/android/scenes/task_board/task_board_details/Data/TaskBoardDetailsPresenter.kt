/*
 * Relays task-list results and errors from the data layer to the display. The result goes through
 * orDefault before the fragment receives it.
 */
package com.alnoria.android.scenes.task_board.task_board_details.Data

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.task_board.task_board_details.ui.TaskListDisplayLogic

class TaskBoardDetailsPresenter : TaskBoardDetailsPresentationLogic {
    /**
     * Must be assigned before any result arrives, because reading an unset lateinit property
     * throws.
     */
    lateinit var fragment: TaskListDisplayLogic
    override fun getTasksDataFromApi(result: List<TaskBoardSimpleTask>?, errorModel: ErrorModel?) {
        fragment.getTasksDataFromApi(result.orDefault(), errorModel)
    }
}
