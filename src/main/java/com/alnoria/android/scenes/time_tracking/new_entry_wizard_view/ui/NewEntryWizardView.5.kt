package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.helpers.ETimeTrackingEntitySettingTimeEntryOptionLevelType
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TaskDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskListTasksModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskListsModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter.TaskCollapsibleAdapter

class NewEntryWizardView : BaseFragment(), DropDownClickListener, NewEntryWizardDisplayLogic,
    OnErrorClickListener, TaskDropDownClickListener {

    private var isFetchingTask = false
    private var isBackPressed = false
    private val taskGroupedList = arrayListOf<TimeTrackingEntityTaskListsModel>()
    private val taskList = arrayListOf<TimeTrackingEntityTaskListTasksModel>()
    private var entityTaskDropDownModelData: EntityDropDownModel? = null
    private val groupedDropDownList = arrayListOf<TaskDropDownModel>()
    private val viewElementList = arrayListOf<NewTimeEntryListVM>()
    private lateinit var dropDownRecyclerView: RecyclerView
    private lateinit var taskDropDownRecyclerView: RecyclerView
    lateinit var taskCollapsibleAdapter: TaskCollapsibleAdapter
    private var index = 0
    private fun setupForTaskDropDown() {
        // There are three layouts. Loaded tasks are shown grouped under their lists. A
        // task-list-level drop-down shows the lists as selectable rows under one header. Otherwise
        // the lists are shown as collapsed headers with no children.
        if (taskList.isNotEmpty()) {
            val data = convertTaskListIntoGroupedList()
            isFetchingTask = false
            taskCollapsibleAdapter.updateData(data)
            viewBinding.taskRvLayout.setViewVisibility(true)
            viewBinding.rvLayout.setViewVisibility(true)
            dropDownRecyclerView.setViewVisibility(false)
            taskDropDownRecyclerView.setViewVisibility(data.isNotEmpty())
            // groupedDropDownList is kept equal to what the adapter shows.
            groupedDropDownList.clear()
            groupedDropDownList.addAll(data)
            taskCollapsibleAdapter.setGroupedList(true)
            taskCollapsibleAdapter.notifyDataSetChanged()
            if (viewBinding.searchInputEt.text.isNotEmpty()) {
                // Scrolls only while a search term is typed. The target is the last task list
                // whose id equals the selected entity id.
                taskDropDownRecyclerView.scrollToPosition(taskGroupedList.map {
                    it.id
                }
                    .lastIndexOf(entityTaskDropDownModelData?.id))
            }
        } else if (viewElementList[index].viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN && viewElementList[index].entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value) {
            viewBinding.viewTitle.text = getString(com.alnoria.android.R.string.task_list_title)
            isFetchingTask = false
            val taskDropDownModelList = arrayListOf<EntityDropDownModel>()
            taskGroupedList.map { taskGroupedModel ->
                val isSelected = if (taskGroupedModel.id == entityTaskDropDownModelData?.id) {
                    entityTaskDropDownModelData?.isSelected.orDefault()
                } else {
                    false
                }
                EntityDropDownModel(id = taskGroupedModel.id.orEmpty(),
                    null,
                    0,
                    name = taskGroupedModel.name,
                    isSelected = isSelected,
                    isCommentRequired = false,
                    entitySettingsOptionLevelType = viewElementList[index].entitySettingsOptionLevelType
                ).let {
                    taskDropDownModelList.add(it)
                }
            }

            groupedDropDownList.clear()
            // One synthetic header with a null id and name holds every task list as its child.
            groupedDropDownList.add(
                TaskDropDownModel(
                    id = null,
                    letter = null,
                    name = null,
                    isGroupHeader = true,
                    isFromSearch = true,
                    children = taskDropDownModelList,
                    taskCount = null
                )
            )
            taskCollapsibleAdapter.setGroupedList(true)
            taskCollapsibleAdapter.setFromSearch(false)
            taskCollapsibleAdapter.updateData(groupedDropDownList)
            viewBinding.taskRvLayout.setViewVisibility(true)
            viewBinding.rvLayout.setViewVisibility(true)
            dropDownRecyclerView.setViewVisibility(false)
            taskDropDownRecyclerView.setViewVisibility(groupedDropDownList.isNotEmpty())
        } else {
            val data = arrayListOf<TaskDropDownModel>()
            taskGroupedList.map { entityModel ->
                TaskDropDownModel(
                    id = entityModel.id,
                    letter = null,
                    name = entityModel.name,
                    isGroupHeader = true,
                    isFromSearch = false,
                    children = arrayListOf(),
                    taskCount = entityModel.activeTasks,
                    colorCode = entityModel.icon
                ).let {
                    data.add(it)
                }
                taskCollapsibleAdapter.setGroupedList(true)
                taskCollapsibleAdapter.notifyDataSetChanged()
            }
            taskCollapsibleAdapter.updateData(data)
            viewBinding.taskRvLayout.setViewVisibility(true)
            viewBinding.rvLayout.setViewVisibility(true)
            dropDownRecyclerView.setViewVisibility(false)
            taskDropDownRecyclerView.setViewVisibility(data.isNotEmpty())
            groupedDropDownList.clear()
            groupedDropDownList.addAll(data)
        }

        // Nothing to pick from: drop the task step and continue in the current direction
        if (taskList.isEmpty() && taskGroupedList.isEmpty()) {
            removeNewViewElement(2, ETimeTrackingViewComponent.TASK_DROP_DOWN)
            // Moves on in the same direction the user was travelling, so stepping back never lands
            // on the removed step.
            if (isBackPressed) {
                onPrevBtnClicked()
            } else {
                onNextBtnClicked()
            }
        }
    }

    private fun convertTaskListIntoGroupedList(): ArrayList<TaskDropDownModel> {
        val data = arrayListOf<TaskDropDownModel>()
        // Tasks are grouped by task list id in the order each id first appears. Tasks with a null
        // taskListId form one group of their own.
        val dataList = taskList.groupBy {
            it.taskListId
        }
        var groupedHeaderName = ""
        var groupedHeaderId: String? = null
        var taskColor: String? = null
        // Starts at 0 and can become null if a matched list has no activeTasks value.
        var activeTaskCount: Int? = 0
        // The header fields are declared outside this loop and are overwritten only when a task
        // list id equals the group key. If a group has no matching list, it keeps the previous
        // group's header values.
        dataList.map { listEntityModel ->
            taskGroupedList.map {
                if (it.id == listEntityModel.key) {
                    groupedHeaderName = it.name.orEmpty()
                    groupedHeaderId = it.id.orEmpty()
                    taskColor = it.icon
                    activeTaskCount = it.activeTasks
                }
            }
            val children = arrayListOf<EntityDropDownModel>()
            listEntityModel.value.map { taskModel ->
                val isSelected = if (taskModel.id == entityTaskDropDownModelData?.id) {
                    entityTaskDropDownModelData?.isSelected.orDefault()
                } else {
                    false
                }
                EntityDropDownModel(id = taskModel.id.orEmpty(),
                    null,
                    0,
                    name = taskModel.name,
                    isSelected = isSelected,
                    isCommentRequired = taskModel.isCommentRequired,
                    entitySettingsOptionLevelType = viewElementList[index].entitySettingsOptionLevelType,
                    timeTrackingEntityId = taskModel.timeTrackingEntityId,
                    entityTaskListId = taskModel.taskListId,
                    entityTaskId = taskModel.id.orEmpty()
                ).let {
                    children.add(it)
                }
            }
            TaskDropDownModel(
                id = groupedHeaderId,
                letter = null,
                isGroupHeader = true,
                isFromSearch = false,
                name = groupedHeaderName,
                children = children,
                taskCount = activeTaskCount,
                colorCode = taskColor
            ).let {
                data.add(it)
            }
        }

        // All remaining headers share one empty children list
        val children: ArrayList<EntityDropDownModel> = arrayListOf()
        // Only the header name matched last in the loop above is skipped here. Any other task list
        // is appended as a collapsed header with no children, even if it was already added with
        // its tasks.
        taskGroupedList.map {
            if (it.name != groupedHeaderName) {
                data.add(
                    TaskDropDownModel(
                        id = it.id,
                        letter = it.name?.first().toString(),
                        name = it.name,
                        isGroupHeader = true,
                        isFromSearch = true,
                        children = children,
                        taskCount = it.activeTasks,
                        colorCode = it.icon,
                        textColorHex = "#212121"
                    )
                )
            }
        }

        // Headers are sorted by name with the default comparator, so entries with a null name come
        // first and upper-case names sort before lower-case ones.
        return data.orDefault().sortedBy {
            it.name
        }.orDefault()
    }
}
