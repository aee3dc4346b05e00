/*
 * Relays data-layer results for the task-board creation screen to a display fragment through the
 * InventoryScannerPresentationLogic callbacks. Every callback forwards its arguments unchanged,
 * including the error model and the isFieldNotSelected flag, except the board list, which is
 * sorted first. The fragment field must be set before any callback arrives, since each one calls
 * into it.
 */
package com.alnoria.android.scenes.task_board.create_task_board.data

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_document.data.Files
import com.alnoria.android.scenes.task_board.create_task_board.UI.CreateTaskBoardScannerDisplayLogic
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardAssigneeFilter
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardParentTask
import com.alnoria.android.scenes.task_board.task_details.data.TaskComponent

class CreateTaskBoardPresenter : InventoryScannerPresentationLogic {

    /**
     * Because this is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException, so the owner must set it before any results come in.
     */
    lateinit var fragment: CreateTaskBoardScannerDisplayLogic

    override fun responseFromGetTaskVersions(
        taskList: List<TaskBoardParentTask>?,
        errorModel: ErrorModel?,
        isFieldNotSelected: Boolean
    ) {
        fragment.responseFromGetTaskVersions(taskList, errorModel, isFieldNotSelected)
    }

    override fun getTaskBoardList(list: List<MobileTaskBoard>?, errorModel: ErrorModel?) {
        // Sorts ascending by the sum of the two counts, with orDefault filling nulls: a board with
        // counts 2 and 1 (sum 3) sorts after one with 0 and 1 (sum 1), and sortedBy keeps equal
        // sums in their incoming order.
        val taskBoardList: List<MobileTaskBoard> = list.orDefault().sortedBy {
            it.countAssignedToUser.orDefault() + it.countRecentlyLoggedByUser.orDefault()
        }
        // A null input stays null rather than becoming an empty list, so the fragment can tell an
        // absent result from an empty one.
        fragment.getTaskList(if (list == null) null else taskBoardList, errorModel)
    }

    override fun responseFromGetTask(taskList: List<CreateTaskBoardTaskType>?, errorModel: ErrorModel?, isFieldNotSelected: Boolean) {
        fragment.responseFromGetTask(taskList, errorModel, isFieldNotSelected)
    }

    override fun responseFromGetTaskPriority(taskPriorityList: List<CreateTaskBoardTaskPriority>?, errorModel: ErrorModel?, isFieldNotSelected: Boolean) {
        fragment.responseFromGetTaskPriority(taskPriorityList, errorModel, isFieldNotSelected)
    }

    /**
     * Upload results reach the fragment under the responseForUploadFile name, and fileDoc may be
     * null.
     */
    override fun returnAfterFileUpload(assetTaskItem: AssetTaskItem, fileDoc: Files?) {
        fragment.responseForUploadFile(assetTaskItem, fileDoc)
    }

    override fun responseFromCreateTask(assetTaskItem: AssetTaskItem?, errorModel: ErrorModel?) {
        fragment.responseFromCreateTask(assetTaskItem, errorModel)
    }

    override fun resposneFromAssignee(taskList: List<TaskBoardAssigneeFilter>?, errorModel: ErrorModel?, isFieldNotSelected: Boolean) {
        fragment.resposneFromAssignee(taskList, errorModel, isFieldNotSelected)
    }

    override fun resposneFromReportedBy(taskList: List<TaskBoardAssigneeFilter>?, errorModel: ErrorModel?, isFieldNotSelected: Boolean) {
        fragment.resposneFromReportedBy(taskList, errorModel, isFieldNotSelected)
    }

    override fun responseFromGetTaskComponents(taskList: List<TaskComponent>?, errorModel: ErrorModel?, isFieldNotSelected: Boolean) {
        fragment.responseFromGetTaskComponents(taskList, errorModel, isFieldNotSelected)
    }

    override fun responseFromGetTaskWeights(taskList: List<CreateTaskBoardTaskType>?, errorModel: ErrorModel?, isFieldNotSelected: Boolean) {
        fragment.responseFromGetTaskWeights(taskList, errorModel, isFieldNotSelected)
    }


}
