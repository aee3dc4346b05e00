package com.alnoria.android.scenes.task_board.task_details

import com.alnoria.android.scenes.task_board.task_details.data.TaskDetailsPresentationLogic
import com.alnoria.android.scenes.task_board.task_details.data.TaskDetailsWorker

class TaskDetailsInteractor: TaskDetailsBusinessLogic {

    /**
     * Must be assigned before any request starts, or the first callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: TaskDetailsPresentationLogic
    val worker = TaskDetailsWorker()

    /**
     * Each handler hands the presenter exactly one non-null argument: the result on success, the
     * error model on failure.
     */
    override fun getTaskBoardListFromApi() {
        worker.getTaskBoardListFromApi(success = { mobileBoardsArray ->
            presenter.getTaskBoardList(mobileBoardsArray,null)
        }, failure = { errorModel ->
            presenter.getTaskBoardList(null, errorModel)
        })
    }

    override fun getTaskDetails(taskKey: String?, taskNumber: String?) {
        worker.getTaskDetails(taskKey, taskNumber, success = { mobileTaskDetails ->
            presenter.getTaskDetailsApi(mobileTaskDetails,null)
        }, failure = { errorModel ->
            presenter.getTaskDetailsApi(null, errorModel)
        })
    }

    /**
     * The flag is not used here; it passes unchanged to the presenter for both outcomes, so
     * responses keep their original flag.
     */
    override fun getTaskBoardTemplateTaskPriorities(s: String, isFieldNotSelected: Boolean) {
        worker.getTaskBoardTemplateTaskPriorities(s, success = { priorities ->
            presenter.responseFromGetTaskPriority(priorities,null, isFieldNotSelected)
        }, failure = { errorModel ->
            presenter.responseFromGetTaskPriority(null, errorModel, isFieldNotSelected)
        })
    }

    override fun getTaskBoardTemplateTaskTypes(s: String, isFieldNotSelected: Boolean) {
        worker.getTaskBoardTemplateTaskTypes(s, success = { types ->
            presenter.responseFromGetTask(types,null, isFieldNotSelected)
        }, failure = { errorModel ->
            presenter.responseFromGetTask(null,errorModel, isFieldNotSelected)
        })
    }

    override fun getTaskBoardTemplateTaskTypesForStatus(templateId: String, isFieldNotSelected: Boolean) {
    }

    override fun getTaskWeights(templateId: String, isFieldNotSelected: Boolean) {
        worker.getWeights(templateId, success = { weights ->
            presenter.responseFromGetTaskWeights(weights, null, isFieldNotSelected)
        }, failure = { errorModel ->
            presenter.responseFromGetTaskWeights(null, errorModel, isFieldNotSelected)
        })
    }

    override fun getTaskComponents(taskBoardId: String?, isFileNotSelected: Boolean) {
        // A null board id is sent to the worker as an empty string rather than rejected.
        worker.getComponents(taskBoardId.orEmpty(),success = { components ->
            presenter.responseFromGetTaskComponents(components, null, isFileNotSelected)
        }, failure = { errorModel ->
            presenter.responseFromGetTaskComponents(null, errorModel, isFileNotSelected)
        })
    }

    /**
     * isAssignee reaches only the worker; the presenter receives just the result, error and file
     * flag.
     */
    override fun getTaskAssignee(taskBoardId: String?, isAssignee: Boolean, isFileNotSelected: Boolean) {
        worker.getAssinees(taskBoardId.orEmpty(),isAssignee, success = { assignees ->
            presenter.resposneFromAssignee(assignees, null, isFileNotSelected)
        }, failure = { errorModel ->
            presenter.resposneFromAssignee(null, errorModel, isFileNotSelected)
        })
    }

}
