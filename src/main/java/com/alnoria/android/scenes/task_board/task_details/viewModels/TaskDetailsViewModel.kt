/*
 * Requests task-board and task-detail data from TaskDetailsRepository and publishes each outcome
 * through a pair of LiveData: one holds the result and one holds an ErrorModel. Every set...Data
 * method fetches the repository with getInstance1 and starts one repository call. It hands that
 * call two lambdas: the success lambda writes the data LiveData and the error lambda writes the
 * matching error LiveData. The methods share no state apart from the repository reference, so they
 * can be called in any order. Repeated calls to one method write to the same pair, and the last
 * callback to arrive decides the observed value.
 */
package com.alnoria.android.scenes.task_board.task_details.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskPriority
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardAssigneeFilter
import com.alnoria.android.scenes.task_board.task_details.data.TaskComponent
import com.alnoria.android.scenes.task_board.task_details.data.TaskDetails
import com.alnoria.android.scenes.task_board.task_details.repository.TaskDetailsRepository

/**
 * Values are assigned through the LiveData value setter, which Android requires on the main
 * thread, so the repository must invoke these callbacks there.
 */
class TaskDetailsViewModel : ViewModel() {

    /**
     * Replaced on every request rather than created once, so it holds only whatever getInstance1
     * returned most recently.
     */
    private var taskDetailsRepo: TaskDetailsRepository? = null
    /**
     * Each LiveData is built lazily on first access, so an observer and a later callback see the
     * same instance for the life of this ViewModel.
     */
    val taskBoardList: MutableLiveData<ArrayList<MobileTaskBoard>> by lazy { MutableLiveData<ArrayList<MobileTaskBoard>>() }
    /**
     * Error counterpart of taskBoardList; the same result-plus-error pairing repeats for every
     * request below.
     */
    val taskBoardErrorModel: MutableLiveData<ErrorModel> by lazy { MutableLiveData<ErrorModel>() }
    val taskDetails: MutableLiveData<TaskDetails> by lazy { MutableLiveData<TaskDetails>() }
    val taskDetailsErrorModel: MutableLiveData<ErrorModel> by lazy { MutableLiveData<ErrorModel>() }

    val taskBoardTaskPriorityList: MutableLiveData<ArrayList<CreateTaskBoardTaskPriority>> by lazy { MutableLiveData<ArrayList<CreateTaskBoardTaskPriority>>() }
    val taskBoardTaskPriorityErrorModel: MutableLiveData<ErrorModel> by lazy { MutableLiveData<ErrorModel>() }

    val taskBoardTaskTypeList: MutableLiveData<ArrayList<CreateTaskBoardTaskType>> by lazy { MutableLiveData<ArrayList<CreateTaskBoardTaskType>>() }
    val taskBoardTaskTypeErrorModel: MutableLiveData<ErrorModel> by lazy { MutableLiveData<ErrorModel>() }

    val taskBoardTaskTypeForStatusList: MutableLiveData<ArrayList<CreateTaskBoardTaskType>> by lazy { MutableLiveData<ArrayList<CreateTaskBoardTaskType>>() }
    val taskBoardTaskTypeForStatusErrorModel: MutableLiveData<ErrorModel> by lazy { MutableLiveData<ErrorModel>() }

    val taskBoardTaskTypeForWeightsList: MutableLiveData<ArrayList<CreateTaskBoardTaskType>> by lazy { MutableLiveData<ArrayList<CreateTaskBoardTaskType>>() }
    val taskBoardTaskTypeForWeightsErrorModel: MutableLiveData<ErrorModel> by lazy { MutableLiveData<ErrorModel>() }

    val taskBoardComponentList: MutableLiveData<ArrayList<TaskComponent>> by lazy { MutableLiveData<ArrayList<TaskComponent>>() }
    val taskBoardComponentErrorModel: MutableLiveData<ErrorModel> by lazy { MutableLiveData<ErrorModel>() }

    val taskBoardAssigneeFilterList: MutableLiveData<ArrayList<TaskBoardAssigneeFilter>> by lazy { MutableLiveData<ArrayList<TaskBoardAssigneeFilter>>() }
    val taskBoardAssigneeFilterErrorModel: MutableLiveData<ErrorModel> by lazy { MutableLiveData<ErrorModel>() }

    fun setTaskBoardListData() {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getTaskBoardListFromApi(callback = {
            taskBoardList.value = it.orDefault()
        }, errorResponse = {
            if (it != null) {
                // Null errors are dropped here, so taskBoardErrorModel only receives non-null
                // values. The other error LiveData take whatever the repository passes.
                taskBoardErrorModel.value = it
            }
        })
    }

    /**
     * Both keys are nullable and passed straight through. The result is stored as delivered,
     * without going through orDefault as the list results do.
     */
    fun setTaskDetailsData(taskKey: String?, taskNumber: String?) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getTaskDetails(taskKey, taskNumber, callback = {
            taskDetails.value = it
        }, errorResponse = {
            taskDetailsErrorModel.value = it
        })
    }

    /**
     * isFieldNotSelected is forwarded untouched, so its effect depends entirely on the repository.
     */
    fun setTaskPrioritiesData(templateId: String, isFieldNotSelected: Boolean) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getTaskBoardTemplateTaskPriorities(templateId, isFieldNotSelected,
            callback = {
                taskBoardTaskPriorityList.value = it.orDefault()
            }, errorResponse = {
                taskBoardTaskPriorityErrorModel.value = it
            })
    }

    fun setTaskBoardTaskTypesData(templateId: String, isFieldNotSelected: Boolean) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getTaskBoardTemplateTaskTypes(templateId, isFieldNotSelected,
            callback = {
                taskBoardTaskTypeList.value = it.orDefault()
            }, errorResponse = {
                taskBoardTaskTypeErrorModel.value = it
            })
    }

    /**
     * Takes no selection flag, unlike the other template requests. It fills a list separate from
     * taskBoardTaskTypeList, so the two task-type requests don't overwrite each other.
     */
    fun setTaskBoardTaskTypesForStatusData(templateId: String) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getTaskBoardTemplateTaskTypesForStatus(templateId, callback = {
            taskBoardTaskTypeForStatusList.value = it.orDefault()
        }, errorResponse = {
            taskBoardTaskTypeForStatusErrorModel.value = it
        })
    }

    /**
     * Weights arrive as CreateTaskBoardTaskType items and land in taskBoardTaskTypeForWeightsList,
     * a third task-type list kept apart from the other two.
     */
    fun setWeightsData(templateId: String, isFieldNotSelected: Boolean) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getWeights(templateId, isFieldNotSelected,
            callback = {
                taskBoardTaskTypeForWeightsList.value = it.orDefault()
            }, errorResponse = {
                taskBoardTaskTypeForWeightsErrorModel.value = it
            })
    }

    /**
     * Keyed by taskBoardId rather than a template id, and isFileNotSelected is forwarded
     * unchanged.
     */
    fun setComponentsData(taskBoardId: String, isFileNotSelected: Boolean) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getComponents(taskBoardId, isFileNotSelected,
            callback = {
                taskBoardComponentList.value = it.orDefault()
            }, errorResponse = {
                taskBoardComponentErrorModel.value = it
            })
    }

    /**
     * Both flags are forwarded unchanged. Results from either isAssignee mode share
     * taskBoardAssigneeFilterList, so a later call with a different flag replaces the earlier
     * list.
     */
    fun setAssineesData(taskBoardId: String, isAssignee: Boolean, isFileNotSelected: Boolean) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getAssinees(taskBoardId, isAssignee, isFileNotSelected,
            callback = {
                taskBoardAssigneeFilterList.value = it.orDefault()
            }, errorResponse = {
                taskBoardAssigneeFilterErrorModel.value = it
            })
    }
}
