package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import com.alnoria.android.helpers.ETimeTrackingEntitySettingTimeEntryOptionLevelType
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskListTasksModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskListsModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter.EntityCollapsibleAdapter
import com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.NewEntryWizardInteractor

/**
 * Wizard fragment that shows one entry of viewElementList at a time, chosen by index, and wires
 * dropdown, task and error callbacks.
 */
class NewEntryWizardView : BaseFragment(), NewEntryWizardDisplayLogic, DropDownClickListener,
    OnErrorClickListener, TaskDropDownClickListener {

    private var index: Int = 0
    lateinit var interactor: NewEntryWizardInteractor
    private var isFetchingTask: Boolean = false
    private val taskList = arrayListOf<TimeTrackingEntityTaskListTasksModel>()
    private var timeTrackingEntityTaskModel: TimeTrackingEntityTaskModel? = null
    private val taskGroupedList = arrayListOf<TimeTrackingEntityTaskListsModel>()
    lateinit var dropDownGroupedAapter: EntityCollapsibleAdapter
    private val viewElementList = arrayListOf<NewTimeEntryListVM>()
    private val errorList = arrayListOf<String>()
    lateinit var errorAdapter: ErrorListAdapter
    private var isBackPressed = false

    private var entityGroupDropDownModelData: EntityDropDownModel? = null
    internal var entityDropDownModelData: EntityDropDownModel? = null
    private val entityApiData: TimeTrackingEntitiesGroupModel? = null


    /**
     * Builds the step at index. The selected date and time values are only used by the start and
     * end picker steps.
     */
    private fun checkAndLoadView(
        selectedYear: Int?,
        selectedMonth: Int?,
        selectedDate: Int?,
        selectedHour: Int?,
        selectedMinute: Int?
    ) {
        // Clears the previous step's errors so they are not shown on the new step.
        cleanErrors()
        // index must be within viewElementList, or this throws IndexOutOfBoundsException.
        viewElementList[index].apply {
            when (viewComponent) {
                ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN -> {//Select Entity Group
                    viewBinding.viewElementContainer.setViewVisibility(true)
                    viewBinding.emptyView.customEmptyView.setViewVisibility(false)
                    expandDropDownForEntityAndType()
                    setupForEntityGroupDropDown()
                }

                ETimeTrackingViewComponent.ENTITY_DROP_DOWN -> {//Select Entity
                    // On back navigation, loaded data is reused where possible instead of
                    // restarting the step.
                    if (isBackPressed) {
                        if (entityApiData?.entityModels.orDefault()
                                .isNullOrEmpty() && entityApiData?.groups.orDefault().size == 1
                        ) {
                            // fetch data with groupId
                            // no list of entities are received from done and group ids present on back press
                            interactor.fetchEntities(entityGroupDropDownModelData?.entityId, false, null)
                        } else if (entityApiData != null && entityApiData?.groupedEntities.isNullOrEmpty().not()) {
                            setupForEntityDropDown(false)
                        } else {
                            onPrevBtnClicked()
                        }
                    } else if (entityGroupDropDownModelData?.id.isNotStringNullAndBlank().not()) {
                        onPrevBtnClicked()
                    } else {
                        // "${-1}" is the string "-1", the id that marks the no-group choice. For
                        // "-1", isGroupEmpty is true and groupId is null. Any other id is passed
                        // as groupId.
                        val isGroupEmpty = entityGroupDropDownModelData?.id == "${-1}"
                        val groupId =
                            if (entityGroupDropDownModelData?.id != "${-1}") entityGroupDropDownModelData?.id else null
                        // Plain let, not ?.let, so a null list reaches the check below and
                        // triggers a fetch.
                        entityApiData?.groupedEntities.let {
                            if (it == null || it.isEmpty()) {
                                interactor.fetchEntities(groupId, isGroupEmpty, null)
                            } else {
                                responseFromEntity(entityApiData, null)
                            }
                        }
                    }
                }

                ETimeTrackingViewComponent.TASK_DROP_DOWN -> {
                    viewBinding.viewElementContainer.setViewVisibility(true)
                    viewBinding.emptyView.customEmptyView.setViewVisibility(false)
                    if (isBackPressed) {
                        setupForTaskDropDown()
                    } else if ((entityGroupDropDownModelData?.id.isNotStringNullAndBlank() && entityDropDownModelData?.id.isNotStringNullAndBlank()) || taskList.isNotEmpty()) {
                        // The flat task list is always rebuilt. The grouped list is kept while a
                        // task fetch is in progress.
                        taskList.clear()
                        if (!isFetchingTask) {
                            taskGroupedList.clear()
                        }
                        var entityList: String? = null
                        var taskViewElement: NewTimeEntryListVM? = null
                        // If several elements share a component type, the last one wins for both
                        // taskViewElement and entityList.
                        viewElementList.forEach {
                            if (it.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN) {
                                taskViewElement = it
                            }
                            if (it.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN) {
                                entityList = it.timeTrackingEntityId
                            }
                        }
                        // A fetch already in progress is repeated with the same task id rule
                        // rather than reusing taskGroupedList.
                        if (isFetchingTask) {
                            val taskId: String? =
                                if (isFetchingTask && taskViewElement?.entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value) {
                                    taskViewElement?.taskListId
                                } else null
                            // Kotlin's toString on a null entityTypeId gives the text "null".
                            interactor.fetchTask(taskId, entityDropDownModelData?.entityTypeId.toString(), entityList, false)
                        } else {
                            // Fetching is flagged only when the task step has a task list id and a
                            // task model is already loaded.
                            isFetchingTask = taskViewElement?.taskListId.isNotStringNullAndBlank() &&
                                    timeTrackingEntityTaskModel != null

                            //Call API Fetch Tasks to get Tasks data
                            if (timeTrackingEntityTaskModel?.timeTrackingEntityTaskListTasks.orDefault()
                                    .isNullOrEmpty() &&
                                (timeTrackingEntityTaskModel?.timeTrackingEntityTaskLists.orDefault()
                                    .isNullOrEmpty() || isFetchingTask)
                            ) {
                                // A task list id is sent only for TASK level settings. Otherwise
                                // the fetch runs with a null id.
                                val taskId: String? =
                                    if (isFetchingTask && taskViewElement?.entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value) {
                                        taskViewElement?.taskListId
                                    } else null
                                interactor.fetchTask(taskId, entityDropDownModelData?.entityTypeId.toString(), entityList, false)
                            } else if (timeTrackingEntityTaskModel?.timeTrackingEntityTaskLists.orDefault()
                                    .isNotEmpty().orDefault()
                            ) {
                                responseFromTask(timeTrackingEntityTaskModel, null)
                            }
                        }
                    } else {
                        // Without group, entity or tasks the step cannot be filled, so the wizard
                        // moves back. It moves back a second time when no group is selected and
                        // more than one group exists.
                        onPrevBtnClicked()
                        if (entityGroupDropDownModelData?.id.isNullOrEmpty() && entityApiData?.groups.orDefault().size > 1) {
                            onPrevBtnClicked()
                        }
                    }
                }

                ETimeTrackingViewComponent.START_DATE_TIME_PICKER -> {
                    viewBinding.viewElementContainer.setViewVisibility(true)
                    viewBinding.emptyView.customEmptyView.setViewVisibility(false)
                    setDateTimeCalendarRange {
                        setupForDateTimePicker(
                            true,
                            viewBinding.dateTimeView.startTimeTimePicker,
                            this,
                            selectedMonth,
                            selectedDate,
                            selectedHour,
                            selectedMinute,
                            selectedYear
                        )
                        // Only the start picker recomputes the duration, and only after the
                        // calendar range has been applied.
                        checkAndSetDuration()
                    }
                }

                ETimeTrackingViewComponent.END_DATE_TIME_PICKER -> {
                    viewBinding.viewElementContainer.setViewVisibility(true)
                    viewBinding.emptyView.customEmptyView.setViewVisibility(false)
                    setDateTimeCalendarRange {
                        setupForDateTimePicker(
                            false,
                            viewBinding.dateTimeView.endTimeTimePicker,
                            this,
                            selectedMonth,
                            selectedDate,
                            selectedHour,
                            selectedMinute,
                            selectedYear
                        )
                    }
                }

                ETimeTrackingViewComponent.COMMENT -> {
                    viewBinding.viewElementContainer.setViewVisibility(true)
                    viewBinding.emptyView.customEmptyView.setViewVisibility(false)
                    setupForNotes()
                }

                else -> {}
            }
        }
    }


    /**
     * isGrouped defaults to false, so callers get the ungrouped layout unless they ask otherwise.
     */
    private fun expandDropDownForEntityAndType(isGrouped: Boolean = false) {
        dropDownGroupedAapter.setGroupedList(isGrouped)
        // The whole list is rebound because the grouping mode changes every row.
        dropDownGroupedAapter.notifyDataSetChanged()
    }

    internal fun cleanErrors() {
        errorList.clear()
        errorAdapter.updateList(errorList)
        // The list was just cleared, so the error view always ends up hidden here.
        viewBinding.errorView.errorRecyclerView.setViewVisibility(errorList.isNotEmpty())
    }


}
