/*
 * Defines callbacks that hand fetched results to an implementer; each takes nullable data, and
 * most add an ErrorModel that defaults to null so success paths can omit it.
 */
package com.alnoria.android.scenes.task_board.create_task_board.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_document.data.Files
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardAssigneeFilter
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardParentTask
import com.alnoria.android.scenes.task_board.task_details.data.TaskComponent

interface InventoryScannerPresentationLogic {
    fun getTaskBoardList(
        taskList: List<MobileTaskBoard>?,
        error: ErrorModel? = null
    )

    /**
     * Has no error parameter; assetTaskItem is required while fileDoc may be null.
     */
    fun returnAfterFileUpload(
        assetTaskItem: AssetTaskItem,
        fileDoc: Files?
    )

    /**
     * Here the item itself is nullable, unlike in returnAfterFileUpload.
     */
    fun responseFromCreateTask(
        assetTaskItem: AssetTaskItem?,
        error: ErrorModel? = null
    )

    /**
     * Because error sits before the required isFieldNotSelected, a caller skipping error must pass
     * the flag as a named argument.
     */
    fun resposneFromAssignee(
        taskItemList: List<TaskBoardAssigneeFilter>?,
        error: ErrorModel? = null,
        isFieldNotSelected: Boolean
    )
    fun resposneFromReportedBy(
        taskItemList: List<TaskBoardAssigneeFilter>?,
        error: ErrorModel? = null,
        isFieldNotSelected: Boolean
    )

    /**
     * Shares its element type with responseFromGetTaskWeights, so one list of
     * CreateTaskBoardTaskType fits both.
     */
    fun responseFromGetTask(
        taskList: List<CreateTaskBoardTaskType>?,
        error: ErrorModel? = null,
        isFieldNotSelected: Boolean
    )

    fun responseFromGetTaskWeights(
        taskList: List<CreateTaskBoardTaskType>?,
        error: ErrorModel? = null,
        isFieldNotSelected: Boolean
    )

    fun responseFromGetTaskPriority(
        taskList: List<CreateTaskBoardTaskPriority>?,
        error: ErrorModel? = null,
        isFieldNotSelected: Boolean
    )

    fun responseFromGetTaskVersions(
        taskList: List<TaskBoardParentTask>?,
        error: ErrorModel? = null,
        isFieldNotSelected: Boolean
    )
    fun responseFromGetTaskComponents(
        taskList: List<TaskComponent>?,
        error: ErrorModel? = null,
        isFieldNotSelected: Boolean
    )
}
