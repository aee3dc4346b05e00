/*
 * Declares the callbacks a create-task screen implements to receive results: board lists, task
 * types, priorities, components, versions, weights, assignee and reporter lists, and the outcomes
 * of file upload and task creation. Most callbacks pair a nullable payload with a nullable
 * ErrorModel. Several of those ErrorModel parameters default to null, so a success caller can
 * leave them out.
 */
package com.alnoria.android.scenes.task_board.create_task_board.UI

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_document.data.Files
import com.alnoria.android.scenes.task_board.create_task_board.data.AssetTaskItem
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskPriority
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardAssigneeFilter
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardParentTask
import com.alnoria.android.scenes.task_board.task_details.data.TaskComponent

interface CreateTaskBoardScannerDisplayLogic {
    fun getTaskList(list: List<MobileTaskBoard>?, errorModel: ErrorModel? = null)
    /**
     * Here the item is non-null and only the uploaded Files may be null.
     */
    fun responseForUploadFile(assetTaskItem: AssetTaskItem, fileDocs: Files?)
    fun responseFromCreateTask(assetTaskItem: AssetTaskItem?, errorModel: ErrorModel? = null)
    /**
     * This callback and the priority one have no ErrorModel default, so every caller must pass it,
     * even when it is null.
     */
    fun responseFromGetTask(list: List<CreateTaskBoardTaskType>?, errorModel: ErrorModel?, isFieldNotSelected: Boolean)
    /**
     * errorModel has a default here, but isFieldNotSelected after it does not. Callers must
     * therefore pass errorModel by position or name isFieldNotSelected.
     */
    fun responseFromGetTaskComponents(taskList: List<TaskComponent>?, errorModel: ErrorModel? = null, isFieldNotSelected: Boolean)
    fun responseFromGetTaskPriority(tpList: List<CreateTaskBoardTaskPriority>?, errorModel: ErrorModel?, isFieldNotSelected: Boolean)
    fun responseFromGetTaskVersions(taskList: List<TaskBoardParentTask>?, errorModel: ErrorModel? = null, isFieldNotSelected: Boolean)
    /**
     * Weights reuse the CreateTaskBoardTaskType list type that task types use.
     */
    fun responseFromGetTaskWeights(taskList: List<CreateTaskBoardTaskType>?, errorModel: ErrorModel? = null, isFieldNotSelected: Boolean)
    /**
     * The assignee and reported-by callbacks share the same TaskBoardAssigneeFilter payload shape.
     */
    fun resposneFromAssignee(taskList: List<TaskBoardAssigneeFilter>?, errorModel: ErrorModel? = null, isFieldNotSelected: Boolean)
    fun resposneFromReportedBy(taskList: List<TaskBoardAssigneeFilter>?, errorModel: ErrorModel? = null, isFieldNotSelected: Boolean)

}
