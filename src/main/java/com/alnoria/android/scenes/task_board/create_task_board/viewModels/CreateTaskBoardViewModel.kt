/*
 * Loads task-board data through TaskDetailsRepository, creates tasks and uploads files, and
 * publishes each outcome through LiveData. Each public method makes one repository call and passes
 * it two callbacks: success writes a result field, failure writes the ErrorModel field paired with
 * it. Callers start a load with a method call and observe the matching pair of fields, because no
 * method returns anything. The methods share no state besides the repository reference, so they
 * can be called in any order or repeated, and each new result replaces the earlier value.
 */
package com.alnoria.android.scenes.task_board.create_task_board.viewModels

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.task_board.create_task_board.data.AssetTaskItem
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskPriority
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardAssigneeFilter
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardParentTask
import com.alnoria.android.scenes.task_board.task_details.data.TaskComponent
import com.alnoria.android.scenes.task_board.task_details.data.TaskDetails
import com.alnoria.android.scenes.task_board.task_details.repository.TaskDetailsRepository

import java.util.ArrayList

/**
 * Because this extends ViewModel, its LiveData fields outlive configuration changes of the screen
 * that owns it, so observers that re-subscribe get the last published value again.
 */
class CreateTaskBoardViewModel : ViewModel() {


    /**
     * Every method assigns this from getInstance1() before using it, so it only holds whatever the
     * most recent call obtained and nothing reads a stale value.
     */
    private var taskDetailsRepo: TaskDetailsRepository? = null

    /**
     * Each LiveData is built by lazy on first access, so observers and repository callbacks
     * touching the same property share one instance; by default lazy synchronizes that first
     * creation.
     */
    val taskBoardList: MutableLiveData<ArrayList<MobileTaskBoard>> by lazy {
        MutableLiveData<ArrayList<MobileTaskBoard>>()
    }
    /**
     * Every result field has an ErrorModel partner like this one; a view needs to observe both to
     * see success and failure of the same request.
     */
    val taskBoardErrorModel: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }
    val taskDetails: MutableLiveData<TaskDetails> by lazy {
        MutableLiveData<TaskDetails>()
    }
    val taskDetailsErrorModel: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }
    val taskBoardTaskPriorityList: MutableLiveData<ArrayList<CreateTaskBoardTaskPriority>> by lazy {
        MutableLiveData<ArrayList<CreateTaskBoardTaskPriority>>()
    }
    val taskBoardTaskPriorityErrorModel: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }
    val taskBoardTaskTypeList: MutableLiveData<ArrayList<CreateTaskBoardTaskType>> by lazy {
        MutableLiveData<ArrayList<CreateTaskBoardTaskType>>()
    }
    val taskBoardTaskTypeErrorModel: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }
    /**
     * Status and weight results share the CreateTaskBoardTaskType element type with
     * taskBoardTaskTypeList but have their own fields, so a load of one kind never overwrites the
     * list observed for another.
     */
    val taskBoardTaskTypeForStatusList: MutableLiveData<ArrayList<CreateTaskBoardTaskType>> by lazy {
        MutableLiveData<ArrayList<CreateTaskBoardTaskType>>()
    }
    val taskBoardTaskTypeForStatusErrorModel: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }
    val taskBoardTaskTypeForWeightsList: MutableLiveData<ArrayList<CreateTaskBoardTaskType>> by lazy {
        MutableLiveData<ArrayList<CreateTaskBoardTaskType>>()
    }
    val taskBoardTaskTypeForWeightsErrorModel: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }
    val taskBoardComponentList: MutableLiveData<ArrayList<TaskComponent>> by lazy {
        MutableLiveData<ArrayList<TaskComponent>>()
    }
    val taskBoardComponentErrorModel: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }
    val taskBoardAssigneeFilterList: MutableLiveData<ArrayList<TaskBoardAssigneeFilter>> by lazy {
        MutableLiveData<ArrayList<TaskBoardAssigneeFilter>>()
    }
    val taskBoardAssigneeFilterErrorModel: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }

    /**
     * Filled by setTaskBoardVersionList with TaskBoardParentTask entries.
     */
    val taskBoardVersionList: MutableLiveData<ArrayList<TaskBoardParentTask>> by lazy {
        MutableLiveData<ArrayList<TaskBoardParentTask>>()
    }
    val taskBoardVersionListErrorModel: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }

    /**
     * Receives the AssetTaskItem handed back by the repository after createTask succeeds.
     */
    val assetsTaskItem: MutableLiveData<AssetTaskItem> by lazy {
        MutableLiveData<AssetTaskItem>()
    }
    val assetsTaskItemErrorMOdel: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }
    /**
     * Holds the strings the repository reports back after uploadFile.
     */
    val uploadFileList: MutableLiveData<ArrayList<String>> by lazy {
        MutableLiveData<ArrayList<String>>()
    }
    val uploadFileListErrorModel: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }

    /**
     * Success and failure callbacks assign value directly rather than using postValue, which
     * requires the repository to invoke them on the main thread; the same holds for every loader
     * below.
     */
    fun setTaskBoardListData() {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getTaskBoardListFromApi(
                { taskBoardListData ->
                    taskBoardList.value = (taskBoardListData).orDefault()
                },
                {
                    // Unlike the other loaders, a null error is skipped here, so
                    // taskBoardErrorModel is only ever set to a non-null ErrorModel.
                    it?.let {
                        taskBoardErrorModel.value = it
                    }
                })
    }

    /**
     * Both keys may be null and are forwarded unchanged; the returned TaskDetails is assigned
     * without orDefault().
     */
    fun setTaskDetailsData(taskKey: String?, taskNumber: String?) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getTaskDetails(taskKey, taskNumber,
                { taskDetailsData ->
                    taskDetails.value = taskDetailsData
                },
                {
                    // The error is assigned without a null check, so observers of this field can
                    // receive whatever value the repository passes, including null.
                    taskDetailsErrorModel.value = it
                })
    }

    /**
     * isFieldNotSelected is forwarded to the repository along with the template id; the priority
     * list goes through orDefault() before it is published.
     */
    fun setTaskPrioritiesData(templateId: String, isFieldNotSelected: Boolean) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getTaskBoardTemplateTaskPriorities(templateId, isFieldNotSelected,
                { taskBoardTaskPriorities ->
                    taskBoardTaskPriorityList.value = (taskBoardTaskPriorities).orDefault()
                },
                {
                    taskBoardTaskPriorityErrorModel.value = it
                })
    }

    fun setTaskBoardTaskTypesData(templateId: String, isFieldNotSelected: Boolean) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getTaskBoardTemplateTaskTypes(templateId, isFieldNotSelected,
                { taskBoardTaskTypes ->
                    taskBoardTaskTypeList.value = (taskBoardTaskTypes).orDefault()
                },
                {
                    taskBoardTaskTypeErrorModel.value = it
                })
    }

    /**
     * Takes only a template id, with no selection flag, and publishes to the status-specific list
     * so taskBoardTaskTypeList is left untouched.
     */
    fun setTaskBoardTaskTypesForStatusData(templateId: String) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getTaskBoardTemplateTaskTypesForStatus(templateId,
                { taskBoardTaskTypes ->
                    taskBoardTaskTypeForStatusList.value = (taskBoardTaskTypes).orDefault()
                },
                {
                    taskBoardTaskTypeForStatusErrorModel.value = it
                })
    }

    /**
     * The weights result is published into taskBoardTaskTypeForWeightsList, typed as a list of
     * CreateTaskBoardTaskType.
     */
    fun setWeightsData(templateId: String, isFieldNotSelected: Boolean) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getWeights(templateId, isFieldNotSelected,
                { weights ->
                    taskBoardTaskTypeForWeightsList.value = (weights).orDefault()
                },
                {
                    taskBoardTaskTypeForWeightsErrorModel.value = it
                })
    }

    /**
     * Keyed by task board id rather than template id; isFileNotSelected is forwarded unchanged.
     */
    fun setComponentsData(taskBoardId: String, isFileNotSelected: Boolean) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getComponents(taskBoardId, isFileNotSelected,
                { components ->
                    taskBoardComponentList.value = (components).orDefault()
                },
                {
                    taskBoardComponentErrorModel.value = it
                })
    }

    /**
     * isAssignee and isFileNotSelected are both forwarded; the success value is published into
     * taskBoardAssigneeFilterList.
     */
    fun setAssineesData(taskBoardId: String, isAssignee: Boolean, isFileNotSelected: Boolean) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getAssinees(taskBoardId, isAssignee, isFileNotSelected,
                { components ->
                    taskBoardAssigneeFilterList.value = (components).orDefault()
                },
                {
                    taskBoardAssigneeFilterErrorModel.value = it
                })
    }

    // isFieldNotSelected is not forwarded to the repository
    fun setTaskBoardVersionList(taskBoardId: String?, isFieldNotSelected: Boolean) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getTaskBoardVersionList(taskBoardId,
                { taskBoardVersions ->
                    taskBoardVersionList.value = (taskBoardVersions).orDefault()
                },
                {
                    taskBoardVersionListErrorModel.value = it
                })
    }

    /**
     * The whole AssetTaskItem is sent in one repository call; success publishes the returned item,
     * failure publishes to assetsTaskItemErrorMOdel.
     */
    fun createTask(assetTaskItem: AssetTaskItem) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.createTask(assetTaskItem,
                { item ->
                    assetsTaskItem.value = item
                },
                {
                    assetsTaskItemErrorMOdel.value = it
                })
    }

    /**
     * All Uris in fileItem go to the repository in a single call together with entityId, and one
     * list of strings comes back for the whole batch rather than one callback per file.
     */
    fun uploadFile(fileItem: ArrayList<Uri>, entityId: String) {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.uploadFile(fileItem, entityId,
                { item ->
                    uploadFileList.value = (item).orDefault()
                },
                {
                    uploadFileListErrorModel.value = it
                })
    }
}
