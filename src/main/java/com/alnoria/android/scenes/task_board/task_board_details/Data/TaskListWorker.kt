/*
 * Requests one task board's tasks through BaseWorker's callApi, handing it the service call and
 * two handlers that pass results back.
 */
package com.alnoria.android.scenes.task_board.task_board_details.Data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.services.TaskBoardServices

class TaskListWorker : BaseWorker<TaskBoardServices>(TaskBoardServices::class.java) {
    fun getTasks(
        taskBoardId: String,
        callback: (result: List<TaskBoardSimpleTask>) -> Unit,
        errorResponse: (errorModel: ErrorModel) -> Unit
    ) {
        // The success lambda passes callApi's list to callback, and the error lambda passes its
        // ErrorModel to errorResponse.
        return callApi({
            // Because fetchToken runs inside this lambda, the token is read when callApi invokes
            // the lambda, not when getTasks is entered.
            this.service.getTasksAsync(taskBoardId, fetchToken())
        }, { callback(it) }, { errorResponse(it) })
    }
}
