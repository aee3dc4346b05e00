/*
 * Contract for delivering a fetched task list or, when the fetch fails, an error model; the error
 * defaults to null.
 */
package com.alnoria.android.scenes.task_board.task_board_details.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.task_board.task_board_details.Data.TaskBoardSimpleTask

interface TaskListDisplayLogic {
    fun getTasksDataFromApi(list:ArrayList<TaskBoardSimpleTask>?, errorModel: ErrorModel? = null)
}
