package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import com.alnoria.android.helpers.ETimeTrackingEntitySettingTimeEntryOptionLevelType
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TaskDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskListsModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskModel

/**
 * Step-by-step entry wizard. Each drop-down pick fills the current row, rebuilds the dependent
 * group, entity and task rows, and advances.
 */
class NewEntryWizardView : BaseFragment(), DropDownClickListener, NewEntryWizardDisplayLogic,
    OnErrorClickListener, TaskDropDownClickListener {
    /**
     * Last entity pick. Comparing its id against a new pick decides whether the task row and
     * cached task are dropped.
     */
    var entityDropDownModelData: EntityDropDownModel? = null
    private var entityGroupDropDownModelData: EntityDropDownModel? = null
    private var entityTaskDropDownModelData: EntityDropDownModel? = null
    private var isFetchingTask = false
    private var timeTrackingEntityTaskModel: TimeTrackingEntityTaskModel? = null
    private val viewElementList: ArrayList<NewTimeEntryListVM> = arrayListOf()
    private val entityApiData: TimeTrackingEntitiesGroupModel? = null
    /**
     * Position in viewElementList of the row the wizard is currently filling.
     */
    private var index = 0
    private val taskGroupedList: ArrayList<TimeTrackingEntityTaskListsModel> = arrayListOf()

    override fun onDropDownClick(data: EntityDropDownModel, isFromSearch: Boolean) {
        // Picking a different entity discards the task model cached for the previous one.
        if (entityDropDownModelData?.id != data.id)
            timeTrackingEntityTaskModel = null

        // Copies the pick into the row at the current step. `index` must point inside the list.
        viewElementList[index].dataId = data.id
        viewElementList[index].dataSubId = data.subId
        viewElementList[index].dataName = data.name
        viewElementList[index].entityId = data.entityId
        viewElementList[index].entityTypeId = data.entityTypeId
        viewElementList[index].timeTrackingEntityId = data.timeTrackingEntityId
        viewElementList[index].entitySettingsOptionLevelType = data.entitySettingsOptionLevelType
        viewElementList.find { it.viewComponent == ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN }
            .apply {
                // Fill the group drop-down from the picked entity when no group is chosen yet
                if (this?.dataId == "-1" || this?.dataId == null || this?.entityTypeId == 0) {
                    // Stays null if no group matches the entity type, so the group row's name is
                    // then null.
                    val dataValue =
                        entityApiData?.groups?.find { it.entityTypeId == data.entityTypeId }?.pluralName

                    // The group row id is the entity type id as text, e.g. 12 becomes "12".
                    this?.dataId = data.entityTypeId.toString().trim()
                    this?.dataName = dataValue
                    this?.entityTypeId = data.entityTypeId
                    this?.timeTrackingEntityId = data.timeTrackingEntityId
                    this?.entitySettingsOptionLevelType = data.entitySettingsOptionLevelType
                    entityGroupDropDownModelData =
                        EntityDropDownModel(
                            id = data.entityTypeId.toString(),
                            subId = null,
                            entityTypeId = null,
                            name = dataValue,
                            isSelected = false,
                            isCommentRequired = data.isCommentRequired,
                            entitySettingsOptionLevelType = data.entitySettingsOptionLevelType,
                            entityId = null,
                            timeTrackingEntityId = data.timeTrackingEntityId
                        )
                }
            }
        setDateTimeCalendarRange {}
        setDataForCommentAndTaskOption(data)
        if (viewElementList[index].viewComponent == ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN) {
            if (entityGroupDropDownModelData?.id != data.id)
                // Index 2 is the task drop-down's slot, so a new group drops the task row chosen
                // for the old group. The list must hold at least three rows here.
                if (viewElementList[2].viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN) {
                    viewElementList.removeAt(2)
                }
            entityGroupDropDownModelData = EntityDropDownModel(
                id = if (data.id == "-1") data.id else data.entityTypeId.toString(),
                subId = data.subId,
                name = data.name,
                isSelected = data.isSelected,
                isCommentRequired = null,
                entityTypeId = data.entityTypeId,
                entitySettingsOptionLevelType = data.entitySettingsOptionLevelType
            )
            setDateTimeCalendarRange {}
            // The entity row stays only if both the first row and the entity row already carry
            // this group's entity type. A mismatch in either removes it, and it is re-added below
            // when names match.
            if (entityGroupDropDownModelData?.id != "-1" &&
                (entityGroupDropDownModelData?.id != viewElementList.first().entityTypeId.toString() ||
                        entityGroupDropDownModelData?.id != viewElementList.find { it.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN }?.entityTypeId.toString())
            ) {
                viewElementList.find { it.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN }
                    ?.apply {
                        viewElementList.remove(this)
                    }
            }
            if (entityGroupDropDownModelData?.id != "-1") {
                val filteredGroupByName =
                    entityApiData?.groupedEntities?.filter {
                        it.key.contains(data.name?.lowerCase().orDefault())
                    }
                // If no grouped-entity key contains the lower-cased group name, the entity row is
                // removed. Otherwise a fresh entity row is inserted at position 1 for this entity
                // type.
                if (!filteredGroupByName?.isNotEmpty().orDefault())
                    viewElementList.find { it.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN }
                        ?.apply {
                            viewElementList.remove(this)
                        }
                else
                    addNewViewElement(
                        1,
                        ETimeTrackingViewComponent.ENTITY_DROP_DOWN,
                        ETimeTrackingViewComponent.ENTITY_DROP_DOWN.title,
                        s = null,
                        entityTypeId = data.entityTypeId.orDefault(),
                        subId = null,
                        dataName = null,
                        entitySettingsOptionLevelType = data.entitySettingsOptionLevelType
                    )
            }
        }
        if (viewElementList[index].viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN) {
            if (data.entityId != null)
                viewElementList[index].entityId = data.entityId
            if (entityDropDownModelData?.id != data.id) {
                // A different entity invalidates the task row in slot 2. The list must hold at
                // least three rows here.
                if (viewElementList[2].viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN) {
                    viewElementList.removeAt(2)
                }
            }
            entityDropDownModelData = EntityDropDownModel(
                id = data.id,
                subId = data.subId,
                name = data.name,
                isSelected = data.isSelected,
                isCommentRequired = null,
                entityTypeId = data.entityTypeId,
                entitySettingsOptionLevelType = data.entitySettingsOptionLevelType,
                entityId = data.entityId
            )
            // If no group has been chosen ("-1") or the entity came from search, the group row is
            // back-filled from the group whose entity type id equals the picked entity's id.
            if (entityGroupDropDownModelData?.id == "-1" || isFromSearch) {
                entityApiData?.groups?.forEach { groupItem ->
                    if (groupItem.entityTypeId.toString() == data.id) {
                        var dataName = ""
                        var dataId = ""
                        var dataSubId: Int? = -1
                        var entityTypeId: Int? = -1
                        if (entityApiData?.groups?.isNotEmpty().orDefault()) {
                            // The last group with a matching entity type wins
                            entityApiData?.groups?.forEach {
                                if (it.entityTypeId == groupItem.entityTypeId) {
                                    dataId = it.id.toString()
                                    dataSubId = null
                                    entityTypeId = it.entityTypeId
                                    dataName = it.pluralName.toString()
                                }
                            }
                        } else {
                            entityTypeId = groupItem.entityTypeId
                        }

                        viewElementList.forEach {
                            if (it.viewComponent == ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN) {
                                it.dataId = dataId
                                it.dataSubId = dataSubId
                                it.entityTypeId = entityTypeId
                                it.dataName = dataName

                                // Keeps the cached group selection equal to the group row, so the
                                // id comparisons on later picks see the back-filled group.
                                entityGroupDropDownModelData?.id = dataId
                                entityGroupDropDownModelData?.subId = dataSubId
                            }
                        }
                    }
                }
            }
            // Both TASK_LIST and TASK level settings add the task row in slot 2 with the same
            // arguments.
            if (viewElementList[index].entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value)
                addNewViewElement(
                    2,
                    ETimeTrackingViewComponent.TASK_DROP_DOWN,
                    ETimeTrackingViewComponent.TASK_DROP_DOWN.title,
                    s = null,
                    entityTypeId = data.entityTypeId.orDefault(),
                    subId = data.subId,
                    dataName = null,
                    entitySettingsOptionLevelType = data.entitySettingsOptionLevelType
                )
            else if (viewElementList[index].entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value)
                addNewViewElement(
                    2,
                    ETimeTrackingViewComponent.TASK_DROP_DOWN,
                    ETimeTrackingViewComponent.TASK_DROP_DOWN.title,
                    s = null,
                    entityTypeId = data.entityTypeId.orDefault(),
                    subId = data.subId,
                    dataName = null,
                    entitySettingsOptionLevelType = data.entitySettingsOptionLevelType
                )
        }
        onNextBtnClicked()
    }

    override fun onTaskClicked(data: TaskDropDownModel) {
        // The index is decremented before the onNextBtnClicked call at the end. Both run on every
        // task pick.
        isFetchingTask = true
        index--
        var isFound = false
        var position = 0
        // Only the first group whose name contains the task title is taken. A null title becomes
        // "", which every non-null name contains, so the first named group is chosen.
        taskGroupedList.forEachIndexed { i, it ->
            if (it.name?.contains(data.title ?: "").orDefault() && !isFound) {
                position = i
                isFound = true
            }
        }
        // With no match, the task selection from an earlier pick is left in place.
        if (isFound)
            entityTaskDropDownModelData = EntityDropDownModel(
                id = taskGroupedList[position].id ?: "",
                subId = null,
                entityTypeId = null,
                name = taskGroupedList[position].name ?: "",
                isSelected = false,
                isCommentRequired = null,
                entitySettingsOptionLevelType = null,
                entityId = null,
                timeTrackingEntityId = taskGroupedList[position].timeTrackingEntityId ?: "",
                taskListId = data.taskListId
            )
        // The task list id is stored on the task row even when no group matched.
        viewElementList.find { it.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN }
            .apply {
                this?.taskListId = data.taskListId
            }
        onNextBtnClicked()
    }
}
