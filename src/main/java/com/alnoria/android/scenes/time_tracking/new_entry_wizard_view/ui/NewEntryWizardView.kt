/*
 * Runs a step-by-step picker for one time entry, covering entity group, entity, task, start and
 * end date-time, and comment. viewElementList holds the steps in order and index points at the
 * shown one. The previous and next buttons move index, and checkViews() hides every panel, then
 * shows and fills the panel for that step. Entity and task data are fetched through a
 * NewEntryWizardInteractor whose presenter holds this fragment, and the responseFrom*
 * display-logic callbacks take the results. Picking an item writes it into the current step, may
 * insert or remove the entity and task steps, and then advances. The checkmark hands the edited
 * list to the ViewElementClickListener, and the back arrow hands back the snapshot taken by
 * resetViewList.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CalendarView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TimePicker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentNewEntryWizardViewBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.DateTimeUtil
import com.alnoria.android.helpers.ETimeTrackingEntitySettingOptionType
import com.alnoria.android.helpers.ETimeTrackingEntitySettingTimeEntryOptionLevelType
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.*
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.roundToTwoDigits
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setSearchBoxHeight
import com.alnoria.android.helpers.extensions.setSubtitleFontSize
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TaskDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityMobileModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskListTasksModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskListsModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.ViewElementClickListener
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter.EntityCollapsibleAdapter
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter.TaskCollapsibleAdapter
import com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.NewEntryWizardInteractor
import com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.data.NewEntryWizardPresenter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.logging.Logger

/**
 * viewElementList is mutated in place: steps are edited, inserted and removed, so a caller holding
 * the same list sees every change. index is the position of the shown step and must stay inside
 * the list, because nearly every method reads viewElementList[index]. entityApiData is the cached
 * entity response. The fetch callbacks write into it, and when it is null they have nowhere to
 * store results. The class is its own listener for drop-down rows, task rows and error rows.
 */
class NewEntryWizardView(
    val viewElementList: ArrayList<NewTimeEntryListVM>,
    private val entityApiData: TimeTrackingEntitiesGroupModel?,
    var index: Int,
    internal val toolbarTitle: String,
    private val onBackPressInterface: OnBackPressInterface,
    private val viewClickListener: ViewElementClickListener,
    val tTEntityTaskModel: TimeTrackingEntityTaskModel?
) : BaseFragment(), DropDownClickListener, NewEntryWizardDisplayLogic, OnErrorClickListener, TaskDropDownClickListener {

    /**
     * Adapter shared by the entity-group and entity steps; its isGroupedList and isFromSearch
     * flags hold whatever the step or search that last filled it set.
     */
    lateinit var dropDownGroupedAapter: EntityCollapsibleAdapter
    lateinit var taskCollapsibleAdapter: TaskCollapsibleAdapter
    private lateinit var dropDownRecyclerView: RecyclerView
    private lateinit var taskDropDownRecyclerView: RecyclerView
    /**
     * Current selections for the entity, group and task steps. resetViewList seeds them from
     * viewElementList and the pick handlers replace them; a group id of "-1" means the "All" row.
     */
    var entityDropDownModelData: EntityDropDownModel? = null
    var entityGroupDropDownModelData: EntityDropDownModel? = null
    var entityTaskDropDownModelData: EntityDropDownModel? = null
    lateinit var interactor: NewEntryWizardInteractor
    /**
     * Non-null only between onCreateView and onDestroyView; reading viewBinding outside that
     * window throws from the !!.
     */
    private var _viewBinding: FragmentNewEntryWizardViewBinding? = null
    val viewBinding: FragmentNewEntryWizardViewBinding get() = _viewBinding!!
    private val dropDownList = ArrayList<EntityDropDownModel>()
    private var isStartDateSelected = true
    /**
     * Copy of the steps taken by resetViewList; the back arrow returns this instead of the edited
     * list.
     */
    private val oldViewList = ArrayList<NewTimeEntryListVM>()
    /**
     * Task response cached across visits to the task step. onDropDownClick clears it when a
     * different entity is picked, so tasks of the old entity are not reused.
     */
    var timeTrackingEntityTaskModel: TimeTrackingEntityTaskModel? = null
    lateinit var errorAdapter: ErrorListAdapter
    val errorList = ArrayList<String>()
    /**
     * Tasks of the loaded lists (taskList) and the task-list headers (taskGroupedList).
     * responseFromTask fills them only while taskList is empty, and setupForTaskDropDown picks its
     * layout from which of them hold data.
     */
    val taskList = ArrayList<TimeTrackingEntityTaskListTasksModel>()
    val taskGroupedList = ArrayList<TimeTrackingEntityTaskListsModel>()
    /**
     * Last rows drawn for the group or task step; the task search filters this list and restores
     * it when the query is emptied.
     */
    val groupedDropDownList = ArrayList<TaskDropDownModel>()
    /**
     * Set when a task-list row is chosen. The next task-step load then fetches that list's tasks
     * and keeps taskGroupedList, and setSearchEmpty leaves the search text alone. Stepping back
     * resets it.
     */
    var isFetchingTask = false
    /**
     * Tracks whether the calendar is open; only the header tap flips it.
     */
    var isCalendarViewExpand = false
    /**
     * Direction of the last move. Steps that turn out to have nothing to show pass on in this
     * direction, and some steps rebuild from cache instead of fetching when it is true.
     */
    var isBackPressed = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentNewEntryWizardViewBinding.inflate(inflater, container, false)
        setToolbar()
        OnCreateViewRunnable(this).run()
        // runOnUiThread runs the block at once when already on the main thread, as onCreateView
        // is, so the fetch starts before the view is returned. The !! on the selection models
        // requires them to be set by then, which resetViewList does; a null model throws here.
        requireActivity().runOnUiThread(Runnable {
            // A flow with a group step fetches entities for the chosen group; a flow with only an
            // entity step fetches without a group.
            if (viewElementList.any { it.viewComponent == ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN }) {
                getGroupByEntities(entityDropDownModelData!!, entityGroupDropDownModelData!!)
            } else if (viewElementList.any { it.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN }) {
                getEntities(entityDropDownModelData!!)
            }
        })
        return viewBinding.root
    }

    /**
     * Fetches only when the entity step already has an id and no grouped entities are cached. The
     * "All" group ("-1") is sent as a null group id with the flag true; any other group id is sent
     * as is with false, e.g. "12" gives fetchEntities("12", false, null).
     */
    fun getGroupByEntities(entityModel: EntityDropDownModel, groupModel: EntityDropDownModel) {
        if (entityModel.id.isNotStringNullAndBlank() && entityApiData?.groupedEntities.isNullOrEmpty())
            interactor.fetchEntities(if (groupModel.id != "-1") groupModel.id else null, groupModel.id == "-1", null)
    }

    /**
     * Same guard as getGroupByEntities, but always fetches with no group id and the flag true.
     */
    fun getEntities(entityModel: EntityDropDownModel) {
        if (entityModel.id.isNotStringNullAndBlank() && entityApiData?.groupedEntities.isNullOrEmpty())
            interactor.fetchEntities(null, true, null)
    }

    /**
     * Does nothing unless isFromBackButton is true; it pops the back stack before telling the
     * back-press listener.
     */
    internal fun popFragment(isFromBackButton: Boolean = true) {
        if (isFromBackButton) {
            parentFragmentManager.popBackStack()
            onBackPressInterface.onBackPress()
        }
    }

    /**
     * Rebuilds the three selection models from the steps and retakes the cancel snapshot.
     * removeNewViewElement also runs this, so the snapshot then reflects the shortened list.
     */
    internal fun resetViewList() {
        setSearchEmpty()
        oldViewList.clear()
        viewElementList.map { model ->
            if (model.viewComponent == ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN) {
                // The group id comes from entityTypeId rather than dataId, matching the ids
                // setupForEntityGroupDropDown gives its rows, so the chosen row shows as selected.
                entityGroupDropDownModelData = EntityDropDownModel(
                    model.entityTypeId.toString(),
                    model.dataSubId,
                    model.entityTypeId,
                    model.dataName,
                    isSelected = true,
                    isCommentRequired = model.isCommentReqired,
                    entitySettingsOptionLevelType = model.entitySettingsOptionLevelType,
                    entityId = model.entityId
                )
            }
            if (model.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN) {
                entityDropDownModelData = EntityDropDownModel(
                    model.dataId ?: "",
                    subId = model.dataSubId,
                    entityTypeId = model.entityTypeId,
                    name = model.dataName,
                    isSelected = true,
                    isCommentRequired = model.isCommentReqired,
                    entitySettingsOptionLevelType = model.entitySettingsOptionLevelType,
                    entityId = model.entityId
                )
            }
            if (model.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN) {
                entityTaskDropDownModelData = EntityDropDownModel(
                    model.dataId ?: "",
                    subId = model.dataSubId,
                    entityTypeId = model.entityTypeId,
                    name = model.dataName,
                    isSelected = true,
                    isCommentRequired = model.isCommentReqired,
                    entitySettingsOptionLevelType = model.entitySettingsOptionLevelType,
                    entityId = model.entityId,
                    taskListId = model.taskListId,
                    taskId = model.taskId
                )
            }


            // New objects are added rather than the steps themselves, so later edits to
            // viewElementList items do not reach the snapshot. Fields not passed here, such as
            // timeTrackingEntityId, commentOption and isCommentReqired, are not carried over from
            // the step.
            oldViewList.add(
                NewTimeEntryListVM(
                    viewComponent = model.viewComponent,
                    title = model.title,
                    dataId = model.dataId,
                    dataSubId = model.dataSubId,
                    entityTypeId = model.entityTypeId,
                    dataName = model.dataName,
                    taskId = model.taskId,
                    taskListId = model.taskListId,
                    entitySettingsOptionLevelType = model.entitySettingsOptionLevelType,
                    entityId = model.entityId
                )
            )

        }
    }

    /**
     * Wires interactor, presenter and fragment together. It has to run before any fetch, since
     * interactor is lateinit and throws when read unset.
     */
    internal fun setProperties() {
        val interactor = NewEntryWizardInteractor()
        val presenter = NewEntryWizardPresenter()
        this.interactor = interactor
        interactor.presenter = presenter
        presenter.fragment = this
    }

    /**
     * Needs the binding inflated. Both adapters start with empty lists and are filled later
     * through updateData.
     */
    internal fun initView() {
        dropDownRecyclerView = viewBinding.listRC
        taskDropDownRecyclerView = viewBinding.taskListRC
        // Gives the comment field a Done action on the keyboard.
        viewBinding.commentView.findViewById<EditText>(R.id.editable_text_subtitle)
            .setImeOptions(EditorInfo.IME_ACTION_DONE)

        errorAdapter = ErrorListAdapter(requireContext(), errorList, this)
        viewBinding.errorView.errorRecyclerView.setRV(errorAdapter)




        dropDownGroupedAapter = EntityCollapsibleAdapter(
            requireContext(),
            ArrayList(),
            this,
            isGroupedList = false,
            isFromSearch = false
        )
        dropDownRecyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        dropDownRecyclerView.adapter = dropDownGroupedAapter

        taskCollapsibleAdapter = TaskCollapsibleAdapter(
            requireContext(),
            ArrayList(),
            this,
            isGroupedList = false,
            isFromSearch = false
        )
        taskDropDownRecyclerView.layoutManager = LinearLayoutManager(context)
        taskDropDownRecyclerView.adapter = taskCollapsibleAdapter

        // An empty entityModels list is turned into null on entityApiData itself, which also
        // changes the object the caller passed in.
        if (entityApiData != null) {
            if (entityApiData.entityModels != null) {
                if (entityApiData.entityModels!!.size == 0) {
                    entityApiData.entityModels = null
                }
            }
        }

        initDateTime()
        setFontSize()

        // Hides the keyboard when the user starts dragging the list and again when scrolling
        // stops.
        dropDownRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    hideKeyboard()
                }
            }
        })

    }

    /**
     * Limits the date picker to the first entry of the organisation's dateSettings.
     * afterAdjustingCalendar always runs, even when no settings exist and the picker keeps its
     * current range. Both run on the main thread.
     */
    private fun setDateTimeCalendarRange(afterAdjustingCalendar: () -> Unit) {
        VaultUserManager(requireContext()).getOrganizationsSystemPermissionModelInfo { vaultOrganizationsSystemPermissionModelModel -> activity?.runOnUiThread {
            if (vaultOrganizationsSystemPermissionModelModel?.dateSettings != null) {
                if (!vaultOrganizationsSystemPermissionModelModel.dateSettings.isNullOrEmpty() && vaultOrganizationsSystemPermissionModelModel.dateSettings!!.size > 0) {
                    val startCalendar: Calendar =
                        DateTimeUtil().getDateZeroInstance(vaultOrganizationsSystemPermissionModelModel.dateSettings?.get(0)?.startDate!!)
                    val endCalendar: Calendar =
                        DateTimeUtil().getDateZeroInstance(vaultOrganizationsSystemPermissionModelModel.dateSettings?.get(0)?.endDate!!)
                    viewBinding.dateTimeView.customDialogCalendarView.minDate = startCalendar.timeInMillis
                    viewBinding.dateTimeView.customDialogCalendarView.maxDate = endCalendar.timeInMillis
                }
            }
            afterAdjustingCalendar.invoke()
        } }
    }

    private fun initDateTime() {
        initCalendarView()
        initTimePicker()
    }

    /* Set Title */
    internal fun setHeaderTitle() {
        // Draws the current step, wires the arrow buttons, starts with the calendar closed and
        // seeds the date header from any stored date-time.
        setTitle()
        checkViews()

        setHeaderView()

        viewBinding.previousBtn.setOnClickListener { onPrevBtnClicked() }
        viewBinding.nextBtn.setOnClickListener { onNextBtnClicked() }

        /* Close CalendarView */
        UIHelper().animateIconAndView(viewBinding.dateTimeView.customDialogCalendarView, false)

        // Stored date-time values have the form "<date> - <time>" (see setDateTime), and the
        // header shows the date part. Start and end both write the same header, so the later
        // picker in the list wins.
        viewElementList.forEach { item ->
            if (item.viewComponent == ETimeTrackingViewComponent.START_DATE_TIME_PICKER || item.viewComponent == ETimeTrackingViewComponent.END_DATE_TIME_PICKER) {
                if (item.dataName?.contains("-").orDefault()) {
                    viewBinding.dateTimeView.startTimeDateHeaderTitle.text =
                        item.dataName?.split(" - ")?.first()?.trim()
                }
            }
        }

        // Tapping the header toggles the calendar; isCalendarViewExpand remembers the state
        // between taps.
        viewBinding.dateTimeView.startTimeCalendarHeaderLayout.setOnClickListener {
            isCalendarViewExpand = !isCalendarViewExpand

            UIHelper().animateIconAndView(
                viewBinding.dateTimeView.customDialogCalendarView,
                isCalendarViewExpand
            )
        }
    }

    private fun closeCalendarView() {
        /* Close CalendarView */
        UIHelper().animateIconAndView(viewBinding.dateTimeView.customDialogCalendarView, false)
    }

    /**
     * Advances one step, or two from a start date, because start and end share one page (both
     * titled add_time_slot). For example, with steps [group, entity, task, start, end, comment],
     * index 3 moves to 5. The next button is disabled on the last step, which keeps index from
     * passing the end.
     */
    private fun onNextBtnClicked() {
        isBackPressed = false

        if (index < viewElementList.size) {
            index += if (ifStartDate(viewElementList[index])) 2 else 1
            setTitle()
            checkViews()
        }
    }

    /**
     * Steps back and marks the move as backward, so a step with nothing to show keeps moving back.
     */
    private fun onPrevBtnClicked() {
        isBackPressed = true
        isFetchingTask = false

        if (index > 0) {
            // Pressing back at index 2 clears the task step's task and list ids, so the task
            // choice is made again on the next forward pass.
            viewElementList.firstOrNull { it.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN }
                ?.let { taskItem ->
                    if (index == 2) {
                        taskItem.taskId = null
                        taskItem.taskListId = null
                    }
                }
            // From the comment or end step it goes back two, so the paired start/end page counts
            // as one step; from any other step it goes back one. For example, at index 5 (comment)
            // with start at 3, index becomes 3.
            val value =
                if (viewElementList[index].viewComponent != ETimeTrackingViewComponent.COMMENT && viewElementList[index].viewComponent != ETimeTrackingViewComponent.END_DATE_TIME_PICKER) {
                    isStartDateSelected = false
                    1
                } else {
                    if (viewElementList[index].viewComponent == ETimeTrackingViewComponent.COMMENT) {
                        isStartDateSelected = true
                    }
                    2
                }
            index -= value
            // With exactly one group the group step has nothing to choose, so it is skipped and
            // index stays 1.
            if (index == 0 && entityApiData?.groups.orDefault().size == 1) {
                index = 1
            }
            setTitle()
            checkViews()
        }
    }

    /**
     * When "All" was the group choice it is not kept: the group model and the group step's data
     * are cleared before the binding is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        /* Clear the EntityGroup selection when its id is "-1" */
        if (entityGroupDropDownModelData?.id == "-1") {
            entityGroupDropDownModelData = null
            viewElementList.forEach { item ->
                if (item.viewComponent == ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN) {
                    item.dataId = null
                    item.dataName = null
                    item.entityTypeId = null
                    item.timeTrackingEntityId = item.timeTrackingEntityId
                    item.commentOption = item.commentOption
                    item.entitySettingsOptionLevelType = item.entitySettingsOptionLevelType
                }
            }
            hideKeyboard()
        }
        // Dropped so the fragment holds no views after they are destroyed.
        _viewBinding = null
    }

    @SuppressLint("SetTextI18n")
    private fun setTitle() {

        // Both date-time steps share one title string; other steps use their own title.
        val title = if (ifStartDate(viewElementList[index]) || ifEndDate(viewElementList[index])) {
            getString(R.string.add_time_slot)
        } else {
            viewElementList[index].title
        }

        viewBinding.viewTitle.text = title

        setHeaderView()
    }

    /**
     * The previous button is hidden at index 0. At index 1 it is hidden unless there is more than
     * one group, because with one group the group step is skipped (see onPrevBtnClicked). The next
     * button is hidden on the last step.
     */
    private fun setHeaderView() {
        when (index) {
            1 -> {
                enableDisableBtn(entityApiData?.groups?.size.orDefault() > 1, viewBinding.previousBtn)
            }

            0 -> {
                enableDisableBtn(false, viewBinding.previousBtn)
            }

            else -> {
                enableDisableBtn(true, viewBinding.previousBtn)
            }
        }
        enableDisableBtn(
            index != viewElementList.size - 1, viewBinding.nextBtn
        )
    }

    /* Check Views are Set */
    fun checkViews() {
        // Hides all panels first so only the current step's panel ends up visible; the null
        // arguments make the loader use stored values.
        resetViews()
        checkAndLoadView(null, null, null, null, null)
    }

    /**
     * Shows and fills the panel for viewElementList[index]. The picker arguments, when non-null,
     * override the stored date and time; checkViews passes all nulls. Branches may call
     * onPrevBtnClicked, which runs checkViews again, so a step with nothing to show passes
     * straight on.
     */
    private fun checkAndLoadView(
        selectedYear: Int?,
        selectedMonth: Int?,
        selectedDate: Int?,
        selectedHour: Int?,
        selectedMinute: Int?
    ) {
        cleanErrors()
        // Inside apply, this is the current step, which is what the date-time branches hand to
        // setupForDateTimePicker.
        viewElementList[index].apply {
            when (viewComponent) {
                ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN -> {//Select Entity Group
                    viewBinding.viewElementContainer.setViewVisibility(true)
                    viewBinding.emptyView.customEmptyView.setViewVisibility(false)
                    expandDropDownForEntityAndType()
                    setupForEntityGroupDropDown()
                }

                ETimeTrackingViewComponent.ENTITY_DROP_DOWN -> {//Select Entity
                    // Going back: with no entity models and exactly one group, entities are
                    // refetched for that group's entityId. With grouped entities cached, the list
                    // is redrawn. Otherwise the step is skipped backwards.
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
                        // "${-1}" is the string "-1", the "All" row, which is sent as a null group
                        // id with the flag true. Cached grouped entities are reused through
                        // responseFromEntity instead of fetching.
                        val isGroupEmpty = entityGroupDropDownModelData?.id == "${-1}"
                        val groupId =
                            if (entityGroupDropDownModelData?.id != "${-1}") entityGroupDropDownModelData?.id else null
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
                    // Going back redraws from the cached lists without fetching.
                    if (isBackPressed) {
                        setupForTaskDropDown()
                    } else if ((entityGroupDropDownModelData?.id.isNotStringNullAndBlank() && entityDropDownModelData?.id.isNotStringNullAndBlank()) || taskList.isNotEmpty()) {
                        // A forward load needs both a group and an entity chosen, or tasks already
                        // loaded. taskList is always emptied; the list headers survive only while
                        // a list choice is pending, so they stay shown while that list's tasks
                        // load.
                        taskList.clear()
                        if (!isFetchingTask) {
                            taskGroupedList.clear()
                        }
                        var entityList: String? = null
                        var taskViewElement: NewTimeEntryListVM? = null
                        // Finds the task step and takes the entity step's timeTrackingEntityId,
                        // which is sent with the fetch.
                        viewElementList.forEach {
                            if (it.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN) {
                                taskViewElement = it
                            }
                            if (it.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN) {
                                entityList = it.timeTrackingEntityId
                            }
                        }
                        // With a list choice pending, that list's tasks are fetched. The list id
                        // goes in the first argument only when the task step is at TASK level;
                        // otherwise null is sent.
                        if (isFetchingTask) {
                            val taskId: String? =
                                if (isFetchingTask && taskViewElement?.entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value) {
                                    taskViewElement?.taskListId
                                } else null
                            interactor.fetchTask(taskId, entityDropDownModelData?.entityTypeId.toString(), entityList, false)
                        } else {
                            // Otherwise the pending flag is recomputed: it is true when the task
                            // step already has a list id and a task response is cached.
                            isFetchingTask = taskViewElement?.taskListId.isNotStringNullAndBlank() &&
                                    timeTrackingEntityTaskModel != null

                            //Call API Fetch Tasks to get Tasks data
                            if (timeTrackingEntityTaskModel?.timeTrackingEntityTaskListTasks.orDefault()
                                    .isNullOrEmpty() &&
                                (timeTrackingEntityTaskModel?.timeTrackingEntityTaskLists.orDefault()
                                    .isNullOrEmpty() || isFetchingTask)
                            ) {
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
                        // Without a group and entity chosen, the step is skipped backwards, twice
                        // when no group is chosen and more than one group exists.
                        onPrevBtnClicked()
                        if (entityGroupDropDownModelData?.id.isNullOrEmpty() && entityApiData?.groups.orDefault().size > 1) {
                            onPrevBtnClicked()
                        }
                    }
                }

                ETimeTrackingViewComponent.START_DATE_TIME_PICKER -> {
                    viewBinding.viewElementContainer.setViewVisibility(true)
                    viewBinding.emptyView.customEmptyView.setViewVisibility(false)
                    // The calendar range is applied first. The pickers and duration are set in the
                    // callback, which runs on the main thread after the organisation settings are
                    // read.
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
     * Sets how the entity adapter lays out its rows and redraws every row; callers that pass
     * nothing get the flat layout.
     */
    private fun expandDropDownForEntityAndType(isGrouped: Boolean = false) {
        dropDownGroupedAapter.isGroupedList = isGrouped
        dropDownGroupedAapter.notifyDataSetChanged()
    }

    /**
     * Empties the error list shown under the step and hides it; every step load starts with this.
     */
    internal fun cleanErrors() {
        errorList.clear()
        errorAdapter.updateList(errorList)
        viewBinding.errorView.errorRecyclerView.setViewVisibility(errorList.isNotEmpty())
    }

    private fun setupForEntityGroupDropDown() {
        // One row per group: id is entityTypeId as text, name is pluralName, and the row is
        // selected when that id equals the chosen group id.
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
                    colorReference = group.colorReference

                )
            }.orEmpty()
        )
        // Sorted by name before the "All" row is inserted at position 0, so "All" stays first;
        // compareBy puts null names before the rest.
        groupedData.sortWith(compareBy { it.name })

        // The "All" row uses id "-1", subId -1 and entityTypeId 0, values that onDropDownClick and
        // the fetch code test for.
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
        // The whole list goes under one header-less entry and is shown flat because isGroupedList
        // is false.
        val sortedGroup = convertIntoEntityTypeGroupedList(groupedData)
        val list = sortedGroup

        dropDownGroupedAapter.isGroupedList = false
        dropDownGroupedAapter.updateData(list)
        groupedDropDownList.clear()
        groupedDropDownList.addAll(sortedGroup.sortedBy { it.title })
        viewBinding.rvLayout.setViewVisibility(true)
        dropDownRecyclerView.setViewVisibility(true)
        dropDownRecyclerView.setViewVisibility(list.isNotEmpty())
    }

    /**
     * Wraps every row as the tasks of a single TaskDropDownModel whose header fields are all null.
     */
    private fun convertIntoEntityTypeGroupedList(sortedList: ArrayList<EntityDropDownModel>): ArrayList<TaskDropDownModel> {
        val list = ArrayList<TaskDropDownModel>()
        val targetList = TaskDropDownModel(null, null, null, null, null, sortedList, null)
        list.clear()
        list.add(targetList)
        return list
    }

    /**
     * Builds the entity list from entityApiData.groupedEntities, a map from group key to a map
     * from sub-type key to entities. It then shows the rows, auto-picks a lone entity, or steps
     * away when there is nothing to choose.
     */
    private fun setupForEntityDropDown(isFromSearch: Boolean) {
        var isGroupAdded = false
        var key = ""
        var groupedData: MutableMap<String, List<TimeTrackingEntityMobileModel>>? = mutableMapOf()
        entityApiData?.groupedEntities?.keys?.let { keySet ->
            if (entityApiData != null && entityApiData?.groupedEntities != null) {
                // Takes the first group key that contains the chosen group's name lowercased; for
                // example, a group named "Clients" matches a key containing "clients". Once a
                // match is found, key stops changing.
                for (group in keySet) {
                    if (!isGroupAdded && entityGroupDropDownModelData?.name.isNotStringNullAndBlank()) {
                        isGroupAdded = group.contains(
                            entityGroupDropDownModelData?.name?.lowerCase().orEmpty()
                        ).orDefault()
                        key = group
                    }
                }

                // A matched group supplies its sub-type buckets. With "All", every group's buckets
                // are merged, and a sub-type key found in two groups keeps the later group's list.
                if (isGroupAdded) {
                    groupedData = entityApiData?.groupedEntities?.get(key)?.toMutableMap()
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

        // No buckets and no chosen group name leave nothing to show, so the step is skipped
        // backwards.
        if (groupedData.orEmpty().isEmpty() && entityGroupDropDownModelData?.name == null) {
            onPrevBtnClicked()
            return
        }

        dropDownGroupedAapter.isGroupedList = (
            groupedData?.size.orDefault() > 1
        )
        dropDownGroupedAapter.isFromSearch = isFromSearch

        val list = ArrayList<TaskDropDownModel>()
        // One row per sub-type bucket. Icon and colour fields come from the last entity in the
        // bucket. parentTitle is the pluralName of the last group with a matching entityTypeId, or
        // empty when none matches.
        groupedData?.entries?.map { model ->
            var parentTitle: String? = ""
            var icon = ""
            var iconColor = ""
            var fontColor = ""
            var title = ""
            var entitySubTypeId = ""

            val sub: ArrayList<EntityDropDownModel> = ArrayList()
            model.value.map {
                // Under "All" the previous entity is not shown as selected unless going back;
                // otherwise selection is matched by name.
                val isSelected =
                    if (entityGroupDropDownModelData?.id != "-1" || isBackPressed) it.name.orEmpty() == entityDropDownModelData?.name.orEmpty() else false
                iconColor = it.iconColor.orEmpty()
                icon = it.icon.orEmpty()
                fontColor = it.colorReference.orEmpty()
                title = it.entityParentColor.orEmpty()
                entitySubTypeId = it.entityColor.orEmpty()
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
                entityApiData?.groups?.map { group ->
                    if (group.entityTypeId == it.entityTypeId) {
                        parentTitle = group.pluralName
                    }
                }
            }


            // Positional arguments: title is the sub-type key, both expand flags are true, and sub
            // holds the entity rows.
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

        // Rows are regrouped by parentTitle in first-seen order, since groupBy keeps key order,
        // and only the first row of each group carries the parent name. For example, buckets A and
        // B under "Clients", then C under "Projects", get the headers "Clients", none and
        // "Projects".
        val sortedList = ArrayList<TaskDropDownModel>()

        // Group tasks by their parent title.
        list.groupBy { it.parentTitle }.map {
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
        // The list is drawn grouped whenever the first row has entities.
        dropDownGroupedAapter.isGroupedList = !sortedList.isNullOrEmpty() && !sortedList[0].tasks.isNullOrEmpty()
        viewBinding.rvLayout.setViewVisibility(true)
        dropDownRecyclerView.setViewVisibility(sortedList.isNullOrEmpty().not())
        // This condition holds on every step except the group step; there, an empty result
        // replaces the content with the empty view.
        if (sortedList.isNullOrEmpty() && (viewElementList[index].viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN || viewElementList[index].viewComponent !=
                ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN)
        ) {
            viewBinding.viewElementContainer.setViewVisibility(false)
            viewBinding.emptyView.customEmptyView.setViewVisibility(sortedList.isNullOrEmpty())
        }


        // A single bucket holding a single ENTITY_TYPE-level entity is a forced choice. Moving
        // forward, when the bucket title contains the entity name (ignoring case), it is picked
        // automatically through onDropDownClick, which also advances. In any other such case,
        // including going back, the step is skipped backwards.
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

    /**
     * Draws the task step in one of three shapes: tasks grouped under their lists, task lists as
     * plain choices at TASK_LIST level, or list headers without tasks. The entity list is hidden
     * and the task list shown.
     */
    private fun setupForTaskDropDown() {
        // Tasks are loaded, so they are shown grouped by list and the pending flag is cleared.
        if (taskList.isNotEmpty()) {
            val data = convertTaskListIntoGroupedList()
            isFetchingTask = false
            taskCollapsibleAdapter.updateData(data)
            viewBinding.taskRvLayout.setViewVisibility(true)
            viewBinding.rvLayout.setViewVisibility(true)
            dropDownRecyclerView.setViewVisibility(false)
            taskDropDownRecyclerView.setViewVisibility(data.isNotEmpty())
            groupedDropDownList.clear()
            groupedDropDownList.addAll(data)
            taskCollapsibleAdapter.isGroupedList = true
            taskCollapsibleAdapter.notifyDataSetChanged()
            // With search text present, it scrolls to the index of the last task list whose id
            // equals the chosen task's id.
            if (viewBinding.searchInputEt.text.isNotEmpty()) {
                taskDropDownRecyclerView.scrollToPosition(taskGroupedList.map {
                    it.id
                }
                    .lastIndexOf(entityTaskDropDownModelData?.id))
            }
        } else if (viewElementList[index].viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN && viewElementList[index].entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value) {
            // At TASK_LIST level the lists themselves are the choices. The title is switched, and
            // a list stays selected when its id matches the chosen task model.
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
            groupedDropDownList.add(
                TaskDropDownModel(
                    taskListId = null,
                    parentTitle = null,
                    title = null,
                    isExpanded = true,
                    isParentExpanded = true,
                    tasks = taskDropDownModelList,
                    activeTaskCount = null
                )
            )
            taskCollapsibleAdapter.isGroupedList = true
            taskCollapsibleAdapter.isFromSearch = false
            taskCollapsibleAdapter.updateData(groupedDropDownList)
            viewBinding.taskRvLayout.setViewVisibility(true)
            viewBinding.rvLayout.setViewVisibility(true)
            dropDownRecyclerView.setViewVisibility(false)
            taskDropDownRecyclerView.setViewVisibility(groupedDropDownList.isNotEmpty())
        } else {
            // Otherwise each list is a header with no children and its active-task count;
            // onTaskClicked loads a chosen list's tasks.
            val data = arrayListOf<TaskDropDownModel>()
            taskGroupedList.map { entityModel ->
                TaskDropDownModel(
                    taskListId = entityModel.id,
                    parentTitle = null,
                    title = entityModel.name,
                    isExpanded = true,
                    isParentExpanded = false,
                    tasks = arrayListOf(),
                    activeTaskCount = entityModel.activeTasks,
                    icon = entityModel.icon
                ).let {
                    data.add(it)
                }
                taskCollapsibleAdapter.isGroupedList = true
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
            // removeNewViewElement takes the task step to be at position 2, where onDropDownClick
            // inserts it, and lowers index by one. For example, with the task at 2 and index 2,
            // index becomes 1. Going forward from the entity step then lands on the step after the
            // task, and going back reaches index 0.
            removeNewViewElement(2, ETimeTrackingViewComponent.TASK_DROP_DOWN)
            if (isBackPressed) {
                onPrevBtnClicked()
            } else {
                onNextBtnClicked()
            }
        }
    }

    /**
     * Groups taskList by taskListId into header rows with their tasks, adds the other lists as
     * empty headers, and sorts everything by title with null titles first.
     */
    private fun convertTaskListIntoGroupedList(): ArrayList<TaskDropDownModel> {
        val data = arrayListOf<TaskDropDownModel>()
        val dataList = taskList.groupBy {
            it.taskListId
        }
        var groupedHeaderName = ""
        var groupedHeaderId: String? = null
        var taskColor: String? = null
        var activeTaskCount: Int? = 0
        // Header name, id, icon and count come from the taskGroupedList entry with the bucket's
        // id. The variables live outside the loop, so a bucket with no matching entry keeps the
        // previous bucket's values.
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
            // A task row is selected only when its id equals the chosen task's id and that model
            // is itself marked selected.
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
                    taskListId = taskModel.taskListId,
                    taskId = taskModel.id.orEmpty()
                ).let {
                    children.add(it)
                }
            }
            TaskDropDownModel(
                taskListId = groupedHeaderId,
                parentTitle = null,
                isExpanded = true,
                isParentExpanded = false,
                title = groupedHeaderName,
                tasks = children,
                activeTaskCount = activeTaskCount,
                icon = taskColor
            ).let {
                data.add(it)
            }
        }

        // All remaining headers share one empty children list
        val children: ArrayList<EntityDropDownModel> = arrayListOf()
        taskGroupedList.map {
            // A list is skipped only when its name equals groupedHeaderName, the header of the
            // last bucket built above. parentTitle holds the first character of the name, and
            // iconColor is fixed.
            if (it.name != groupedHeaderName) {
                data.add(
                    TaskDropDownModel(
                        taskListId = it.id,
                        parentTitle = it.name?.first().toString(),
                        title = it.name,
                        isExpanded = true,
                        isParentExpanded = true,
                        tasks = children,
                        activeTaskCount = it.activeTasks,
                        icon = it.icon,
                        iconColor = "#212121"
                    )
                )
            }
        }

        return data.orDefault().sortedBy {
            it.title
        }.orDefault()
    }

    /**
     * Handles a pick on the group or entity step, whether it comes through DropDownClickListener
     * or from the auto-pick in setupForEntityDropDown. It writes the pick into the current step,
     * keeps the group step in line with it, inserts or removes the entity and task steps, and
     * always advances at the end.
     */
    override fun onDropDownClick(data: EntityDropDownModel, isFromSearch: Boolean) {
        // A different entity id drops the cached task response, so tasks are fetched for the new
        // entity.
        if (entityDropDownModelData?.id != data.id)
            timeTrackingEntityTaskModel = null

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
                    // The group name is the pluralName of the group with the picked entityTypeId,
                    // or null when none matches.
                    val dataValue =
                        entityApiData?.groups?.find { it.entityTypeId == data.entityTypeId }?.pluralName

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
        // Reapplies the calendar range with nothing to run afterwards.
        setDateTimeCalendarRange {}
        // Copies the pick's option level and timeTrackingEntityId into every step.
        setDataForCommentAndTaskOption(data)
        // Reading viewElementList[2] below requires at least three steps. A newly picked group
        // removes any task step at position 2.
        if (viewElementList[index].viewComponent == ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN) {
            if (entityGroupDropDownModelData?.id != data.id)
                if (viewElementList[2].viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN) {
                    viewElementList.removeAt(2)
                }
            // The "All" row keeps id "-1"; any other group is stored by its entityTypeId.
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
            // For a named group, the entity step is removed unless both the first step and the
            // entity step already carry that entityTypeId. The step is then reinserted at position
            // 1 below when the group has entities, so it starts with no entity chosen.
            if (entityGroupDropDownModelData?.id != "-1" &&
                (entityGroupDropDownModelData?.id != viewElementList.first().entityTypeId.toString() ||
                        entityGroupDropDownModelData?.id != viewElementList.find { it.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN }?.entityTypeId.toString())
            ) {
                viewElementList.find { it.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN }
                    ?.apply {
                        viewElementList.remove(this)
                    }
            }
            // Whether the group has entities is judged by a groupedEntities key containing the
            // lowercased group name.
            if (entityGroupDropDownModelData?.id != "-1") {
                val filteredGroupByName =
                    entityApiData?.groupedEntities?.filter {
                        it.key.contains(data.name?.lowerCase().orDefault())
                    }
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
        // On the entity step, a newly picked entity removes any task step at position 2, and the
        // entity model is replaced.
        if (viewElementList[index].viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN) {
            if (data.entityId != null)
                viewElementList[index].entityId = data.entityId
            if (entityDropDownModelData?.id != data.id) {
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
            // Under "All" or after a search the group was not chosen by the user, so it is filled
            // from the groups. For each group whose entityTypeId text equals the picked id, the
            // group step gets the id, pluralName and entityTypeId of the last group with that
            // entityTypeId and a null dataSubId. The group model's id and subId follow.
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

                                entityGroupDropDownModelData?.id = dataId
                                entityGroupDropDownModelData?.subId = dataSubId
                            }
                        }
                    }
                }
            }
            // A TASK_LIST or TASK level entity needs a task step, inserted at position 2;
            // addNewViewElement skips it when one already exists.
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

    /**
     * Handles a chosen task-list row. Setting isFetchingTask and stepping index back one before
     * onNextBtnClicked redraws the same task step, which then fetches this list's tasks. For
     * example, a task step at 2 gives index 1, then 2 again.
     */
    override fun onTaskClicked(data: TaskDropDownModel) {
        isFetchingTask = true
        index--
        var isFound = false
        var position = 0
        // The chosen task model becomes the first list whose name contains the row's title; when
        // none matches, the model is left unchanged.
        taskGroupedList.forEachIndexed { i, it ->
            if (it.name?.contains(data.title ?: "").orDefault() && !isFound) {
                position = i
                isFound = true
            }
        }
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
        // The list id is stored on the task step, where the reload reads it.
        viewElementList.find { it.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN }
            .apply {
                this?.taskListId = data.taskListId
            }
        onNextBtnClicked()
    }

    /**
     * Handles a chosen task row only while the task step is shown. The comment requirement goes to
     * both the task step and the last step.
     */
    override fun onTaskListTaskClicked(data: EntityDropDownModel) {
        if (viewElementList[index].viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN) {
            viewElementList[index].isCommentReqired = data.isCommentRequired.orDefault()
            viewElementList.last().isCommentReqired =
                data.isCommentRequired.orDefault()
            viewElementList[index].dataName = data.name.orDefault()
            viewElementList[index].dataId = data.id.orDefault()
            viewElementList[index].entitySettingsOptionLevelType = data.entitySettingsOptionLevelType
            // At TASK level the pick is a task. At TASK_LIST level it is a list, so taskId is
            // cleared and the id is stored as taskListId.
            if (data.entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value) {
                viewElementList[index].taskId = data.id
            }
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
            // The loop leaves the task step with the last list's timeTrackingEntityId, and
            // isNameReqForList turns true once any list name contains the picked name. taskList is
            // then emptied, so a later return to this step shows list headers instead of tasks.
            var isNameReqForList = false
            for (i in taskGroupedList) {
                if (!isNameReqForList) {
                    isNameReqForList = i.name?.contains(data.name ?: "").orDefault()
                }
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
        s: String?,
        entityTypeId: Int,
        subId: Int?,
        dataName: String?,
        entitySettingsOptionLevelType: Int?
    ) {

        // The index parameter here is the insert position and shadows the field. A step is added
        // only when no step of component e exists, so repeated picks never add duplicates.
        if (!isViewComponentPresent(e)) {
            viewElementList.add(
                index,
                NewTimeEntryListVM(
                    e,
                    name,
                    s,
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
        // Removes whatever sits at position i when a step of component e exists anywhere; callers
        // pass the position where they inserted it. The field index drops by one and the snapshot
        // is retaken.
        if (isViewComponentPresent(e)) {
            this.index--
            viewElementList.removeAt(i)
            resetViewList()
        }
    }

    private fun isViewComponentPresent(e: ETimeTrackingViewComponent): Boolean {

        return viewElementList.any {
            return@any it.viewComponent == e
        }
    }

    override fun responseFromEntityForSearch(
        data: TimeTrackingEntitiesGroupModel?,
        errorModel: ErrorModel?, isFromSearch: Boolean
    ) {
        // Stores the searched entity models and groups, both sorted by name, on entityApiData and
        // redraws the entity list, which is itself built from groupedEntities. Results arriving on
        // the group step move index to the entity step.
        if (data?.entityModels != null) {
            entityApiData?.entityModels = data.entityModels?.sortedBy { it.name }
            entityApiData?.groups = data.groups?.sortedBy { it.name }
            print(entityApiData)
            if (this.index == 0)
                this.index += 1
            setupForEntityDropDown(isFromSearch)
        } else {
            // On failure the message shows as a banner, and every listed error message is added to
            // the error view.
            errorModel.orDefault().also { error ->
                this.showBanner(
                    msg = error.Message,
                    isSuccess = false,
                )
                error.Errors?.forEach { errors ->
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
        // Stores grouped entities and name-sorted groups and redraws the entity list; a response
        // without grouped entities is reported as an error instead.
        if (data?.groupedEntities != null) {
            entityApiData?.groupedEntities = data.groupedEntities
            entityApiData?.groups = data.groups?.sortedBy { it.name }
            setupForEntityDropDown(false)
        } else {
            errorModel.orDefault().also { error ->
                this.showBanner(
                    msg = error.Message,
                    isSuccess = false,
                )
                error.Errors?.forEach { errors ->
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
            // The response is cached only when none is cached yet or it has exactly one list. In
            // that case, a cache without lists is replaced whole; otherwise only its tasks are
            // swapped, keeping the cached lists as headers. A response with several lists is not
            // cached while a model is already cached.
            if (data.timeTrackingEntityTaskLists.orEmpty().size == 1 || timeTrackingEntityTaskModel == null) {
                if (timeTrackingEntityTaskModel?.timeTrackingEntityTaskLists.orEmpty().isEmpty()) {
                    timeTrackingEntityTaskModel = data
                } else {
                    timeTrackingEntityTaskModel?.timeTrackingEntityTaskListTasks = data.timeTrackingEntityTaskListTasks
                }
            }
            setDataForCommentAndTaskOption(data)
            // The working lists are filled from the cache only while taskList is empty, and
            // taskGroupedList only while it is empty too, so a pending list choice keeps its
            // headers.
            if (taskList.isEmpty()) {
                if (taskGroupedList.isEmpty()) {
                    timeTrackingEntityTaskModel?.timeTrackingEntityTaskLists?.forEach { taskGroupedList.add(it) }
                }
                timeTrackingEntityTaskModel?.timeTrackingEntityTaskListTasks?.forEach { taskList.add(it) }
            }

            // The task step is flagged as a list when the response's option level is REQUIRED.
            viewElementList.forEach {
                if (it.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN) {
                    it.isTaskList =
                        data.timeEntryOptionLevelType == ETimeTrackingEntitySettingOptionType.REQUIRED.value
                }
            }
            setupForTaskDropDown()
        } else {
            this.showBanner(
                msg = errorModel.orDefault().Message,
                isSuccess = false
            )
            errorModel.orDefault().Errors?.forEach { errors ->
                errors.value?.forEach {
                    this.setErrorView(it)
                }
            }
        }
    }

    private fun setDataForCommentAndTaskOption(data: TimeTrackingEntityTaskModel) {
        // Copies the task response's option levels to the comment, group and task steps. Only the
        // comment step gets the comment option, and only the group and task steps get
        // timeTrackingEntityId.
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

    private fun setDataForCommentAndTaskOption(data: EntityDropDownModel) {
        // Unlike the task-response overload, this copies to every step.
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
        // Shows the date-time panel and fills it for item. The date comes from year, month and day
        // when all are given, otherwise from item's stored value, and the time likewise comes from
        // hours and min or the stored value. The result is written back into the step and the
        // duration is refreshed.
        viewBinding.dateTimeView.root.setViewVisibility(true)
        val calView: CalendarView = viewBinding.dateTimeView.customDialogCalendarView
        setDateTime(
            isStartTime, calView, timeView,
            checkAndSetDate(item, year, month, dayOfMonth),
            checkAndSetTime(item, hours, min)
        )
        checkAndSetDuration()


    }

    fun checkAndSetDuration() {
        // Parses the stored start and end values with getDate and shows their difference. Both
        // must be present; a missing one shows the default text with the warning view.
        try {
            var startTime: Date? = null
            var endTime: Date? = null
            for (i in viewElementList) {
                if (i.viewComponent == ETimeTrackingViewComponent.START_DATE_TIME_PICKER) {
                    startTime = i.dataName?.let { getDate(it) }
                }
                if (i.viewComponent == ETimeTrackingViewComponent.END_DATE_TIME_PICKER) {
                    endTime = i.dataName?.let { getDate(it) }
                }
            }

            var startTimeCal = Calendar.getInstance()
            var endTimeCal = Calendar.getInstance()
            startTime?.let { startTimeCal.time = it }
            endTime?.let { endTimeCal.time = it }
            if (startTime != null && endTime != null) {
                var difference = DateHelper().calculateDuration(startTimeCal, endTimeCal)
                // For example, "01:30" gives "1 hrs 30 min", and "null:15" becomes "00:15" and
                // gives "0 hrs 15 min".
                difference = difference.replace("null", "00") // Cover null case.
                val hrs = difference.split(":").first().toInt()
                val minutes = difference.split(":").last().toInt()
                val dur = "$hrs hrs $minutes min"
                // A zero difference counts as invalid and shows the end-before-start warning.
                if (hrs != 0 || minutes != 0) {
                    viewBinding.dateTimeView.dropDownDurationTV.text = dur
                    viewBinding.dateTimeView.dropDownDurationWarningTV.setViewVisibility(false)
                    viewBinding.dateTimeView.dropDownDurationTV.setViewVisibility(true)

                } else {
                    viewBinding.dateTimeView.dropDownDurationTV.text =
                        getString(R.string.default_time_duration)
                    viewBinding.dateTimeView.dropDownDurationWarningTV.setViewVisibility(true)
                    viewBinding.dateTimeView.dropDownDurationWarningTV.text =
                        getString(R.string.end_time_less_start_time_msg)
                    viewBinding.dateTimeView.dropDownDurationTV.setViewVisibility(false)
                }
            } else {
                viewBinding.dateTimeView.dropDownDurationTV.text =
                    getString(R.string.default_time_duration)
                viewBinding.dateTimeView.dropDownDurationWarningTV.setViewVisibility(true)
                viewBinding.dateTimeView.dropDownDurationTV.setViewVisibility(false)
            }


        } catch (e: Exception) {
            // Any failure, such as a value that does not match the pattern, is only logged, and
            // the duration views stay as they were.
            Logger.getLogger(NewEntryWizardView::class.java.name).warning(e.localizedMessage.orDefault().toString())
        }
    }

    private fun checkAndSetDate(
        it: NewTimeEntryListVM,
        year: Int?,
        month: Int?,
        dayOfMonth: Int?
    ): String? {
        // Returns a formatted date when year, month and day are all given; otherwise it returns
        // the step's whole stored "<date> - <time>" value, whose time part the later date parse
        // ignores. fetchDate(Date) passes this helper Calendar.MONTH + 1, so month here is
        // 1-based.
        return if (dayOfMonth != null && month != null && year != null) {
            DateHelper().fetchFormatedDate(dayOfMonth.roundToTwoDigits(), month, year.toString())
        } else it.dataName
    }

    private fun checkAndSetTime(it: NewTimeEntryListVM, hours: Int?, min: Int?): String? {
        // Builds "hours:min" without padding, e.g. 9 and 5 give "9:5", which assignTime still
        // reads. Otherwise it takes the text after " - " in the stored value; a value without that
        // separator throws inside, which is logged and yields "".
        return try {
            if (hours != null && min != null) {
                "$hours:$min"
            } else {
                if (it.dataName?.isStringNullAndBlank() == false) {
                    it.dataName?.split(" - ")?.get(1)
                } else ""
            }
        } catch (e: Exception) {
            Logger.getLogger(NewEntryWizardView::class.java.name).warning(e.localizedMessage.orDefault())
            ""
        }
    }

    private fun setDateTime(
        isStartTime: Boolean,
        calView: CalendarView,
        timeView: TimePicker,
        date: String?,
        time: String?
    ) {
        // With a date, the calendar moves to it and the time picker to time. Without one, the
        // calendar's current date is used and the time picker keeps its value. fetchDate(String)
        // parses here and fetchDate(Date) formats below.
        val dateObj = if (date != null) {
            val dateObj = fetchDate(date)
            calView.date = dateObj.time
            assignTime(time, timeView)
            dateObj
        } else {
            Date(calView.date)
        }
        val dateStr = fetchDate(dateObj)
        val fullDateMsg = dateStr + " - " + fetchTime(timeView)
        // Writes "<date> - <time>" into the start step or the end step, depending on isStartTime.
        for (i in viewElementList) {
            if (isStartTime && i.viewComponent == ETimeTrackingViewComponent.START_DATE_TIME_PICKER) {
                i.dataName = fullDateMsg
            }
            if (!isStartTime && i.viewComponent == ETimeTrackingViewComponent.END_DATE_TIME_PICKER) {
                i.dataName = fullDateMsg
            }
        }

        // Both pickers are then set from their stored values, so the page shows start and end
        // together even though only one was edited.
        for (i in viewElementList) {
            if (i.viewComponent == ETimeTrackingViewComponent.START_DATE_TIME_PICKER && i.dataName.isNotStringNullAndBlank()) {
                val startTime = i.dataName?.split(" - ")?.last()
                assignTime(startTime, viewBinding.dateTimeView.startTimeTimePicker)
            }

            if (i.viewComponent == ETimeTrackingViewComponent.END_DATE_TIME_PICKER && i.dataName.isNotStringNullAndBlank()) {
                val startTime = i.dataName?.split(" - ")?.last()
                assignTime(startTime, viewBinding.dateTimeView.endTimeTimePicker)
            }
        }
        // The header shows the date just written.
        viewBinding.dateTimeView.startTimeDateHeaderTitle.text = dateStr
    }

    private fun assignTime(time: String?, timeView: TimePicker) {

        // Accepts "H:mm" or "h:mm am/pm" in any letter case and sets the picker in 24-hour terms:
        // "2:15 pm" gives 14:15, "12:05 am" gives 0:05, and "12:30 pm" stays 12:30. A null time
        // leaves the picker unchanged, and text that is not a number throws.
        if (time != null) {
            val hrs = time.split(":")[0].toInt()
            val minutesWithPeriod = time.split(":")[1].lowerCase().trim()
            var minutes = minutesWithPeriod
            if (minutes.contains("am") || minutes.contains("pm")) {
                minutes = minutes.replace("am", "").replace("pm", "").trim()
            }
            val minInt = minutes.toInt()
            val finalHrs = if (minutesWithPeriod.contains("pm") && hrs != 12) hrs + 12 else if (minutesWithPeriod.contains("am") && hrs == 12) 0 else hrs
            timeView.currentHour = finalHrs
            timeView.currentMinute = minInt

        }
    }

    private fun fetchDate(it: String): Date {
        // Parses with the date format saved in preferences, or "dd-MM-yyyy" when none is saved.
        // SimpleDateFormat.parse stops after the pattern, so trailing text such as a time part is
        // ignored, and an unparseable start throws ParseException.
        val sharedPref = SharedPreferenceHelper("settingsPrefDBRef")
        val defaultDateFormat = sharedPref.getString("dateFormatRef")
        val dateFormat = defaultDateFormat.ifEmpty { "dd-MM-yyyy" }
        return fetchFormatedDate(dateFormat, it)
    }

    private fun setupForNotes() {
        viewBinding.commentView.setViewVisibility(true)
        // Styles the comment field from the last step in the list, not from the current one.
        setThemeForComments(viewElementList.last())
    }

    private fun resetViews() {
        // Hides every panel and closes the calendar and keyboard, so the step loader then shows
        // only its own panel. The search text is kept while a list choice is pending.
        setSearchEmpty()
        viewBinding.searchCloseBtn.setViewVisibility(viewBinding.searchInputEt.text.toString().isNotStringNullAndBlank())
        viewBinding.rvLayout.setViewVisibility(false)
        viewBinding.taskRvLayout.setViewVisibility(false)
        viewBinding.dateTimeView.root.setViewVisibility(false)
        viewBinding.commentView.setViewVisibility(false)
        closeCalendarView()
        hideKeyboard()
    }

    private fun enableDisableBtn(isEnabled: Boolean, btn: ImageView) {
        // A disabled button is also greyed and hidden, so an inactive arrow is never shown.
        btn.isEnabled = isEnabled
        btn.imageTintList = ColorStateList.valueOf(resources.getColor(if (isEnabled) R.color.colorBlack else R.color.colorLightGray))
        btn.setViewVisibility(isEnabled)
    }

    internal fun setTextWatcherForNotes() {
        viewBinding.commentView.findViewById<EditText>(R.id.editable_text_subtitle).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val str = text.toString()
                // Each keystroke is written into whatever step index points at. It reaches the
                // comment step because the comment field is visible only on that step.
                viewElementList[index].dataName = str
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    internal fun setTextWatcherForDropDownSearch() {
        viewBinding.searchInputEt.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Clearing the text resets the step. Typing searches only from three characters,
                // so "ab" does nothing and "abc" filters.
                if (text.isNullOrBlank()) {
                    searchCloseButtonPressed()
                } else {
                    viewBinding.searchCloseBtn.setViewVisibility(true)
                    if(text.isNotEmpty().orDefault() && text.length.orDefault() > 2) {
                        checkAndSearch(text.toString())
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        viewBinding.searchCloseBtn.setOnClickListener {
            searchCloseButtonPressed()
        }

        // The search button searches the trimmed text at any length.
        viewBinding.executeSearchButton.setOnClickListener {
            val searchInputText = viewBinding.searchInputEt.text.toString().trim()
            checkAndSearch(searchInputText)
        }
    }

    private fun searchCloseButtonPressed() {
        setSearchEmpty()
        viewBinding.searchCloseBtn.setViewVisibility(false)
        // At index 0 with a single group, moves to the entity step as onPrevBtnClicked does, then
        // reloads the step.
        if (index == 0) index = if (entityApiData?.groups?.size.orDefault() == 1) 1 else 0
        checkViews()
    }

    private fun checkAndSearch(text: String) {
        // Only the three drop-down steps search; other steps ignore the query.
        when (viewElementList[index].viewComponent) {
            ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN -> {
                searchForEntityType(text)
            }
            ETimeTrackingViewComponent.ENTITY_DROP_DOWN -> {
                searchForEntityDropDown(text)
            }
            ETimeTrackingViewComponent.TASK_DROP_DOWN -> {
                searchFormDropDownList(text)
            }
            else -> {}
        }
    }

    private fun setSearchEmpty() {
        // Keeps the query while a list choice is pending, so the task search survives the reload.
        if (isFetchingTask.not())
            viewBinding.searchInputEt.text.clear()
    }

    private fun searchForEntityType(text: CharSequence?) {
        val dataList = arrayListOf<EntityDropDownModel>()
        // Matches the query against the group name, ignoring case, but shows pluralName; unlike
        // setupForEntityGroupDropDown, no "All" row is added.
        entityApiData?.groups?.filter {
            it.name?.lowerCase()
                ?.contains(text.toString().lowerCase())
                .orDefault()
        }?.apply {
            forEach {
                dataList.add(
                    EntityDropDownModel(
                        it.entityTypeId.toString(),
                        subId = null,
                        entityTypeId = it.entityTypeId,
                        name = it.pluralName,
                        isSelected = it.entityTypeId.toString() == entityGroupDropDownModelData?.id,
                        isCommentRequired = null,
                        entitySettingsOptionLevelType = it.optionLevelTypeId

                    )
                )
            }

        }
        val sortedList = ArrayList(dataList.orDefault().sortedWith(compareBy { it.name }))
        dropDownList.clear()
        dropDownList.addAll(sortedList)
        val groupedDataList: ArrayList<TaskDropDownModel> = convertIntoEntityTypeGroupedList(sortedList)
        dropDownGroupedAapter.isGroupedList = false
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
        // Filters entities by name inside each group and sub-type of groupedEntities, making one
        // row per sub-type that has matches.
        mutableMapOf<String, Map<String, List<TimeTrackingEntityMobileModel>>>()
            .apply {
                var icon = ""
                var entityParentColor = ""
                var entityIconColor = ""
                var iconColor = ""
                var entityParentTitle = ""
                entityApiData?.groupedEntities?.forEach {
                    dataList.clear()
                    it.value.forEach { item ->
                        dataList.clear()
                        // Entity names and the query are both lowercased here.
                        dataList.addAll(item.value.filter {task ->
                            task.name?.lowerCase()?.contains(text.toString().lowerCase()).orDefault()
                        })
                        val entityGroupedList = arrayListOf<EntityDropDownModel>()
                        dataList.forEach { entity ->
                            iconColor = entity.entityColor.orEmpty()
                            entityIconColor = entity.iconColor.orEmpty()
                            icon = entity.icon.orEmpty()
                            entityParentColor = entity.entityParentColor.orEmpty()
                            entityGroupedList.add(
                                EntityDropDownModel(
                                    entity.timeTrackingEntityId.orEmpty(),
                                    subId = entity.subEntityTypeId,
                                    entityTypeId = entity.entityTypeId,
                                    name = entity.name,
                                    isSelected = entity.name.orEmpty() == (entityDropDownModelData?.name.orEmpty())
                                        ,
                                    null,
                                    entitySettingsOptionLevelType = entity.timeEntryOptionLevelType,
                                    entityId = entity.entityId,
                                    null,
                                    null
                                )
                            )
                        }
                        if (entityGroupedList.isNotEmpty()) {
                            // parentTitle is the group key uppercased on the first row of each
                            // group, or on the very first row, and empty afterwards, so each group
                            // shows one header.
                            taskSorting.add(TaskDropDownModel(
                                taskListId = null,
                                title = item.key,
                                isParentExpanded = true,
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
                            it.parentTitle?.trim()?.toString().equals(it.title?.trim()?.toString(), true)
                        }
                        removeData?.let {
                            taskSorting.remove(it)
                            taskSorting.add(0, it)
                        }
                        entityParentTitle = it.key
                        this@apply[it.key] = mutableMapOf<String, List<TimeTrackingEntityMobileModel>>().apply {
                            this[item.key] = dataList
                        }
                    }
                    dropDownGroupedAapter.isGroupedList = this.size.orDefault() > 1
                    dropDownGroupedAapter.isFromSearch = true
                }
            }

        // The grouped flag set inside the loop is replaced here: the list is grouped whenever the
        // first row has entities.
        dropDownGroupedAapter.updateData(taskSorting)
        dropDownGroupedAapter.isGroupedList = taskSorting.isNotEmpty() && taskSorting[0].tasks.isNotEmpty()
        viewBinding.rvLayout.setViewVisibility(true)
        dropDownRecyclerView.setViewVisibility(taskSorting.isNotEmpty().orDefault())
    }

    private fun searchFormDropDownList(text: CharSequence?) {
        // Task search over groupedDropDownList. Every group with children stays in the result with
        // only its matching children, even when none match. Headers are matched by title only when
        // no group has children at all. An empty query restores the full list.
        if (text != null && text.isNotEmpty()) {
            val tempList = arrayListOf<TaskDropDownModel>()
            val groupedList = groupedDropDownList.map {
                if (it.tasks.isNotEmpty()) {
                    val groupedData = it.tasks.filter { filter ->
                        filter.name?.lowerCase()?.contains(text.toString().lowerCase()).orDefault()
                    }

                    tempList.add(TaskDropDownModel(taskListId = null,
                        parentTitle = null,
                        title = it.title,
                        isParentExpanded = true,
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
            if (tempList.isEmpty()) {
                tempList.addAll(groupedDropDownList.filter {
                    it.title?.lowerCase()
                        ?.contains(text.toString().lowerCase()).orDefault()
                }.orDefault().map {
                    TaskDropDownModel(
                        parentTitle = null,
                        isParentExpanded = true,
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
            viewBinding.searchCloseBtn.setViewVisibility(viewBinding.searchInputEt.text.toString().isNotStringNullAndBlank())
            taskCollapsibleAdapter.updateData(groupedDropDownList)

        }

    }


    private fun setToolbar() {
        // The back arrow cancels and the checkmark confirms.
        setMainToolbar(this@NewEntryWizardView,
            title = toolbarTitle,
            leftIcon = R.drawable.ic_arrow_left,
            rightIcon = R.drawable.ic_checkmark,
            leftClickListener = ::onCancelClicked,
            rightClickListener = ::onDoneClicked)
    }

    private fun onCancelClicked() {
        hideKeyboard()
        // Returns the snapshot taken by resetViewList with false, so edits to the steps are not
        // handed back; the cached task response is still passed.
        viewClickListener.fetchUpdatedData(oldViewList, false, timeTrackingEntityTaskModel)
        popFragment()
    }

    private fun onDoneClicked() {
        hideKeyboard()
        // Returns the edited steps with true, together with the cached task response.
        viewClickListener.fetchUpdatedData(viewElementList, true, timeTrackingEntityTaskModel)
        popFragment()
    }

    private fun setFontSize() {
        viewBinding.viewTitle.setSubtitleFontSize()
        viewBinding.searchInputEt.setSubtitleFontSize()
        viewBinding.searchOpenView.setSearchBoxHeight()
    }

    private fun ifStartDate(dataItem: NewTimeEntryListVM): Boolean {
        return dataItem.viewComponent == ETimeTrackingViewComponent.START_DATE_TIME_PICKER
    }

    private fun ifEndDate(dataItem: NewTimeEntryListVM): Boolean {
        return dataItem.viewComponent == ETimeTrackingViewComponent.END_DATE_TIME_PICKER
    }

    override fun onErrorClick() {
        UIHelper().removeErrorView(viewBinding.errorView.errorRecyclerView)
    }

    fun getDate(dateStr: String): Date? {
        var selectedDate: Date? = null
        // Builds the pattern from the saved date format (default "dd-MM-yyyy") plus " - HH:mm" for
        // 24-hour time or " - hh:mm aa" otherwise, to read back stored "<date> - <time>" values.
        // Blank text gives null, and a mismatch throws ParseException.
        if (dateStr.isNotStringNullAndBlank()) {
            val dateFormat = SharedPreferenceHelper("settingsPrefDBRef").getString(
                "dateFormatRef")
            val timeFormat = SharedPreferenceHelper("settingsPrefDBRef").getBoolean(
                "timeFormatRef")
            val dateTimeFormat = (if (!dateFormat.isNotStringNullAndBlank()) "dd-MM-yyyy" else dateFormat) + (
                    if (timeFormat) " - HH:mm" else " - hh:mm aa")
            selectedDate = fetchFormatedDate(dateTimeFormat, dateStr)
        }
        return selectedDate
    }

    fun fetchFormatedDate(dateFormat: String, date: String): Date {
        // Makes a new SimpleDateFormat on every call in the default locale, which also decides the
        // am/pm text that "aa" accepts.
        val df = SimpleDateFormat(dateFormat)
        return df.parse(date)
    }

    fun fetchDate(selectedDate: Date? = null): String? {
        // Formats through DateHelper with a two-digit day, a 1-based month (Calendar.MONTH counts
        // from 0) and the year as text.
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate
        val day = calendar.get(Calendar.DATE).roundToTwoDigits()
        val month = (calendar.get(Calendar.MONTH) + 1)
        val year = calendar[Calendar.YEAR].toString()
        return DateHelper().fetchFormatedDate(day, month, year)
    }
}
