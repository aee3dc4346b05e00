/*
 * Callbacks that carry the results of task-details data requests back to the screen. Each one gets
 * a result and an ErrorModel, and both are nullable. Most of them also pass an isFieldNotSelected
 * flag, which they hand to the implementer unchanged.
 */
package com.alnoria.android.scenes.task_board.task_details.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskPriority
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.data.LookUpType
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardAssigneeFilter
import com.alnoria.android.scenes.task_board.task_details.data.TaskComponent
import com.alnoria.android.scenes.task_board.task_details.data.TaskDetails

interface TaskDetailsDisplayLogic {
    /**
     * Either taskDetails or errorModel may be null.
     */
    fun getTaskDetailsApi(taskDetails: TaskDetails?, errorModel: ErrorModel?)
    /**
     * errorModel defaults to null, so a caller reporting success through the interface can leave
     * it out.
     */
    fun responseFromGetTaskComponents(
        taskList: List<TaskComponent>?,
        errorModel: ErrorModel? = null,
        isFieldNotSelected: Boolean
    )

    fun responseFromGetTaskPriority(
        tpList: List<CreateTaskBoardTaskPriority>?,
        errorModel: ErrorModel?,
        isFieldNotSelected: Boolean
    )

    /**
     * This uses the same element type, CreateTaskBoardTaskType, as responseFromGetTask.
     * Implementers can tell the two results apart only by which method was called.
     */
    fun responseFromGetTaskWeights(
        list: List<CreateTaskBoardTaskType>?,
        errorModel: ErrorModel?,
        isFieldNotSelected: Boolean
    )

    fun responseFromGetAssinee(
        taskList: List<TaskBoardAssigneeFilter>?,
        errorModel: ErrorModel? = null,
        isFieldNotSelected: Boolean
    )

    /**
     * Unlike the list callbacks around it, this one has no isFieldNotSelected flag, and errorModel
     * defaults to null.
     */
    fun getTaskList(list: List<MobileTaskBoard>?, errorModel: ErrorModel? = null)
    fun responseFromGetTaskForStatus(
        list: List<LookUpType>?,
        errorModel: ErrorModel?,
        isFieldNotSelected: Boolean
    )

    fun responseFromGetTask(
        list: List<CreateTaskBoardTaskType>?,
        errorModel: ErrorModel?,
        isFieldNotSelected: Boolean
    )
}
