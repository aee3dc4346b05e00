package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TaskDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityMobileModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.ViewElementClickListener
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter.EntityCollapsibleAdapter
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter.TaskCollapsibleAdapter

/**
 * Fragment that searches time-tracking entity types, entities and tasks, and reports the edited
 * view list to viewClickListener when closed with Done or Cancel.
 */
class NewEntryWizardView(
    private val viewElementList: ArrayList<NewTimeEntryListVM>,
    private val entityApiData: TimeTrackingEntitiesGroupModel?,
    internal val toolbarTitle: String,
    private val viewClickListener: ViewElementClickListener
) : BaseFragment(), DropDownClickListener, NewEntryWizardDisplayLogic,
    OnErrorClickListener, TaskDropDownClickListener {

    private lateinit var dropDownRecyclerView: RecyclerView
    lateinit var dropDownGroupedAapter: EntityCollapsibleAdapter
    lateinit var taskCollapsibleAdapter: TaskCollapsibleAdapter
    private val dropDownList = arrayListOf<EntityDropDownModel>()
    private val oldViewList = arrayListOf<NewTimeEntryListVM>()
    private val groupedDropDownList = arrayListOf<TaskDropDownModel>()


    /**
     * Entity rows count as selected when their name equals this model's name, not its id.
     */
    internal var entityDropDownModelData: EntityDropDownModel? = null
    /**
     * Entity-type rows count as selected when their group id string equals this model's id.
     */
    private var entityGroupDropDownModelData: EntityDropDownModel? = null
    private var timeTrackingEntityTaskModel: TimeTrackingEntityTaskModel? = null
    private var isFetchingTask = false

    private fun setSearchEmpty() {
        // The query is kept while a task fetch is in progress.
        if (isFetchingTask.not())
            viewBinding.searchInputEt.text.clear()
    }

    /**
     * Case-insensitive match on group name, but rows show pluralName. A null query matches on the
     * text "null".
     */
    private fun searchForEntityType(text: CharSequence?) {
        val dataList = arrayListOf<EntityDropDownModel>()
        entityApiData?.groups?.filter {
            it.name?.lowerCase()
                ?.contains(text.toString().lowerCase())
                .orDefault()
        }?.apply {
            forEach {
                dataList.add(
                    EntityDropDownModel(
                        it.id.toString(),
                        subEntityTypeId = null,
                        typeId = it.id,
                        name = it.pluralName,
                        isSelected = it.id.toString() == entityGroupDropDownModelData?.id,
                        null,
                        timeEntryOptionLevelType = it.optionLevelTypeId

                    )
                )
            }

        }
        // compareBy puts rows with a null name first.
        val sortedList = ArrayList(dataList.orDefault().sortedWith(compareBy { it.name }))
        dropDownList.clear()
        dropDownList.addAll(sortedList)
        val groupedDataList: ArrayList<TaskDropDownModel> = convertIntoEntityTypeGroupedList(sortedList)
        // Entity types are always shown as a flat list.
        dropDownGroupedAapter.setGroupedList(false)
        dropDownGroupedAapter.updateData(groupedDataList)
        groupedDropDownList.clear()
        groupedDropDownList.addAll(groupedDataList.sortedBy {
            it.title
        }
        )
        viewBinding.rvLayout.setViewVisibility(true)
        dropDownRecyclerView.setViewVisibility(true)
        dropDownRecyclerView.setViewVisibility(groupedDataList.isNotEmpty())
    }

    private fun searchForEntityDropDown(text: CharSequence) {
        val dataList = arrayListOf<TimeTrackingEntityMobileModel>()
        val taskSorting = arrayListOf<TaskDropDownModel>()
        // Maps parent key to one group key. Each inner pass replaces the entry, so only the last
        // group of each parent key is kept.
        mutableMapOf<String, Map<String, List<TimeTrackingEntityMobileModel>>>()
            .apply {
                // These carry over between groups. Each group takes its icon and colours from its
                // last matching entity.
                var icon = ""
                var entityParentColor = ""
                var entityIconColor = ""
                var iconColor = ""
                var entityParentTitle = ""
                entityApiData?.groupedEntities?.forEach {
                    dataList.clear()
                    it.value.forEach { item ->
                        dataList.clear()
                        // Only entity names are lowercased here, not the query.
                        dataList.addAll(item.value.filter {task ->
                            task.name?.lowerCase()?.contains(text).orDefault()
                        })
                        val entityGroupedList = arrayListOf<EntityDropDownModel>()
                        dataList.forEach { entity ->
                            iconColor = entity.entityColor
                            entityIconColor = entity.iconColor
                            icon = entity.icon
                            entityParentColor = entity.entityParentColor
                            entityGroupedList.add(
                                EntityDropDownModel(
                                    entity.timeTrackingEntityId.orEmpty(),
                                    subEntityTypeId = entity.subEntityTypeId,
                                    typeId = entity.entityTypeId,
                                    name = entity.name,
                                    isSelected = entity.name.orEmpty() == (entityDropDownModelData?.name.orEmpty())
                                        ,
                                    null,
                                    timeEntryOptionLevelType = entity.timeEntryOptionLevelType,
                                    entityId = entity.entityId,
                                    null,
                                    null
                                )
                            )
                        }
                        // Groups with no matching entity are left out of the results.
                        if (entityGroupedList.isNotEmpty()) {
                            taskSorting.add(TaskDropDownModel(
                                taskListId = null,
                                title = item.key,
                                isSelected = true,
                                isExpanded = true,
                                tasks = entityGroupedList,
                                activeTaskCount = null,
                                parentTitle = if (entityParentTitle != it.key || taskSorting.isEmpty()) {
                                    it.key.uppercase()
                                } else {
                                    ""},
                                icon = icon,
                                iconColor = entityIconColor,
                                colorReference = null,
                                entityParentColor = entityParentColor,
                                entityColor = iconColor,
                            ))

                        }
                        // The group whose title matches its parent title is moved to the top
                        val removeData = taskSorting.firstOrNull {
                            // Trimmed and compared ignoring case, so the uppercased header
                            // "CLIENTS" matches a group titled "Clients".
                            it.parentTitle?.trim()?.toString().equals(it.title?.trim()?.toString(), true)
                        }
                        removeData?.let {
                            taskSorting.remove(it)
                            taskSorting.add(0, it)
                        }
                        // Updated even when this group added nothing.
                        entityParentTitle = it.key
                        this@apply[it.key] = mutableMapOf<String, List<TimeTrackingEntityMobileModel>>().apply {
                            this[item.key] = dataList
                        }
                    }
                    // Later replaced by the flag set after the loop.
                    dropDownGroupedAapter.setGroupedList(this.size.orDefault() > 1)
                    dropDownGroupedAapter.setFromSearch(true)
                }
            }

        dropDownGroupedAapter.updateData(taskSorting)
        // Only non-empty groups are added, so this is grouped whenever any result exists.
        dropDownGroupedAapter.setGroupedList(taskSorting.isNotEmpty() && taskSorting[0].tasks.isNotEmpty())
        viewBinding.rvLayout.setViewVisibility(true)
        dropDownRecyclerView.setViewVisibility(taskSorting.isNotEmpty().orDefault())
    }

    private fun searchFormDropDownList(text: CharSequence?) {
        // A null or empty query restores the full grouped list.
        if (text != null && text.isNotEmpty()) {
            val tempList = arrayListOf<TaskDropDownModel>()
            val groupedList = groupedDropDownList.map {
                // Every group with tasks is kept, even when no task matches. The list below stays
                // empty only when no group has tasks.
                if (it.tasks.isNotEmpty()) {
                    val groupedData = it.tasks.filter { filter ->
                        filter.name?.lowerCase()?.contains(text.toString().lowerCase()).orDefault()
                    }

                    tempList.add(TaskDropDownModel(taskListId = null,
                        parentTitle = null,
                        title = it.title,
                        isSelected = true,
                        isExpanded = true,
                        tasks = groupedData.orDefault(),
                        icon = it.icon,
                        iconColor = it.iconColor,
                        entityParentColor = it.entityParentColor,
                        entityColor = it.entityColor,
                        colorReference = it.colorReference,
                        activeTaskCount = it.activeTaskCount
                    ))
                }
            }
            // Fallback that matches group titles, ignoring case. Matched groups keep taskListId
            // but get no tasks.
            if (tempList.isEmpty()) {
                tempList.addAll(groupedDropDownList.filter {
                    it.title?.lowerCase()
                        ?.contains(text.toString().lowerCase()).orDefault()
                }.orDefault().map {
                    TaskDropDownModel(
                        parentTitle = null,
                        isSelected = true,
                        isExpanded = true,
                        title = it.title,
                        tasks = arrayListOf(),
                        activeTaskCount = it.activeTaskCount,
                        taskListId = it.taskListId,
                        icon = it.icon,
                        iconColor = it.iconColor,
                        entityParentColor = it.entityParentColor,
                        entityColor = it.entityColor,
                        colorReference = it.colorReference
                    
                    )
                })
            }
            taskCollapsibleAdapter.updateData(tempList)

        } else {
            // The close button shows only while the field holds non-blank text.
            viewBinding.searchCloseBtn.setViewVisibility(isNotStringNullAndBlank(viewBinding.searchInputEt.text.toString()))
            taskCollapsibleAdapter.updateData(groupedDropDownList)

        }

    }


    private fun setToolbar() {
        setMainToolbar(this@NewEntryWizardView,
            toolbarTitle = toolbarTitle,
            backButtonImg = R.drawable.ic_arrow_left,
            doneButtonImg = R.drawable.ic_checkmark,
            cancelButtonClick = ::onCancelClicked,
            doneButtonImgClick = ::onDoneClicked)
    }

    private fun onCancelClicked() {
        hideKeyboard()
        // Cancel reports oldViewList with false. Done reports viewElementList with true. Both pass
        // the current task model before the fragment is popped.
        viewClickListener.fetchUpdatedData(oldViewList, false, timeTrackingEntityTaskModel)
        popFragment()
    }

    private fun onDoneClicked() {
        hideKeyboard()
        viewClickListener.fetchUpdatedData(viewElementList, true, timeTrackingEntityTaskModel)
        popFragment()
    }


}
