package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.helpers.ETimeTrackingEntitySettingTimeEntryOptionLevelType
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TaskDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityMobileModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter.EntityCollapsibleAdapter

// Builds and refreshes the entity and entity group drop-down lists, their grouping,
// and the visibility of the related views.
class NewEntryWizardView : BaseFragment(), DropDownClickListener, NewEntryWizardDisplayLogic,
    OnErrorClickListener, TaskDropDownClickListener {

    private val dropDownList: ArrayList<EntityDropDownModel> = arrayListOf()
    private val groupedDropDownList: ArrayList<TaskDropDownModel> = arrayListOf()
    private var entityGroupDropDownModelData: EntityDropDownModel? = null
    private val viewElementList: ArrayList<NewTimeEntryListVM> = arrayListOf()
    private var isBackPressed = false
    private val entityApiData: TimeTrackingEntitiesGroupModel? = null

    lateinit var dropDownGroupedAapter: EntityCollapsibleAdapter
    private var entityDropDownModelData: EntityDropDownModel? = null

    private lateinit var dropDownRecyclerView: RecyclerView

    private var index = 0

    /**
     * Rebuilds the group picker. The selection is restored by matching entityTypeId against the
     * stored group id.
     */
    private fun setupForEntityGroupDropDown() {
        val groupedData = ArrayList(
            entityApiData?.groups?.map { group ->
                EntityDropDownModel(
                    id = group.entityTypeId.toString(),
                    subId = null,
                    entityTypeId = group.entityTypeId,
                    name = group.pluralName,
                    isSelected = group.entityTypeId.toString() == entityGroupDropDownModelData?.id,
                    isCommentRequired = null,
                    entitySettingsOptionLevelType = group.optionLevelTypeId,
                    fontColor = group.fontColor,
                    iconColor = group.colorReference

                )
            }.orEmpty()
        )
        // Sorting happens before "All" is inserted, so "All" stays at index 0 whatever the names
        // sort to.
        groupedData.sortWith(compareBy { it.name })

        // Id "-1" is what setupForEntityDropDown treats as "every group".
        groupedData.add(
            0, EntityDropDownModel(
                id = "-1",
                subId = -1,
                entityTypeId = 0,
                name = "All",
                isSelected = false,
                isCommentRequired = null,
                entitySettingsOptionLevelType = null
            )
        )

        dropDownList.clear()
        dropDownList.addAll(groupedData)
        val sortedGroup = convertIntoEntityTypeGroupedList(groupedData)
        val list = sortedGroup

        // Groups are shown as one flat list, not as collapsible sections.
        dropDownGroupedAapter.setGroupedList(false)
        dropDownGroupedAapter.updateData(list)
        groupedDropDownList.clear()
        groupedDropDownList.addAll(sortedGroup.sortedBy { it.title })
        viewBinding.rvLayout.setViewVisibility(true)
        dropDownRecyclerView.setViewVisibility(true)
        // This replaces the line above, so the list is shown only when it has a section.
        dropDownRecyclerView.setViewVisibility(list.isNotEmpty())
    }

    /**
     * Wraps the whole list in a single header-less section. The result always has exactly one
     * element.
     */
    private fun convertIntoEntityTypeGroupedList(sortedList: ArrayList<EntityDropDownModel>): ArrayList<TaskDropDownModel> {
        val list = ArrayList<TaskDropDownModel>()
        val targetList = TaskDropDownModel(null, null, null, null, null, sortedList, null)
        list.clear()
        list.add(targetList)
        return list
    }

    /**
     * Builds the entity sections for the chosen group, or for all groups, then may auto-select a
     * lone option or step back.
     */
    private fun setupForEntityDropDown(isFromSearch: Boolean) {
        var isGroupAdded = false
        var key = ""
        var groupedData: MutableMap<String, List<TimeTrackingEntityMobileModel>>? = mutableMapOf()
        entityApiData?.groupedEntities?.keys?.let { keySet ->
            if (entityApiData != null && entityApiData?.groupedEntities != null) {
                for (group in keySet) {
                    // Keeps the first key that contains the lowercased group name. The key itself
                    // is not lowercased, so the match is case-sensitive on the key side.
                    if (!isGroupAdded && entityGroupDropDownModelData?.name.isNotStringNullAndBlank()) {
                        isGroupAdded = group.contains(
                            entityGroupDropDownModelData?.name?.lowerCase().orEmpty()
                        ).orDefault()
                        key = group
                    }
                }

                if (isGroupAdded) {
                    groupedData = entityApiData?.groupedEntities?.get(key)
                } else if (entityGroupDropDownModelData?.id == "-1") {
                    entityApiData?.groupedEntities?.values?.map {
                        it.map { list ->
                            groupedData?.put(
                                list.key, list.value
                            )
                        }
                    }
                }

            }
        }

        // With no entities and no group chosen, there is nothing to pick, so the wizard steps
        // back.
        if (groupedData.orEmpty().isEmpty() && entityGroupDropDownModelData?.name == null) {
            onPrevBtnClicked()
            return
        }

        dropDownGroupedAapter.setGroupedList(
            groupedData?.size.orDefault() > 1
        )
        dropDownGroupedAapter.setFromSearch(isFromSearch)

        val list = ArrayList<TaskDropDownModel>()
        groupedData?.entries?.map { model ->
            var parentTitle: String? = ""
            var icon = ""
            var iconColor = ""
            var fontColor = ""
            var title = ""
            var entitySubTypeId = ""

            val sub: ArrayList<EntityDropDownModel> = ArrayList()
            model.value.map {
                // With "All" (id "-1") chosen and no back navigation, nothing is preselected.
                // Otherwise entities match by name, with null names compared as "".
                val isSelected =
                    if (entityGroupDropDownModelData?.id != "-1" || isBackPressed) it.name.orEmpty() == entityDropDownModelData?.name.orEmpty() else false
                // These values are overwritten for each entity, so the section takes the icon and
                // colors of its last entity.
                iconColor = it.iconColor
                icon = it.icon
                fontColor = it.colorReference
                title = it.entityParentColor
                entitySubTypeId = it.entityColor
                sub.add(
                    EntityDropDownModel(
                        it.timeTrackingEntityId.orEmpty(),
                        entityTypeId = it.entityTypeId,
                        name = it.name,
                        isSelected = isSelected,
                        isCommentRequired = null,
                        entitySettingsOptionLevelType = it.timeEntryOptionLevelType,
                        subId = it.subEntityTypeId,
                        entityId = it.entityId,
                        timeTrackingEntityId = it.timeTrackingEntityId,
                    )
                )
                // parentTitle stays "" when no group has this entityTypeId. If several match, the
                // last one wins.
                entityApiData?.groups?.map { group ->
                    if (group.entityTypeId == it.entityTypeId) {
                        parentTitle = group.pluralName
                    }
                }
            }


            list.add(
                TaskDropDownModel(
                    null,
                    parentTitle,
                    model.key,
                    true,
                    true,
                    sub,
                    null,
                    icon,
                    iconColor,
                    fontColor,
                    title,
                    entitySubTypeId
                )
            )
        }


        // If a task's parent title equals its own title (ignoring case), move it to the top of the list.
        list.find { it.parentTitle?.trim().equals(it.title?.trim(), ignoreCase = true) }?.let { matchingTask ->
            list.remove(matchingTask)
            list.add(0, matchingTask) // Insert at the beginning if a match is found.
        }

        val sortedList = ArrayList<TaskDropDownModel>()

        // Group tasks by their parent title.
        list.groupBy { it.parentTitle }.map {
            // currentParent starts as "", so a group whose parent title is "" never gets a header
            // row. A null title still yields a null header.
            var currentParent = ""
            it.value.map { value ->
                // Only the first task of a group carries the parent name.
                val parentName = if (currentParent == it.key) null else it.key

                sortedList.add(
                    TaskDropDownModel(
                        null,
                        parentName,
                        value.title,
                        true,
                        true,
                        value.tasks,
                        null,
                        value.icon,
                        value.iconColor,
                        value.colorReference,
                        value.entityParentColor,
                        value.entityColor
                    )
                )
                currentParent = it.key.orEmpty()
            }
        }

        dropDownGroupedAapter.updateData(sortedList)
        // This overrides the earlier setting: grouped mode depends only on whether the first
        // section has tasks.
        dropDownGroupedAapter.setGroupedList(!sortedList.isNullOrEmpty() && !sortedList[0].tasks.isNullOrEmpty())
        viewBinding.rvLayout.setViewVisibility(true)
        dropDownRecyclerView.setViewVisibility(sortedList.isNullOrEmpty().not())
        // The two checks reduce to "not ENTITY_GROUP_DROP_DOWN", so the empty view replaces the
        // container for every other component. viewElementList[index] is read only when sortedList
        // is empty, and index must then be in range.
        if (sortedList.isNullOrEmpty() && (viewElementList[index].viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN || viewElementList[index].viewComponent !=
                ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN)
        ) {
            viewBinding.viewElementContainer.setViewVisibility(false)
            viewBinding.emptyView.customEmptyView.setViewVisibility(sortedList.isNullOrEmpty())
        }


        // Auto-selects only when there is exactly one section with exactly one task at ENTITY_TYPE
        // option level. If the user came back, or the section title doesn't contain the task name
        // (ignoring case), this step is left instead.
        if (sortedList.size == 1) {
            val entityType = sortedList.first()
            val tasks = sortedList.first().tasks
            if (tasks.size == 1) {
                val task = tasks.first()
                if (task.entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.ENTITY_TYPE.value) {
                    if (!isBackPressed && entityType.title?.lowerCase()
                            ?.contains(sortedList.first().tasks.first().name?.lowerCase().orEmpty()).orDefault()
                    ) {
                        onDropDownClick(
                            EntityDropDownModel(
                                id = task.id,
                                subId = task.subId,
                                entityTypeId = task.entityTypeId,
                                name = task.name,
                                isSelected = true,
                                isCommentRequired = task.isCommentRequired,
                                entitySettingsOptionLevelType = task.entitySettingsOptionLevelType,
                                entityId = task.entityId,
                                timeTrackingEntityId = task.timeTrackingEntityId
                            ), false
                        )
                    } else {
                        onPrevBtnClicked()
                    }
                }
            }
        }
    }

}
