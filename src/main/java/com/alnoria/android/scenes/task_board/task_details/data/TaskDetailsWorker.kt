/*
 * Loads task-board data from TaskBoardServices: the board list, one task's details, and a
 * template's priorities, types and weights, plus a board's components and users. Each method wraps
 * one service request in a lambda and hands it to the inherited callApi with two lambdas: one
 * passes the result to callback, the other passes an ErrorModel to errorResponse. fetchToken()
 * sits inside each request lambda, so the token is read only when callApi runs that lambda, not
 * when the method is called. The methods share no state of their own and may be called in any
 * order.
 */
package com.alnoria.android.scenes.task_board.task_details.data

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskPriority
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.services.TaskBoardServices

/**
 * TaskBoardServices is both the type argument and the class given to BaseWorker, and every request
 * lambda below calls through the inherited `service`.
 */
class TaskDetailsWorker : BaseWorker<TaskBoardServices>(TaskBoardServices::class.java) {

    /**
     * The board list request takes only the token, with no board or template id.
     */
    fun getTaskBoardListFromApi(callback: (model: List<MobileTaskBoard>) -> Unit,
                                 errorResponse: (model: ErrorModel) -> Unit) =
        callApi({ service.getTaskBoardAsync(fetchToken()) }, { callback(it) }, {
            errorResponse(it)
        })

    /**
     * Both keys are nullable here and go through orDefault before they reach getTaskDetailsAsync.
     */
    fun getTaskDetails(taskKey: String?, taskNumber: String?,
                       callback: (model: TaskDetails) -> Unit,
                       errorResponse: (model: ErrorModel) -> Unit) =
        callApi({ service.getTaskDetailsAsync(taskKey.orDefault(), taskNumber.orDefault(), fetchToken()) }, { callback(it) }, {
            errorResponse(it)
        })


    /**
     * Unlike the two methods above, this one and every method below pass true as a fourth argument
     * to callApi.
     */
    fun getTaskBoardTemplateTaskPriorities(templateId: String,
                                           callback: (model: List<CreateTaskBoardTaskPriority>) -> Unit,
                                           errorResponse: (model: ErrorModel) -> Unit) =
        callApi({ service.getTaskBoardTemplateTaskPrioritiesAsync(templateId, fetchToken()) },
            { callback(it) }, {
                errorResponse(it)
            }, true)

    fun getTaskBoardTemplateTaskTypes(templateId: String,
                                      callback: (model: List<CreateTaskBoardTaskType>) -> Unit,
                                      errorResponse: (model: ErrorModel) -> Unit) =
        callApi({ service.getTaskBoardTemplateTaskTypesAsync(templateId, fetchToken()) },
            { callback(it) }, {
                errorResponse(it)
            }, true)

    /**
     * Sends the same getTaskBoardTemplateTaskTypesAsync request with the same arguments as
     * getTaskBoardTemplateTaskTypes, so both deliver the same result type.
     */
    fun getTaskBoardTemplateTaskTypesForStatus(templateId: String,
                                               callback: (model: List<CreateTaskBoardTaskType>) -> Unit,
                                               errorResponse: (model: ErrorModel) -> Unit) =
        callApi({ service.getTaskBoardTemplateTaskTypesAsync(templateId, fetchToken()) },
            { callback(it) }, {
                errorResponse(it)
            }, true)

    /**
     * Weights arrive as List<CreateTaskBoardTaskType>, the same model used for task types.
     */
    fun getWeights(templateId: String,
                             callback: (model: List<CreateTaskBoardTaskType>) -> Unit,
                             errorResponse: (model: ErrorModel) -> Unit) =
        callApi({ service.getTaskWeightAsync(templateId, fetchToken()) },
            { callback(it) }, {
                errorResponse(it)
            }, true)

    /**
     * Keyed by task board id rather than template id, as getAssinees is.
     */
    fun getComponents(taskBoardId: String,
                      callback: (model: List<TaskComponent>) -> Unit,
                      errorResponse: (model: ErrorModel) -> Unit) =
        callApi({ service.getTaskComponentAsync(taskBoardId, fetchToken()) },
            { callback(it) }, {
                errorResponse(it)
            }, true)

    /**
     * isAssignee is forwarded unchanged to getTaskUserAsync, and both true and false deliver a
     * List<TaskBoardAssigneeFilter>.
     */
    fun getAssinees(taskBoardId: String,isAssignee :Boolean,
                    callback: (model: List<TaskBoardAssigneeFilter>) -> Unit,
                    errorResponse: (model: ErrorModel) -> Unit) =
        callApi({ service.getTaskUserAsync(taskBoardId,isAssignee, fetchToken()) },
            { callback(it) }, {
                errorResponse(it)
            }, true)
}
