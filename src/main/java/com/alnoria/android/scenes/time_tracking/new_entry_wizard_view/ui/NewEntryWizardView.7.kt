package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import android.widget.CalendarView
import android.widget.TimePicker
import com.alnoria.android.helpers.ETimeTrackingEntitySettingOptionType
import com.alnoria.android.helpers.ETimeTrackingEntitySettingTimeEntryOptionLevelType
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskListTasksModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskListsModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskModel

class NewEntryWizardView : BaseFragment(), DropDownClickListener, NewEntryWizardDisplayLogic,
    OnErrorClickListener,
    TaskDropDownClickListener {

    private val viewElementList = ArrayList<NewTimeEntryListVM>()
    private val entityApiData: TimeTrackingEntitiesGroupModel? = TimeTrackingEntitiesGroupModel()
    private var index = 0
    private val taskList = ArrayList<TimeTrackingEntityTaskListTasksModel>()
    private val taskGroupedList = ArrayList<TimeTrackingEntityTaskListsModel>()
    private var entityTaskDropDownModelData: EntityDropDownModel? = null
    private var timeTrackingEntityTaskModel: TimeTrackingEntityTaskModel? = null

    override fun onTaskListTaskClicked(data: EntityDropDownModel) {
        // Picks are ignored unless the current step is the task drop-down.
        if (viewElementList[index].viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN) {
            viewElementList[index].commentReqired = data.isCommentRequired.orDefault()
            // The last element gets the same comment requirement as the current step, whatever
            // component type it has.
            viewElementList.last().commentReqired =
                data.isCommentRequired.orDefault()
            viewElementList[index].dataName = data.name.orDefault()
            viewElementList[index].dataId = data.id.orDefault()
            viewElementList[index].entitySettingsOptionLevelType = data.entitySettingsOptionLevelType
            if (data.entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value) {
                viewElementList[index].taskId = data.id
            }
            // A task-list pick drops any earlier task id so only the list id is sent. Other level
            // types leave both ids as they were.
            if (data.entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value) {
                viewElementList[index].taskId = null
                viewElementList[index].taskListId = data.id
            }
            entityTaskDropDownModelData = EntityDropDownModel(
                id = data.id, subId = data.subId,
                entityTypeId = data.entityTypeId, name = data.name,
                isSelected = data.isSelected, isCommentRequired = data.isCommentRequired,
                entitySettingsOptionLevelType = data.entitySettingsOptionLevelType,
                timeTrackingEntityId = data.timeTrackingEntityId,
                taskListId = data.taskListId, taskId = data.taskId
            )
            // The flag latches after the first group whose name contains the picked name. A null
            // name becomes "", which every non-null group name contains.
            var isNameReqForList = false
            for (i in taskGroupedList) {
                if (!isNameReqForList) {
                    isNameReqForList = i.name?.contains(data.name ?: "").orDefault()
                }
                // This is overwritten on every pass, so the last group's id wins. With no groups
                // the previous id stays.
                viewElementList[index].timeTrackingEntityId = i.timeTrackingEntityId
            }
            if (isNameReqForList) {
                taskList.clear()
            }
            onNextBtnClicked()
        }
    }

    private fun addNewViewElement(
        index: Int,
        e: ETimeTrackingViewComponent,
        name: String,
        visibilityType: String,
        entityTypeId: Int,
        subId: Int?,
        dataName: String,
        entitySettingsOptionLevelType: Int?
    ) {

        // An element is added only when no element of the same component type exists, so each type
        // appears at most once. The index must be within 0..size or add throws.
        if (!isViewComponentPresent(e)) {
            viewElementList.add(
                index,
                NewTimeEntryListVM(
                    e,
                    name,
                    visibilityType,
                    entityTypeId,
                    subId,
                    dataName,
                    null,
                    null,
                    entitySettingsOptionLevelType = entitySettingsOptionLevelType
                )
            )
        }
    }

    private fun removeNewViewElement(i: Int, e: ETimeTrackingViewComponent) {
        // This does nothing unless a component of type e exists. The current index steps back one
        // before the list is rebuilt.
        if (isViewComponentPresent(e)) {
            this.index--
            viewElementList.removeAt(i)
            resetViewList()
        }
    }

    private fun isViewComponentPresent(e: ETimeTrackingViewComponent): Boolean {

        return viewElementList.any {
            // The labelled return exits only the lambda, not the method.
            return@any it.viewComponent == e
        }
    }

    override fun responseFromEntityForSearch(
        data: TimeTrackingEntitiesGroupModel?,
        errorModel: ErrorModel?, isFromSearch: Boolean
    ) {
        if (data?.entityModels != null) {
            // sortedBy puts entries with a null name first.
            entityApiData?.entityModels = data.entityModels?.sortedBy { it.name }
            entityApiData?.groups = data.groups?.sortedBy { it.name }
            print(entityApiData)
            // The first successful load moves past step 0. Later loads keep the current step.
            if (this.index == 0)
                this.index += 1
            setupForEntityDropDown(isFromSearch)
        } else {
            errorModel.orDefault().also { error ->
                this.showBanner(
                    message = error.message,
                    success = false,
                )
                error.errors?.forEach { errors ->
                    errors.value?.forEach {
                        this.setErrorView(it)
                    }
                }
            }
        }
    }

    override fun responseFromEntity(
        data: TimeTrackingEntitiesGroupModel?,
        errorModel: ErrorModel?
    ) {
        if (data?.groupedEntities != null) {
            // This stores grouped entities, not entityModels, and always sets up the drop-down as
            // a non-search load.
            entityApiData?.groupedEntities = data.groupedEntities
            entityApiData?.groups = data.groups?.sortedBy { it.name }
            setupForEntityDropDown(false)
        } else {
            errorModel.orDefault().also { error ->
                this.showBanner(
                    message = error.message,
                    success = false,
                )
                error.errors?.forEach { errors ->
                    errors.value?.forEach {
                        this.setErrorView(it)
                    }
                }
            }
        }
    }


    override fun responseFromTask(
        data: TimeTrackingEntityTaskModel?,
        errorModel: ErrorModel?
    ) {
        if (data != null) {
            // The cached model is replaced only when it has no task lists yet. Otherwise only its
            // task items are refreshed, so the task groups loaded first are kept. Responses with
            // several task lists are ignored once a model is cached.
            if (data.timeTrackingEntityTaskLists.orEmpty().size == 1 || timeTrackingEntityTaskModel == null) {
                if (timeTrackingEntityTaskModel?.timeTrackingEntityTaskLists.orEmpty().isEmpty()) {
                    timeTrackingEntityTaskModel = data
                } else {
                    timeTrackingEntityTaskModel?.timeTrackingEntityTaskListTasks = data.timeTrackingEntityTaskListTasks
                }
            }
            // Comment and drop-down options come from this response, not from the cached model.
            setDataForCommentAndTaskOption(data)
            // Lists are appended to only while taskList is empty. Clearing taskList on a task pick
            // lets the next response reload the tasks, while taskGroupedList is filled just once.
            if (taskList.isEmpty()) {
                if (taskGroupedList.isEmpty()) {
                    timeTrackingEntityTaskModel?.timeTrackingEntityTaskLists?.forEach { taskGroupedList.add(it) }
                }
                timeTrackingEntityTaskModel?.timeTrackingEntityTaskListTasks?.forEach { taskList.add(it) }
            }

            viewElementList.forEach {
                if (it.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN) {
                    // This flag is true only when the option level equals REQUIRED. Every other
                    // level, including null, gives false.
                    it.taskList =
                        data.timeEntryOptionLevelType == ETimeTrackingEntitySettingOptionType.REQUIRED.value
                }
            }
            setupForTaskDropDown()
        } else {
            this.showBanner(
                message = errorModel.orDefault().message,
                success = false
            )
            errorModel.orDefault().errors?.forEach { errors ->
                errors.value?.forEach {
                    this.setErrorView(it)
                }
            }
        }
    }

    private fun setDataForCommentAndTaskOption(data: TimeTrackingEntityTaskModel) {
        viewElementList.forEach {
            if (it.viewComponent == ETimeTrackingViewComponent.COMMENT) {
                it.entitySettingsOptionLevelType = data.timeEntryOptionLevelType
                it.commentOption = data.commentOptionLevelType
            }
            if (it.viewComponent == ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN) {
                it.entitySettingsOptionLevelType = data.timeEntryOptionLevelType
                it.timeTrackingEntityId = data.timeTrackingEntityId
            }
            if (it.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN) {
                it.entitySettingsOptionLevelType =
                    data.timeEntryOptionLevelType
                it.timeTrackingEntityId= data.timeTrackingEntityId
            }
        }
    }

    /**
     * Unlike the task-model overload, this writes to every element regardless of its component
     * type.
     */
    private fun setDataForCommentAndTaskOption(data: EntityDropDownModel) {
        viewElementList.forEach {
            it.entitySettingsOptionLevelType = data.entitySettingsOptionLevelType
            it.timeTrackingEntityId = data.timeTrackingEntityId
        }
    }

    fun setupForDateTimePicker(
        isStartTime: Boolean,
        timeView: TimePicker,
        item: NewTimeEntryListVM,
        month: Int?,
        dayOfMonth: Int?,
        hours: Int? = null,
        min: Int? = null,
        year: Int?
    ) {
        viewBinding.dateTimeView.root.setViewVisibility(true)
        val calView: CalendarView = viewBinding.dateTimeView.customDialogCalendarView
        setDateTime(
            isStartTime, calView, timeView,
            checkAndSetDate(item, year, month, dayOfMonth),
            checkAndSetTime(item, hours, min)
        )
        // The duration is computed after the date and time are applied, so it reads the new
        // values.
        checkAndSetDuration()


    }


}
