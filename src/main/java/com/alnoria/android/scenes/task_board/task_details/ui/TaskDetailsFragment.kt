/*
 * Shows one task's details and lets the user change its fields, or, when the constructor gets no
 * task, sets up the screen to create one. onCreateView gets the activity-scoped
 * TaskDetailsViewModel and starts either a task-details load or a board-list load, and observers
 * pass the replies back into this fragment. For each lookup field (type, status, priority, weight,
 * components, assignee) a cached list, a selected Dropdown and a boolean work together: false only
 * writes the field's text, and true opens a BaseDropdownFragment picker. Picks come back through
 * onDropdownItemSelected, keyed by the picker's type string. Error messages from every request are
 * collected without duplicates in a list shown at the top of the details.
 */
package com.alnoria.android.scenes.task_board.task_details.ui

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.alnoria.android.R
import com.alnoria.android.databinding.ErrorRecyclerViewBinding
import com.alnoria.android.databinding.FragmentTaskDetailsBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EnumTaskDetailsDropDownType
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.orEmpty
import com.alnoria.android.helpers.extensions.roundToTwoDigits
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.dropdown.models.Dropdown
import com.alnoria.android.scenes.dropdown.models.DropdownStatus
import com.alnoria.android.scenes.dropdown.views.BaseDropdownFragment
import com.alnoria.android.scenes.dropdown.views.IDropdownGesture
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskPriority
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType
import com.alnoria.android.scenes.task_board.task_board_details.Data.TaskBoardSimpleTask
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.data.Component
import com.alnoria.android.scenes.task_board.task_details.data.LookUpType
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardAssigneeFilter
import com.alnoria.android.scenes.task_board.task_details.data.TaskComponent
import com.alnoria.android.scenes.task_board.task_details.data.TaskDetails
import com.alnoria.android.scenes.task_board.task_details.viewModels.TaskDetailsViewModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.logging.Logger

/**
 * A null data puts the fragment in create mode, which also decides viewEditable and the toolbar.
 * tasks feeds the task switcher in onClick, and backPressInterface is told whenever this screen is
 * popped.
 */
class TaskDetailsFragment(val data: TaskBoardSimpleTask?,
                          val backPressInterface: OnBackPressInterface,
                          val tasks: ArrayList<TaskBoardSimpleTask>
) :
    BaseFragment(), TaskDetailsDisplayLogic, GridClickListener,
    IDropdownGesture, OnBackPressInterface, View.OnClickListener, OnErrorClickListener {

    /**
     * Set in onCreateView and cleared in onDestroy. The non-null getter below throws if it is read
     * outside that window.
     */
    private var _viewBinding: FragmentTaskDetailsBinding? = null
    private val viewBinding get() = _viewBinding!!
    /**
     * Filled from the loaded task. Every lookup builder reads it to find the current id (type,
     * status, priority, weight, components, assignees), so a builder that runs before the task
     * arrives marks nothing.
     */
    private var taskDetails: TaskDetails? = null

    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this fragment's view and
     * re-registering observers on it must remove old ones first.
     */
    private lateinit var taskDetailsiewModel: TaskDetailsViewModel

    /**
     * The same list object is passed to errorAdapter. setErrorView adds to it only messages that
     * are not already in it.
     */
    val errorList = arrayListOf<String>()
    private lateinit var componentAdapter: GridAdapter
    /**
     * An empty cache means the type field's click must fetch first. Otherwise the picker opens
     * from this list.
     */
    val taskTypeList = arrayListOf<CreateTaskBoardTaskType>()
    /**
     * Filled only from the loaded task's siblingStatuses. No request is made for statuses.
     */
    val taskTypeListForStatus = arrayListOf<LookUpType>()
    /**
     * These four flags are set to true only when a field click has to fetch its list before the
     * picker can open.
     */
    internal var taskTypesPickerRequested = false
    internal var prioritiesPickerRequested = false
    internal var weightsPickerRequested = false
    internal var assigneesPickerRequested = false
    val taskWeights = arrayListOf<CreateTaskBoardTaskType>()
    val taskComponents = arrayListOf<TaskComponent>()
    internal val priorities = arrayListOf<CreateTaskBoardTaskPriority>()
    val taskAssignees = arrayListOf<TaskBoardAssigneeFilter>()
    /**
     * The selected entry for each field, or null when nothing is chosen yet. A builder fills one
     * only while it is still null. getPreviousItem sends these ids to the picker so it can mark
     * the current entry.
     */
    var priorityTaskdropDownType: Dropdown? = null
    /**
     * Written by the board-list builder, by the type builder and by a TYPE pick.
     */
    var taskBoardDropDownType: Dropdown? = null
    var taskBoardDropDownTypeForStatus: Dropdown? = null
    var taskBoardDropDownWeightsType: Dropdown? = null
    var taskBoardDropDownAssigneeType: Dropdown? = null
    var taskBoardDropDownTaskType: Dropdown? = null
    /**
     * Built once from data by setDropDownItems. Its id goes to the task picker as the preselected
     * entry.
     */
    internal var taskDropDownItem: Dropdown? = null
    private var customErrorRecyclerView: ErrorRecyclerViewBinding? = null
    private var previousSelectedItem: String? = null
    /**
     * This is a var because every change replaces it with the result of distinct(). The new
     * reference must then be handed to componentAdapter.updateList.
     */
    var selectedComponents = arrayListOf<Component>()
    /**
     * Source list for the grouped board picker built in setGroupedTaskBoardToDropDown.
     */
    val taskBoardTaskList = arrayListOf<MobileTaskBoard>()
    lateinit var errorListView: RecyclerView
    lateinit var errorAdapter: ErrorListAdapter

    /**
     * Keeps the last list built for the task picker in onClick.
     */
    private var dropdownList = arrayListOf<Dropdown>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters. The view model must exist before setData registers observers, and the
        // binding must exist before setViews. LiveData delivers to viewLifecycleOwner observers
        // only once the view is started, so the adapter and error view created below are ready
        // before any reply uses them.
        _viewBinding = FragmentTaskDetailsBinding.inflate(inflater, container, false)
        setToolbar()
        taskDetailsiewModel = ViewModelProvider(requireActivity())[TaskDetailsViewModel::class.java]
        setViews()
        setData()
        setDropDownItems()
        // The components grid has four columns. componentGV's visibility follows whether
        // selectedComponents is empty.
        viewBinding.componentGV.numColumns = 4
        componentAdapter = GridAdapter(requireContext(), selectedComponents, this)
        viewBinding.componentGV.adapter = componentAdapter

        // True only in create mode, because viewEditable is initialised from data == null when the
        // fragment is constructed. Only this path installs the field click listeners.
        if (viewEditable) {
            makeViewEditable()
        }

        // Must run after the binding is inflated, because it inserts the error list into the
        // root's first child.
        setErrorView()
        // Bound to viewLifecycleOwner, so the callback goes away with the view. Back pops this
        // fragment and then notifies backPressInterface.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                fragmentManager?.popBackStack();
                backPressInterface.onBackPress()
            }
        })

        return viewBinding.root
    }

    /**
     * Property initialisers run at construction, before onCreateView reads this.
     */
    var viewEditable = data == null


    /**
     * After this, any access through viewBinding throws because of the !! getter.
     */
    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }

    /**
     * The task field's own view, its parent layout and its EditText all route clicks to onClick,
     * so tapping any part of the field opens the task picker.
     */
    private fun setViews() {
        viewBinding.taskItemView.subtitle = data?.subject.orDefault()
        viewBinding.taskItemView.setOnClickListener(this)
        viewBinding.taskItemView.findViewById<TextInputLayout>(R.id.editable_parent_layout).setOnClickListener(this)
        viewBinding.taskItemView.findViewById<EditText>(R.id.editable_text_subtitle).setOnClickListener(this)

        viewBinding.taskItemView.editEnabled = true
    }

    private fun setData() {

        if (data != null) {
            // The task code is split on "-", and the first and last pieces are passed on. For
            // example "ABC-12" gives "ABC" and "12", and "A-B-3" gives "A" and "3", dropping the
            // middle. A code with no dash passes the whole code twice.
            taskDetailsiewModel.setTaskDetailsData(data.taskCode?.split("-")?.first(), data.taskCode?.split("-")?.last())
            // setData runs again after the user switches task. Removing first stops each reload
            // from stacking another observer on the same LiveData.
            taskDetailsiewModel.taskDetails.removeObservers(viewLifecycleOwner)
            taskDetailsiewModel.taskDetailsErrorModel.removeObservers(viewLifecycleOwner)
            taskDetailsiewModel.taskDetails.observe(viewLifecycleOwner, TaskDetailsObserver(this))
            // An error reply shows its Message in a banner and then adds the first message of each
            // entry in Errors to the error list.
            taskDetailsiewModel.taskDetailsErrorModel.observe(viewLifecycleOwner) {
                UIHelper().showBanner(it.orDefault().Message, false)
                it?.Errors?.forEach {
                    setErrorView(it.value?.first())
                }
            }
        } else {
            // In create mode there is no task to load, so the board list is fetched instead and
            // TaskBoardObserver passes it back.
            taskDetailsiewModel.setTaskBoardListData()
            taskDetailsiewModel.taskBoardList.removeObservers(viewLifecycleOwner)
            taskDetailsiewModel.taskBoardErrorModel.removeObservers(viewLifecycleOwner)
            taskDetailsiewModel.taskBoardList.observe(viewLifecycleOwner, TaskBoardObserver(this))
            taskDetailsiewModel.taskBoardErrorModel.observe(viewLifecycleOwner) {
                UIHelper().showBanner(it.orDefault().Message, false)
                it?.Errors?.forEach {
                    setErrorView(it.value?.first())
                }
            }
        }
    }

    /**
     * Called with a loaded task. The fixed fields are filled first. Each lookup list is then
     * requested with false as the last argument, so the replies only set the matching subtitle.
     * The keys differ: board id for components and assignees, the task's template id for
     * priorities, types and weights.
     */
    fun setTaskDetailsApiCalls(taskDetails: TaskDetails) {

            // Stored before the lookups start, because their builders compare against this task's
            // ids.
            this.taskDetails = taskDetails

            setTaskDetailsData(taskDetails)

            // Components and assignees here are keyed by the constructor's data.taskBoardId. The
            // assignee click path instead uses the loaded task's taskBoardId.
            data?.taskBoardId?.let { taskId ->
                taskDetailsiewModel.setComponentsData(taskId, false)

            }

            // This method runs on every details emission. Without removing first, each reload
            // would add one more observer per lookup and handle each reply several times.
            taskDetailsiewModel.taskBoardComponentList.removeObservers(viewLifecycleOwner)
            taskDetailsiewModel.taskBoardComponentErrorModel.removeObservers(viewLifecycleOwner)
            taskDetailsiewModel.taskBoardComponentList.observe(viewLifecycleOwner, TaskComponentsObserver(this))
            taskDetailsiewModel.taskBoardComponentErrorModel.observe(viewLifecycleOwner) {
                UIHelper().showBanner(it.orDefault().Message, false)
                it?.Errors?.forEach {
                    setErrorView(it.value?.first())
                }
            }

            // Priorities, types and weights are only requested when the task has a template id,
            // but their observers are registered either way.
            taskDetails.task?.taskBoardTemplateId?.let {
                taskDetailsiewModel.setTaskPrioritiesData(it, false)
            }

            taskDetailsiewModel.taskBoardTaskPriorityList.removeObservers(viewLifecycleOwner)
            taskDetailsiewModel.taskBoardTaskPriorityErrorModel.removeObservers(viewLifecycleOwner)
            taskDetailsiewModel.taskBoardTaskPriorityList.observe(viewLifecycleOwner, PrioritiesObserver(this))
            taskDetailsiewModel.taskBoardTaskPriorityErrorModel.observe(viewLifecycleOwner) {
                UIHelper().showBanner(it.orDefault().Message, false)
                it?.Errors?.forEach {
                    setErrorView(it.value?.first())
                }
            }

            taskDetails.task?.taskBoardTemplateId?.let {
                taskDetailsiewModel.setTaskBoardTaskTypesData(it, false)
            }

            taskDetailsiewModel.taskBoardTaskTypeList.removeObservers(viewLifecycleOwner)
            taskDetailsiewModel.taskBoardTaskTypeErrorModel.removeObservers(viewLifecycleOwner)
            taskDetailsiewModel.taskBoardTaskTypeList.observe(viewLifecycleOwner, TaskTypesObserver(this))
            taskDetailsiewModel.taskBoardTaskTypeErrorModel.observe(viewLifecycleOwner) {
                UIHelper().showBanner(it.orDefault().Message, false)
                it?.Errors?.forEach {
                    setErrorView(it.value?.first())
                }
            }

            taskDetails.task?.taskBoardTemplateId?.let {
                taskDetailsiewModel.setWeightsData(it, false)
            }

            taskDetailsiewModel.taskBoardTaskTypeForWeightsList.removeObservers(viewLifecycleOwner)
            taskDetailsiewModel.taskBoardTaskTypeForWeightsErrorModel.removeObservers(viewLifecycleOwner)
            taskDetailsiewModel.taskBoardTaskTypeForWeightsList.observe(viewLifecycleOwner, TaskWeightsObserver(this))
            taskDetailsiewModel.taskBoardTaskTypeForWeightsErrorModel.observe(viewLifecycleOwner) {
                UIHelper().showBanner(it.orDefault().Message, false)
                it?.Errors?.forEach {
                    setErrorView(it.value?.first())
                }
            }

            data?.taskBoardId?.let {
                // The template's isAssigneeRequired flag is passed through, with the orDefault
                // value used when the template or flag is missing.
                taskDetailsiewModel.setAssineesData(it, taskDetails.template?.isAssigneeRequired.orDefault(), false)
            }

            taskDetailsiewModel.taskBoardAssigneeFilterList.removeObservers(viewLifecycleOwner)
            taskDetailsiewModel.taskBoardAssigneeFilterErrorModel.removeObservers(viewLifecycleOwner)
            taskDetailsiewModel.taskBoardAssigneeFilterList.observe(viewLifecycleOwner, TaskAssigneesObserver(this))
            taskDetailsiewModel.taskBoardAssigneeFilterErrorModel.observe(viewLifecycleOwner) {
                UIHelper().showBanner(it.orDefault().Message, false)
                it?.Errors?.forEach {
                    setErrorView(it.value?.first())
                }
            }

            // Statuses need no request. They are refreshed from the task itself each time details
            // arrive.
            taskTypeListForStatus.clear()
            taskTypeListForStatus.addAll(taskDetails.task?.siblingStatuses.orDefault())

    }

    /**
     * Nothing happens unless some selected component shares the tapped item's id. The entry at
     * position is then removed, so for [a, b, c] tapping position 1 leaves [a, c]. The grid is
     * hidden once the list is empty.
     */
    override fun onGridClick(position: Int, item: Component) {
        if (selectedComponents.any { it.id == item.id }) {
            selectedComponents.removeAt(position)
            selectedComponents = selectedComponents.distinct().orDefault()
            componentAdapter.updateList(selectedComponents)

            viewBinding.componentGV.setViewVisibility(selectedComponents.isNotEmpty())
        }
    }

    /**
     * Each field's outer layout forwards its click to the field's EditText, so both run the same
     * handler. These listeners exist only after makeViewEditable.
     */
    private fun setClickListener() {
        viewBinding.typeDropDownView.findViewById<TextInputLayout>(R.id.editable_parent_layout).setOnClickListener {
            viewBinding.typeDropDownView.findViewById<EditText>(R.id.editable_text_subtitle).callOnClick()
        }

        viewBinding.typeDropDownView.findViewById<EditText>(R.id.editable_text_subtitle).setOnClickListener {
            // With an empty cache the types are fetched with true, so the reply opens the picker.
            // Otherwise the cached list is passed straight back through responseFromGetTask.
            if (taskTypeList.isEmpty()) {
                taskDetails?.task?.taskBoardTemplateId?.let { domainId ->
                    taskTypesPickerRequested = true
                    taskDetailsiewModel.setTaskBoardTaskTypesData(domainId, true)
                }
            } else {
                responseFromGetTask(taskTypeList, null, true)
            }
        }

        viewBinding.statusDropDownView.findViewById<TextInputLayout>(R.id.editable_parent_layout).setOnClickListener {
            viewBinding.statusDropDownView.findViewById<EditText>(R.id.editable_text_subtitle).callOnClick()
        }

        viewBinding.statusDropDownView.findViewById<EditText>(R.id.editable_text_subtitle).setOnClickListener {
            // Status never fetches. It always opens from the task's own sibling statuses.
            responseFromGetTaskForStatus(taskTypeListForStatus, null, true)
        }

        viewBinding.priorityDropDownView.findViewById<TextInputLayout>(R.id.editable_parent_layout).setOnClickListener {
            viewBinding.priorityDropDownView.findViewById<EditText>(R.id.editable_text_subtitle).callOnClick()
        }

        viewBinding.priorityDropDownView.findViewById<EditText>(R.id.editable_text_subtitle).setOnClickListener {
            // Same rule as types: fetch with true when empty, otherwise reuse the cache. With no
            // loaded task or template id, the click does nothing.
            if (priorities.isEmpty()) {
                taskDetails?.task?.taskBoardTemplateId?.let { domainId ->
                    prioritiesPickerRequested = true
                    taskDetailsiewModel.setTaskPrioritiesData(domainId, true)
                }
            } else {
                responseFromGetTaskPriority(priorities, null, true)
            }
        }

        viewBinding.weightDropDownView.findViewById<TextInputLayout>(R.id.editable_parent_layout).setOnClickListener {
            viewBinding.weightDropDownView.findViewById<EditText>(R.id.editable_text_subtitle).callOnClick()
        }
        viewBinding.weightDropDownView.findViewById<EditText>(R.id.editable_text_subtitle)
            .setOnClickListener {
                // Weights follow the same fetch-or-reuse rule, keyed by the template id.
                if (taskWeights.isEmpty()) {
                    taskDetails?.task?.taskBoardTemplateId?.let { domainId ->
                        weightsPickerRequested = true
                        taskDetailsiewModel.setWeightsData(domainId, true)
                    }
                } else {
                    responseFromGetTaskWeights(taskWeights, null, true)
                }
            }

        viewBinding.componentRVLayout.setOnClickListener {
            clickComponent()
        }

        viewBinding.assigneeDropDownView.findViewById<TextInputLayout>(R.id.editable_parent_layout).setOnClickListener {
            viewBinding.assigneeDropDownView.findViewById<EditText>(R.id.editable_text_subtitle).callOnClick()
        }
        viewBinding.assigneeDropDownView.findViewById<EditText>(R.id.editable_text_subtitle).setOnClickListener {
            // The assignee fetch is keyed by the loaded task's taskBoardId and its template's
            // isAssigneeRequired. A missing task means no request.
            if (taskAssignees.isEmpty()) {
                taskDetails?.task?.taskBoardId?.let { taskId ->
                    assigneesPickerRequested = true
                    taskDetailsiewModel.setAssineesData(taskId, taskDetails?.template?.isAssigneeRequired.orDefault(), true)
                }
            } else {
                responseFromGetAssinee(taskAssignees, null, true)
            }
        }
    }

    /**
     * Both arguments are ignored. The board list is rebuilt from taskBoardTaskList and passed with
     * false, so only the board field's text is set.
     */
    override fun getTaskList(list: List<MobileTaskBoard>?, errorModelMobile: ErrorModel?) {
        setTaskBoardToDropDownList(setGroupedTaskBoardToDropDown(), false)
    }

    internal fun setGroupedTaskBoardToDropDown(): ArrayList<Dropdown> {
        val dropDownList = arrayListOf<Dropdown>()
        // groupBy keeps keys in order of first appearance and items in their original order.
        // Boards [A(x), B(y), C(x)] come out as A, C, B, each carrying its entityTypeName as the
        // title.
        val calendarEventDataModelMap = taskBoardTaskList.groupBy { it.entityTypeName }
        calendarEventDataModelMap.values.forEach {
            it.forEach { plannerDataModel ->
                dropDownList.add(
                    Dropdown(
                        plannerDataModel.id,
                        plannerDataModel.name.orEmpty(),
                        null,
                        plannerDataModel.entityTypeName
                    )
                )
            }
        }
        return dropDownList
    }

    internal fun setTaskBoardToDropDownList(dropDownList: List<Dropdown>, isFileNotSelected: Boolean) {
        val dropDownLists = arrayListOf<Dropdown>()
        dropDownList.forEachIndexed { index, dropdown ->
            // The group title is only kept on the first entry of each group.
            val title = when (index) {
                0 -> dropdown.title
                else -> {
                    // Titles that repeat the previous entry are dropped. Titles x, x, y become x,
                    // null, y, so the picker shows one heading per group, provided the input is
                    // already grouped.
                    if (index > 0 && dropDownList[index - 1].title != dropDownList[index].title) {
                        dropdown.title
                    } else {
                        null
                    }
                }
            }
            var dropDownStatus: DropdownStatus? = null
            // The first board is marked selected only when no selection exists yet. Later builds
            // leave every entry unmarked.
            if (index == 0 && taskBoardDropDownType == null) {
                taskBoardDropDownType = Dropdown(
                    dropdown.id.orEmpty(),
                    dropdown.value.orEmpty(),
                    DropdownStatus(index, true),
                    title)
                dropDownStatus = DropdownStatus(index, true)

            }
            dropDownLists.add(
                Dropdown(
                    dropdown.id.orEmpty(),
                    dropdown.value.orEmpty(),
                    dropDownStatus, title
                )
            )
        }
        // true opens a searchable, grouped picker under TASK_BOARD_TASK. false only shows the
        // current selection's value in the board field.
        if (isFileNotSelected) {
            setDropDownDataAndFrag(dropDownLists, EnumTaskDetailsDropDownType.TASK_BOARD_TASK, isSearchVisible = true, isGrouped = true)
        } else {
            viewBinding.taskBoardDropDownView.subtitle = taskBoardDropDownType?.value.orEmpty()
        }
    }

    /**
     * Sets the task field's text to the picked value and writes taskDropDownItem's id into data as
     * text.
     */
    override fun onDropdownItemSelected(item: Dropdown) {
        viewBinding.taskItemView.subtitle = item.value.orEmpty()
        data?.id = taskDropDownItem?.id.toString()
    }

    /**
     * With an empty cache the components are fetched with true, so the reply opens the picker.
     * Without data or a board id there, nothing happens.
     */
    private fun clickComponent() {
        if (taskComponents.isEmpty()) {
            data?.taskBoardId?.let { taskId ->
                taskDetailsiewModel.setComponentsData(taskId, true)
            }
        } else {
            responseFromGetTaskComponents(taskComponents, null, true)
        }
    }

    /**
     * There are three cases. Create mode shows the create_task title with a checkmark, and so does
     * an editable existing task, titled by its taskCode. A read-only task gets a back arrow that
     * pops this fragment and notifies backPressInterface, and a menu icon that opens the
     * activity's drawer.
     */
    fun setToolbar() {
        if (data == null) {
            setMainToolbar(getString(R.string.create_task), false, true, false, R.drawable.ic_checkmark, {})
        } else {
            if (viewEditable) {
                setMainToolbar(data.taskCode.orDefault(), false, true, false, R.drawable.ic_checkmark, {})
            } else {
                setMainToolbar(
                    this,
                    title = data.taskCode.orDefault(),
                    leftIcon = R.drawable.ic_arrow_left,
                    rightIcon = R.drawable.ic_bottomnav_menu,
                    leftClickListener = {
                        parentFragmentManager.popBackStack()
                        backPressInterface.onBackPress()
                    },
                    rightClickListener = {
                        (activity as MainActivity).openCloseDrawer()
                    })
            }

        }

    }

    /**
     * Every field becomes editable except the parent link. The pickers' click listeners are
     * installed only here.
     */
    private fun makeViewEditable() {
        viewBinding.subjectView.editEnabled = true
        viewBinding.descriptionView.editEnabled = true
        viewBinding.statusDropDownView.editEnabled = true
        viewBinding.taskBoardDropDownView.editEnabled = true
        viewBinding.assigneeDropDownView.editEnabled = true
        viewBinding.reporterNameView.editEnabled = true
        viewBinding.typeDropDownView.editEnabled = true
        viewBinding.parentLinkDropDownView.editEnabled = false
        viewBinding.priorityDropDownView.editEnabled = true
        viewBinding.weightDropDownView.editEnabled = true
        viewBinding.versionDropDownView.editEnabled = true
        viewBinding.dueDateDatePickerView.editEnabled = true

        setClickListener()
    }

    /**
     * The list is put at the top of the details.
     */
    private fun setErrorView() {
        // This assumes the root's first child is a ViewGroup, and the cast throws otherwise. Index
        // 0 places the error list above the other details.
        val inflater = LayoutInflater.from(context)
        val details = viewBinding.root.getChildAt(0) as ViewGroup
        // The binding is kept so that setErrorView(String) and onErrorClick can reach the recycler
        // later.
        customErrorRecyclerView = ErrorRecyclerViewBinding.inflate(inflater, details, false).also { details.addView(it.root, 0) }
        errorListView = customErrorRecyclerView!!.errorRecyclerView
        errorAdapter = ErrorListAdapter(requireContext(), errorList, this)
        errorListView.adapter = errorAdapter
        errorListView.layoutManager = LinearLayoutManager(context)
    }

    override fun getTaskDetailsApi(taskDetails: TaskDetails?, errorModel: ErrorModel?) {
        // Only update while the fragment is still attached to its activity.
        if (isAdded) {
            // Posting to the UI thread lets this callback be called from any thread. It stores the
            // task and refreshes the status cache, but does not redraw any field.
            requireActivity().runOnUiThread {
                this.taskDetails = taskDetails
                taskTypeListForStatus.clear()
                taskTypeListForStatus.addAll(taskDetails?.task?.siblingStatuses.orDefault())

            }
        }
    }

    /**
     * The list argument is not used. The status list is always rebuilt from the loaded task's
     * siblingStatuses and then sorted with ResponseLookUpTypeComparator before it is turned into
     * dropdown entries.
     */
    override fun responseFromGetTaskForStatus(list: List<LookUpType>?, errorModel: ErrorModel?, isFieldNotSelected: Boolean) {
        if (isAdded) {
            requireActivity().runOnUiThread{
                val taskList = arrayListOf<LookUpType>()
                taskList.addAll(taskDetails?.task?.siblingStatuses.orDefault())
                taskTypeListForStatus.clear()
                taskTypeListForStatus.addAll(taskList)
                setTaskToDropDownListForStatus(
                    (
                        taskTypeListForStatus.sortedWith(
                            ResponseLookUpTypeComparator()
                        )
                    ).orDefault(), isFieldNotSelected)
            }

        }
    }

    private fun setTaskToDropDownListForStatus(taskList: List<LookUpType?>?, isFieldNotSelected: Boolean) {
        val dropDownList = arrayListOf<Dropdown>()
        taskList?.forEachIndexed { index, taskType ->
            var dropDownStatus: DropdownStatus? = null
            // Only the entry matching the task's current status is marked, and only while no
            // status has been chosen. After a pick, the entries are unmarked and getPreviousItem
            // supplies the id instead.
            if (taskBoardDropDownTypeForStatus == null && taskType?.id == taskDetails?.task?.taskStatusId) {
                taskBoardDropDownTypeForStatus = Dropdown(
                    taskType?.id.orEmpty(),
                    taskType?.name.orEmpty(),
                    DropdownStatus(index, true),
                )
                dropDownStatus = DropdownStatus(index, true)

            }
            dropDownList.add(
                Dropdown(
                    taskType?.id.orEmpty(),
                    taskType?.name.orEmpty(),
                    dropDownStatus
                )
            )
        }
        // With false, the field text comes from the cached status whose id equals the task's
        // taskStatusId. If none matches, the text is left as it was.
        if (!isFieldNotSelected) {
            taskTypeListForStatus.forEach { taskType ->
                if (taskType.id == taskDetails?.task?.taskStatusId) {
                    viewBinding.statusDropDownView.subtitle = taskType.name.orEmpty()
                }
            }
        }
        if (isFieldNotSelected) {
            setDropDownDataAndFrag(dropDownList, EnumTaskDetailsDropDownType.STATUS_TYPE)
        }
    }

    /**
     * Fills the fixed fields from the loaded task. Missing values fall back through orDefault, the
     * description through fetchDescription and the dates through getDate, which gives "-" for null
     * or unparsable input.
     */
    private fun setTaskDetailsData(taskDetails: TaskDetails) {

        viewBinding.subjectView.subtitle = taskDetails.task?.subject.orDefault()
        viewBinding.descriptionView.subtitle = fetchDescription(taskDetails.task?.description).orDefault()
        setImageForDescription(taskDetails)
        setStatus(taskDetails)

        viewBinding.reporterNameView.subtitle = taskDetails.task?.reportedByDetails?.fullName.orDefault()
        viewBinding.versionDropDownView.subtitle = taskDetails.task?.taskBoardVersionName.orDefault()

        // The parent box is checked only when isParent is true. A missing value uses the orDefault
        // result.
        viewBinding.isParentCheckBox.isChecked = taskDetails.task?.isParent.orDefault()

        viewBinding.dueDateDatePickerView.subtitle = getDate(taskDetails.task?.dueDate)
        viewBinding.createdByDatePickerView.subtitle = getDate(taskDetails.task?.createdDate)
        viewBinding.lastUpdatedDatePickerView.subtitle = getDate(taskDetails.task?.lastChangedOn)

    }

    private fun setStatus(details: TaskDetails) {
        // return@forEach only ends the current element, and the loop keeps going. If several
        // statuses share the id, the last one's name stays on screen.
        val taskStatusId = details.task?.taskStatusId
        details.task?.siblingStatuses?.forEach { status ->
            if (status.id == taskStatusId) {
                viewBinding.statusDropDownView.subtitle = (
                    (
                        status.name
                    ).orDefault()
                )
                return@forEach
            }
        }
    }

    override fun responseFromGetTaskPriority(tpList: List<CreateTaskBoardTaskPriority>?, errorModel: ErrorModel?, isFieldNotSelected: Boolean) {
        // The reply is copied before the cache is cleared. The priority click passes priorities
        // itself as tpList, so clearing first would empty the incoming list too.
        val newList = arrayListOf<CreateTaskBoardTaskPriority>()
        newList.addAll(tpList.orDefault())
        priorities.clear()
        priorities.addAll(newList)
        setPriorityTaskToDropDownList(priorities, isFieldNotSelected)
    }

    internal fun setPriorityTaskToDropDownList(taskList: List<CreateTaskBoardTaskPriority?>?, isFieldNotSelected: Boolean) {
        val dropDownList = arrayListOf<Dropdown>()
        taskList?.forEachIndexed { index, taskType ->
            var dropDownStatus: DropdownStatus? = null
            // Marks the entry whose id equals the task's taskPriorityId, only while no priority is
            // chosen yet.
            if (priorityTaskdropDownType == null && taskType?.id == taskDetails?.task?.taskPriorityId) {
                priorityTaskdropDownType = Dropdown(
                    taskType?.id.orEmpty(),
                    taskType?.name.orEmpty(),
                    DropdownStatus(index, false),
                )
                dropDownStatus = DropdownStatus(index, true)

            }
            dropDownList.add(
                Dropdown(
                    taskType?.id.orEmpty(),
                    taskType?.name.orEmpty(),
                    dropDownStatus
                )
            )
        }
        // false sets only the field text from the matching priority. true opens the PRIORITY_TYPE
        // picker.
        if (!isFieldNotSelected) {
            taskList?.forEach { taskType ->
                if (taskType?.id == taskDetails?.task?.taskPriorityId) {
                    viewBinding.priorityDropDownView.subtitle = taskType?.name.orEmpty()
                }
            }
        }
        if (isFieldNotSelected) {
            setDropDownDataAndFrag(dropDownList, EnumTaskDetailsDropDownType.PRIORITY_TYPE)
        }
    }

    private fun setImageForDescription(taskDetails: TaskDetails) {
        // Only the first attachment is shown, loaded into taskMultiFileIV through UIHelper. With
        // no attachments the image view is left untouched.
        var imageUrl: String? = null
        if (taskDetails.task?.attachments?.size.orDefault() > 0) {
            imageUrl = taskDetails.task?.attachments?.first()?.fileUrl
            UIHelper().setSimpleGlideImage(requireContext(), imageUrl, viewBinding.taskMultiFileIV)
        }
    }

    override fun responseFromGetTask(list: List<CreateTaskBoardTaskType>?, errorModel: ErrorModel?, isFieldNotSelected: Boolean) {
        if (isAdded) {
            requireActivity().runOnUiThread{
                // Copied before clearing, because the type click passes taskTypeList itself as
                // list. The sorted list goes to the builder, and the cache keeps the reply's
                // order.
                val taskList = arrayListOf<CreateTaskBoardTaskType>()
                taskList.addAll(list.orDefault())
                taskTypeList.clear()
                taskTypeList.addAll(taskList)
                if (taskTypeList != null) {
                    setTaskToDropDownList(taskTypeList.sortedWith(ResponseTaskTypeComparator()).orDefault(), isFieldNotSelected)
                } else {
                    showErrorMessage(errorModel.orDefault())
                }
            }

        }
    }

    internal fun setTaskToDropDownList(taskList: List<CreateTaskBoardTaskType?>?, isFieldNotSelected: Boolean) {
        val dropDownList = arrayListOf<Dropdown>()
        taskList?.forEachIndexed { index, taskType ->
            var dropDownStatus:DropdownStatus? = null
            // Shares taskBoardDropDownType with the board-list builder, so a board chosen or
            // preselected first stops this line from marking the task's type.
            if (taskBoardDropDownType == null && taskType?.id == taskDetails?.task?.taskTypeId) {
                taskBoardDropDownType = Dropdown(
                    taskType?.id.orEmpty(),
                    taskType?.name.orEmpty(),
                    DropdownStatus(index, true),
                )
                dropDownStatus = DropdownStatus(index, true)

            }
            dropDownList.add(
                Dropdown(
                    taskType?.id.orEmpty(),
                    taskType?.name.orEmpty(),
                    dropDownStatus
                )
            )
        }
        // false writes the name of the type whose id equals the task's taskTypeId. true opens the
        // TYPE picker.
        if (!isFieldNotSelected && taskList != null) {
            taskList.forEach { taskType ->
                if (taskType?.id == taskDetails?.task?.taskTypeId) {
                    viewBinding.typeDropDownView.subtitle = taskType?.name.orEmpty()
                }
            }
        }
        if (isFieldNotSelected) {
            setDropDownDataAndFrag(dropDownList, EnumTaskDetailsDropDownType.TYPE)
        }
    }

    override fun responseFromGetTaskWeights(list: List<CreateTaskBoardTaskType>?, errorModel: ErrorModel?, isFieldNotSelected: Boolean) {
        // The reply is copied first for the same reason as for priorities: the weight click passes
        // taskWeights itself.
        val newList = arrayListOf<CreateTaskBoardTaskType>()
        newList.addAll(list.orDefault())
        taskWeights.clear()
        taskWeights.addAll(newList)
        setTypeWeightsToDropDown(taskWeights, isFieldNotSelected)
    }

    internal fun setTypeWeightsToDropDown(taskWeights: List<CreateTaskBoardTaskType?>?, fieldNotSelected: Boolean) {
        val dropDownList = arrayListOf<Dropdown>()
        taskWeights?.forEachIndexed { index, taskType ->
            var dropDownStatus: DropdownStatus? = null
            // Marks the entry matching the task's taskWeightId while no weight is chosen yet. The
            // same dropDownList is still built when only the text is being set.
            if (taskBoardDropDownWeightsType == null && taskType?.id == taskDetails?.task?.taskWeightId) {
                taskBoardDropDownWeightsType = Dropdown(
                    taskType?.id.orEmpty(),
                    taskType?.name.orEmpty(),
                    DropdownStatus(index, false),
                )
                dropDownStatus = DropdownStatus(index, true)

            }
            dropDownList.add(
                Dropdown(
                    taskType?.id.orEmpty(),
                    taskType?.name.orEmpty(),
                    dropDownStatus
                )
            )
        }
        if (!fieldNotSelected && taskWeights != null) {
            taskWeights.forEach { taskType ->
                if (taskType?.id == taskDetails?.task?.taskWeightId) {
                    viewBinding.weightDropDownView.subtitle = taskType?.name.orEmpty()
                }
            }
        }

        if (fieldNotSelected) {
            setDropDownDataAndFrag(dropDownList, EnumTaskDetailsDropDownType.WEIGHT_TYPE)
        }
    }

    override fun responseFromGetTaskComponents(taskList: List<TaskComponent>?, errorModel: ErrorModel?, isFieldNotSelected: Boolean) {
        // The reply is copied first, since clickComponent passes taskComponents itself back in.
        val newList = arrayListOf<TaskComponent>()
        newList.addAll(taskList.orDefault())
        taskComponents.clear()
        taskComponents.addAll(newList)
        setComponentsToDropDown(taskComponents, isFieldNotSelected)
    }

    internal fun setComponentsToDropDown(taskComponents: List<TaskComponent?>?, isFieldNotSelected: Boolean) {
        val selectedComponentList = arrayListOf<Component>()
        // A board component counts as selected when its id appears in the task's components. The
        // task's own Component object replaces the stub, so it keeps whatever extra fields the
        // task carries.
        taskComponents?.forEach { taskComponent ->
            var selectedComponent = Component(taskComponent?.id, null, taskComponent?.name, null, null)
            var anySelected = false
            taskDetails?.task?.components?.forEach { component ->
                if (component.id == taskComponent?.id) {
                    anySelected = true
                    selectedComponent = component
                    // This only skips to the next task component and does not stop the inner loop.
                    return@forEach
                }
            }
            if (anySelected) {
                selectedComponentList.add(selectedComponent)
            }
        }

        // Component entries carry no selection mark, because several components can be selected at
        // once and the grid shows them.
        val dropDownList = arrayListOf<Dropdown>()
        taskComponents?.forEach { taskComponent ->
            dropDownList.add(
                Dropdown(
                    taskComponent?.id.orEmpty(),
                    taskComponent?.name.orEmpty(),
                    null
                )
            )
        }
        // Each call appends again. distinct() then drops entries that are equal by equals, so
        // repeated replies do not duplicate components that compare equal.
        selectedComponents.addAll(selectedComponentList)
        selectedComponents = selectedComponents.distinct().orDefault()
        componentAdapter.updateList(selectedComponents)
        viewBinding.componentGV.setViewVisibility(selectedComponents.isNotEmpty())
        if (isFieldNotSelected) {
            setDropDownDataAndFrag(dropDownList, EnumTaskDetailsDropDownType.COMPONENT_TYPE)
        }
    }

    override fun responseFromGetAssinee(list: List<TaskBoardAssigneeFilter>?, errorModel: ErrorModel?, isFieldNotSelected: Boolean) {

        // The reply is copied first, because the assignee click passes taskAssignees itself.
        val newList = arrayListOf<TaskBoardAssigneeFilter>()
        newList.addAll(list.orDefault())
        taskAssignees.clear()
        taskAssignees.addAll(newList)
        setAssigneeDropDown(taskAssignees, isFieldNotSelected)
    }

    internal fun setAssigneeDropDown(list: List<TaskBoardAssigneeFilter>, isFileNotSelected: Boolean) {
        val dropDownList = arrayListOf<Dropdown>()
        list.forEachIndexed { index, taskBoardAssigneeFilter ->
            var dropDownStatus: DropdownStatus? = null
            // The first assignee in the list is marked while none is chosen. This does not depend
            // on who the task is assigned to.
            if (taskBoardDropDownAssigneeType == null) {
                taskBoardDropDownAssigneeType = Dropdown(
                    taskBoardAssigneeFilter.id.orEmpty(),
                    taskBoardAssigneeFilter.name.orEmpty(),
                    DropdownStatus(index, false),
                )
                dropDownStatus = DropdownStatus(index, true)
            }
            dropDownList.add(
                Dropdown(
                    taskBoardAssigneeFilter.id.orEmpty(),
                    taskBoardAssigneeFilter.name.orEmpty(),
                    dropDownStatus
                )
            )
        }

        // The field text shows the list entry whose id equals the task's first assignee. Other
        // assignees of the task are not shown.
        if (!isFileNotSelected) {
            taskAssignees.forEach { taskBoardAssigneeFilter ->

                if (taskDetails?.task?.assignees?.size.orDefault() > 0) {
                    if (taskBoardAssigneeFilter.id == taskDetails?.task?.assignees?.first()?.id) {
                        viewBinding.assigneeDropDownView.subtitle = taskBoardAssigneeFilter.name.orEmpty()
                    }
                }
            }
        }

        if (isFileNotSelected) {
            setDropDownDataAndFrag(dropDownList, EnumTaskDetailsDropDownType.ASSIGNEE_TYPE)
        }
    }

    private fun setDropDownItems() {
        // The defaults apply in create mode. The picked entry's id is what the task picker
        // preselects.
        taskDropDownItem = Dropdown(data?.id.orDefault(), data?.subject.orDefault(),
            DropdownStatus(0, true)
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Matches the task field, its EditText and its parent layout, which are the three
            // click targets set in setViews.
            R.id.taskItem_view, viewBinding.taskItemView.findViewById<EditText>(R.id.editable_text_subtitle).id,
            viewBinding.taskItemView.findViewById<TextInputLayout>(R.id.editable_parent_layout).id -> {
                val dropdownList = arrayListOf<Dropdown>()
                // Each task in tasks becomes an entry, keeping its index. Only the one whose id
                // equals previousSelectedItem is marked selected.
                tasks.forEachIndexed { index, task ->
                    if (task.id == previousSelectedItem) {
                        dropdownList.add(
                            Dropdown(
                                task.id.orDefault(),
                                task.subject,
                                DropdownStatus(index, true)))
                    } else {
                        dropdownList.add(
                            Dropdown(
                                task.id.orDefault(),
                                task.subject,
                                null
                            )
                        )
                    }
                }
                this.dropdownList = dropdownList
                // The literal is both the picker's key and its title. Its pick reaches
                // onDropdownItemSelected only if it equals EnumTaskDetailsDropDownType.TASK.title.
                setDropDownDataAndFrag(this.dropdownList, "Select Task")
            }
        }
    }

    private fun setDropDownDataAndFrag(dropDownList: ArrayList<Dropdown>, taskBoardDropDown: String) {

        // The picker always shows search and preselects taskDropDownItem's id, unlike the enum
        // overload, which takes its preselection from getPreviousItem.
        requireActivity().runOnUiThread {
            val dropdownFragment = BaseDropdownFragment(
                taskBoardDropDown,
                taskBoardDropDown,
                taskDropDownItem?.id,
                dropDownList,
                this,
                isSearchVisible = true
            )
            dropdownFragment.addDropDownItemEventHandler(this)
            setFrag(dropdownFragment, "dropDownFrag")
        }
    }

    override fun onDropdownItemSelected(type: String, item: Dropdown) {
        // Only update while the fragment is still attached to its activity.
        if (isAdded) {
            // Each branch stores the pick as the field's selection and shows its value. The type
            // string is the enum name the picker was opened with, except for the task branch,
            // which compares against TASK.title.
            if (type == EnumTaskDetailsDropDownType.TASK_BOARD_TASK.name) {
                taskBoardDropDownTaskType = item
                viewBinding.taskBoardDropDownView.subtitle = taskBoardDropDownTaskType?.value.orEmpty()
            } else if (type == EnumTaskDetailsDropDownType.WEIGHT_TYPE.name) {
                taskBoardDropDownWeightsType = item
                viewBinding.weightDropDownView.subtitle = taskBoardDropDownWeightsType?.value.orEmpty()
            } else if (type == EnumTaskDetailsDropDownType.TYPE.name) {
                taskBoardDropDownType = item
                viewBinding.typeDropDownView.subtitle = taskBoardDropDownType?.value.orEmpty()
            } else if (type == EnumTaskDetailsDropDownType.STATUS_TYPE.name) {
                taskBoardDropDownTypeForStatus = item
                viewBinding.statusDropDownView.subtitle = taskBoardDropDownTypeForStatus?.value.orEmpty()
            } else if (type == EnumTaskDetailsDropDownType.PRIORITY_TYPE.name) {
                priorityTaskdropDownType = item
                viewBinding.priorityDropDownView.subtitle = priorityTaskdropDownType?.value.orEmpty()
            } else if (type == EnumTaskDetailsDropDownType.ASSIGNEE_TYPE.name) {
                this.taskBoardDropDownAssigneeType = item
                viewBinding.assigneeDropDownView.subtitle = taskBoardDropDownAssigneeType?.value.orEmpty()
            } else if (type == EnumTaskDetailsDropDownType.COMPONENT_TYPE.name) {
                // A picked component becomes a stub with only its id and name. It is added only
                // when no selected component has that id. For example, picking b when [a, b] is
                // selected changes nothing, while picking c gives [a, b, c] and shows the grid.
                val component = Component(item.id, null, item.value, null, null)
                if (selectedComponents.isEmpty()) {
                    selectedComponents.add(component)
                    selectedComponents = selectedComponents.distinct().orDefault()
                    componentAdapter.updateList(selectedComponents)
                    viewBinding.componentGV.setViewVisibility(selectedComponents.isNotEmpty())
                } else {
                    var anySelected = false
                    selectedComponents.forEach {
                        if (it.id == component.id) {
                            anySelected = true
                        }
                    }
                    if (!anySelected) {
                        selectedComponents.add(component)
                        selectedComponents = selectedComponents.distinct().orDefault()
                        componentAdapter.updateList(selectedComponents)
                        viewBinding.componentGV.setViewVisibility(selectedComponents.isNotEmpty())
                    }
                }
            } else if (type == EnumTaskDetailsDropDownType.TASK.title) {
                viewBinding.taskItemView.subtitle = item.value.orEmpty()
                // Read before data takes the picked id, so data itself does not match.
                data?.taskCode = tasks.lastOrNull { it.id == item.id }?.taskCode
                data?.id = item.id.toString()
                data?.subject = item.value.toString()
                setToolbar()

                // When several tasks share the picked id, the last one's code wins. The code is
                // split on "-" the same way as in setData.
                var taskCode: String? = null
                var taskId: String? = null
                tasks.forEach {
                    if (it.id == item.id) {
                        taskCode = it.taskCode?.split("-")?.first()
                        taskId = it.taskCode?.split("-")?.last()
                    }
                }

                taskDetailsiewModel.setTaskDetailsData(taskCode, taskId)

                // setData sends the details request again from data.taskCode, which now holds the
                // picked task's code, and re-binds the details observers.
                setData()
            }
        }

    }

    /**
     * Called when a screen above this one goes back, so the toolbar set by that screen is replaced
     * with this fragment's own.
     */
    override fun onBackPress() {
        setToolbar()
    }

    /**
     * The input is expected as date and time with either a "T" or a space between them. It is
     * parsed in the default time zone, and anything that fails to parse is logged and shown as
     * "-".
     */
    private fun getDate(date: String?): String {
        var getDate: String
        if (date != null) {
            try {
                // DateFormat.parse(String) reads from the start and ignores trailing text.
                // Fractional seconds or a zone suffix after the seconds are therefore dropped,
                // while a value without seconds fails.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val convFormat = date.replace("T", " ")
                val d = sdf.parse(convFormat)
                val cal = Calendar.getInstance()
                cal.time = d
                val day = cal[Calendar.DAY_OF_MONTH].roundToTwoDigits()
                // Calendar months start at 0, so 1 is added before formatting.
                val month = cal[Calendar.MONTH] + 1
                val year = cal[Calendar.YEAR].roundToTwoDigits()
                // When the stored timeFormatRef flag is true, the 24-hour HOUR_OF_DAY is used.
                // Otherwise HOUR is used with 0 shown as 12, so 00:30 gives hour 12 and 13:30
                // gives hour 1. amPm is appended in both cases.
                val hour: Int = if (SharedPreferenceHelper("settingsPrefDBRef").getBool("timeFormatRef").orDefault()) cal[Calendar.HOUR_OF_DAY] else if (cal[Calendar.HOUR] == 0) 12 else cal[Calendar.HOUR]
                val minutes = cal[Calendar.MINUTE]
                val amPm = DateHelper().fetchAmPm(cal)
                val displayTime = DateHelper().fetchFormatedDate(day, month, year).toString() + " " + hour + ":" + minutes + " " + amPm
                getDate = displayTime
            } catch (e: Exception) {
                getDate = "-"
                Logger.getLogger(TaskDetailsFragment::class.java.name).warning(e.localizedMessage.orDefault())
            }
        } else {
            getDate = "-"
        }

        return getDate
    }

    /**
     * Turns the task's HTML description into plain text with surrounding whitespace trimmed. null
     * becomes "-".
     */
    private fun fetchDescription(description: String?): String {
        return if (description != null) {
            // FROM_HTML_MODE_LEGACY is available from API 24. Older devices use the
            // single-argument form.
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(description)
            }
            spanned.trim().toString()
        } else {
            "-"
        }
    }

    /**
     * The enum name is the key that onDropdownItemSelected matches, and title is the heading.
     * isSearchVisible and isGrouped are false unless the board picker asks for them.
     */
    private fun setDropDownDataAndFrag(dropDownList: ArrayList<Dropdown>, type: EnumTaskDetailsDropDownType, isSearchVisible: Boolean = false, isGrouped: Boolean = false) {
        requireActivity().runOnUiThread {
           val dropdown = BaseDropdownFragment(
                type.name,
                type.title,
                getPreviousItem(type),
                dropDownList,
                this,
                isSearchVisible,
                isGrouped,
            )
            dropdown.addDropDownItemEventHandler(this)
            setFrag(dropdown, "dropDownFrag")
        }

    }

    /**
     * Returns the current selection's id for the fields that keep one. TASK_BOARD_TASK,
     * COMPONENT_TYPE and any other type get an empty string.
     */
    private fun getPreviousItem(dropDownType: EnumTaskDetailsDropDownType): String? {
        return when (dropDownType) {
            EnumTaskDetailsDropDownType.STATUS_TYPE -> taskBoardDropDownTypeForStatus?.id
            EnumTaskDetailsDropDownType.TYPE -> taskBoardDropDownType?.id
            EnumTaskDetailsDropDownType.ASSIGNEE_TYPE -> taskBoardDropDownAssigneeType?.id
            EnumTaskDetailsDropDownType.PRIORITY_TYPE -> priorityTaskdropDownType?.id
            EnumTaskDetailsDropDownType.WEIGHT_TYPE -> taskBoardDropDownWeightsType?.id
            else -> ""
        }
    }
    /**
     * Pickers are added on top in R.id.container of the parent fragment manager under the tag
     * "dropDownFrag".
     */
    private fun setFrag(fragment: Fragment, tag: String) {
        val fragmentHelper = FragmentHelper(parentFragmentManager)
        fragmentHelper.addFragment(R.id.container, fragment, tag)
    }

    /**
     * Each entry's first message is added. The top-level Message is used only when there are no
     * entries.
     */
    private fun showErrorMessage(model: ErrorModel) {
        model.Errors?.forEach {
            setErrorView(it.value?.first())
        }

        if (model.Errors.isNullOrEmpty()) {
            setErrorView(model.Message)
        }
    }

    private fun setErrorView(errorMsg: String?) {
        // Null or empty messages are ignored, and a repeated message is not added twice. The list
        // view is shown once any message exists.
        if (errorMsg != null && errorMsg.isNotEmpty()) {
            if (!errorList.contains(errorMsg)) {
                errorList.add(errorMsg)
            }

            errorAdapter.updateList(errorList.orDefault())
            customErrorRecyclerView?.errorRecyclerView?.setViewVisibility(errorList.isNotEmpty())
        }
    }

    override fun onErrorClick() {
        // Clicking the error list hands its recycler to UIHelper.removeErrorView. errorList itself
        // keeps its messages.
        customErrorRecyclerView?.errorRecyclerView?.let { UIHelper().removeErrorView(it) }
    }

}
