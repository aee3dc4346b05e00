/*
 * Declares the one callback through which a fetched task list or error is passed on.
 */
package com.alnoria.android.scenes.task_board.task_board_details.Data

import com.alnoria.android.scenes.ErrorModel

interface TaskBoardDetailsPresentationLogic {
    fun getTasksDataFromApi(result : List<TaskBoardSimpleTask>?, errorModel: ErrorModel? = null)
}
