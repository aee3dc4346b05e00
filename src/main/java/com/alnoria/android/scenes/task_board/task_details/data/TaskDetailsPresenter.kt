/*
 * Forwards task-detail results from the data layer to the view held in fragment, reshaping only
 * the board list. Every callback except the status one passes its arguments straight to the
 * matching TaskDetailsDisplayLogic method; the board list is sorted first, and status results are
 * dropped. The fragment must be assigned before any callback runs.
 */
package com.alnoria.android.scenes.task_board.task_details.data

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskPriority
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.ui.TaskDetailsDisplayLogic

class TaskDetailsPresenter : TaskDetailsPresentationLogic {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so whoever
     * builds the presenter must set it first.
     */
    lateinit var fragment: TaskDetailsDisplayLogic

    override fun getTaskDetailsApi(taskDetails: TaskDetails?, errorModel: ErrorModel?) {
        this.fragment.getTaskDetailsApi(taskDetails, errorModel)
    }

    override fun getTaskBoardList(
            list: List<MobileTaskBoard>?,
            errorModel: ErrorModel?
    ) {
        // Sorts ascending by assigned count plus recently logged count, filling missing counts via
        // orDefault: boards summing 5 and 2 put the 2 first; a null list stays null and ties keep
        // input order.
        val sortedList = list
            ?.sortedBy { it.countAssignedToUser.orDefault() + it.countRecentlyLoggedByUser.orDefault() }
        this.fragment.getTaskList(sortedList, errorModel)
    }

    override fun responseFromGetTask(taskList: List<CreateTaskBoardTaskType>?, errorModel: ErrorModel?, isFieldNotSelected : Boolean) {
        this.fragment.responseFromGetTask(taskList, errorModel, isFieldNotSelected)
    }

    override fun responseFromGetTaskForStatus(taskList: List<CreateTaskBoardTaskType>?, errorModel: ErrorModel?, isFieldNotSelected : Boolean) {
        // Status responses are not forwarded to the view.
    }

    override fun responseFromGetTaskPriority(taskPriorityList: List<CreateTaskBoardTaskPriority>?, errorModel: ErrorModel?, isFieldNotSelected : Boolean) {
        this.fragment.responseFromGetTaskPriority(taskPriorityList, errorModel, isFieldNotSelected)
    }

    override fun responseFromGetTaskWeights(taskList: List<CreateTaskBoardTaskType>?, errorModel: ErrorModel?, isFieldNotSelected : Boolean) {
        this.fragment.responseFromGetTaskWeights(taskList, errorModel, isFieldNotSelected)
    }

    override fun responseFromGetTaskComponents(taskList: List<TaskComponent>?, errorModel: ErrorModel?, isFieldNotSelected : Boolean) {
        this.fragment.responseFromGetTaskComponents(taskList, errorModel, isFieldNotSelected)
    }

    override fun resposneFromAssignee(taskList: List<TaskBoardAssigneeFilter>?, errorModel: ErrorModel?, isFieldNotSelected : Boolean) {
        // Assignee results go to the view's responseFromGetAssinee, whose name differs from this
        // callback's.
        this.fragment.responseFromGetAssinee(taskList, errorModel, isFieldNotSelected)
    }
}
