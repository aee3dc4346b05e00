/*
 * Bridges the task-details screen to TaskDetailsWorker. Most request methods forward their
 * arguments to one worker call and route the worker's success or error callback to a matching
 * presenter method. Each routed call passes exactly one of result and error and leaves the other
 * null. The boolean selection flag is not used here; it goes back unchanged with the response.
 */
package com.alnoria.android.scenes.task_board.task_details

import com.alnoria.android.scenes.task_board.task_details.data.TaskDetailsPresentationLogic
import com.alnoria.android.scenes.task_board.task_details.data.TaskDetailsWorker

class TaskDetailsInteractor: TaskDetailsBusinessLogic {

    /**
     * Must be assigned before any request's callback runs, because a callback that reaches an
     * unassigned presenter throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: TaskDetailsPresentationLogic
    /**
     * Created with the interactor and shared by all of its requests.
     */
    val worker = TaskDetailsWorker()

    override fun getTaskBoardListFromApi() {
        worker.getTaskBoardListFromApi(callback = { mobileBoardsArray ->
            presenter.getTaskBoardList(mobileBoardsArray,null)
        }, errorResponse = { errorModel ->
            presenter.getTaskBoardList(null, errorModel)
        })
    }

    override fun getTaskDetails(taskKey: String?, taskNumber: String?) {
        worker.getTaskDetails(taskKey, taskNumber, callback = { mobileTaskDetails ->
            presenter.getTaskDetailsApi(mobileTaskDetails,null)
        }, errorResponse = { errorModel ->
            presenter.getTaskDetailsApi(null, errorModel)
        })
    }

    override fun getTaskBoardTemplateTaskPriorities(s: String, isFieldNotSelected: Boolean) {
        // Both lambdas capture isFieldNotSelected, so the response carries the flag of the request
        // that started it.
        worker.getTaskBoardTemplateTaskPriorities(s, callback = { priorities ->
            presenter.responseFromGetTaskPriority(priorities,null, isFieldNotSelected)
        }, errorResponse = { errorModel ->
            presenter.responseFromGetTaskPriority(null, errorModel, isFieldNotSelected)
        })
    }

    override fun getTaskBoardTemplateTaskTypes(s: String, isFieldNotSelected: Boolean) {
        worker.getTaskBoardTemplateTaskTypes(s, callback = { types ->
            presenter.responseFromGetTask(types,null, isFieldNotSelected)
        }, errorResponse = { errorModel ->
            presenter.responseFromGetTask(null,errorModel, isFieldNotSelected)
        })
    }

    override fun getTaskBoardTemplateTaskTypesForStatus(templateId: String, isFieldNotSelected: Boolean) {
    }

    override fun getTaskWeights(templateId: String, isFieldNotSelected: Boolean) {
        worker.getWeights(templateId, callback = { weights ->
            presenter.responseFromGetTaskWeights(weights, null, isFieldNotSelected)
        }, errorResponse = { errorModel ->
            presenter.responseFromGetTaskWeights(null, errorModel, isFieldNotSelected)
        })
    }

    override fun getTaskComponents(taskBoardId: String?, isFileNotSelected: Boolean) {
        // A null taskBoardId is passed to the worker as an empty string rather than as null.
        worker.getComponents(taskBoardId.orEmpty(),callback = { components ->
            presenter.responseFromGetTaskComponents(components, null, isFileNotSelected)
        }, errorResponse = { errorModel ->
            presenter.responseFromGetTaskComponents(null, errorModel, isFileNotSelected)
        })
    }

    override fun getTaskAssignee(taskBoardId: String?, isAssignee: Boolean, isFileNotSelected: Boolean) {
        // isAssignee goes only to the worker and is not passed back to the presenter, unlike the
        // file selection flag.
        worker.getAssinees(taskBoardId.orEmpty(),isAssignee, callback = { assignees ->
            presenter.resposneFromAssignee(assignees, null, isFileNotSelected)
        }, errorResponse = { errorModel ->
            presenter.resposneFromAssignee(null, errorModel, isFileNotSelected)
        })
    }

}
