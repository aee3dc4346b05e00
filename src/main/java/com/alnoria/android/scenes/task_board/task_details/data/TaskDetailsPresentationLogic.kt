/*
 * Declares the callbacks a presenter receives once task details, board lists and field option
 * lists have loaded. Each callback takes the loaded result, which may be null, together with an
 * ErrorModel describing a failure, so one method serves both outcomes.
 */
package com.alnoria.android.scenes.task_board.task_details.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskPriority
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard

interface TaskDetailsPresentationLogic {

    fun getTaskDetailsApi(taskDetails: TaskDetails?, errorModel: ErrorModel?)

    fun getTaskBoardList(
            list: List<MobileTaskBoard>?,
            errorModel: ErrorModel?
    )

    /**
     * The errorModel defaults to null so that callers reporting success may omit it;
     * isFieldNotSelected is passed through unchanged by the presenter shown here.
     */
    fun responseFromGetTask(taskList: List<CreateTaskBoardTaskType>?, errorModel: ErrorModel? = null, isFieldNotSelected : Boolean)

    fun responseFromGetTaskForStatus(taskList: List<CreateTaskBoardTaskType>?, errorModel: ErrorModel? = null, isFieldNotSelected : Boolean)

    fun responseFromGetTaskWeights(taskList: List<CreateTaskBoardTaskType>?, errorModel: ErrorModel? = null, isFieldNotSelected : Boolean)

    fun responseFromGetTaskPriority(taskPriorityList: List<CreateTaskBoardTaskPriority>?, errorModel: ErrorModel? = null, isFieldNotSelected : Boolean)

    fun responseFromGetTaskComponents(taskList: List<TaskComponent>?, errorModel: ErrorModel? = null, isFieldNotSelected : Boolean)

    fun resposneFromAssignee(taskList: List<TaskBoardAssigneeFilter>?, errorModel: ErrorModel? = null, isFieldNotSelected : Boolean)

}
