/*
 * Shows a form that creates a task on a task board: the user picks a board, task type, priority,
 * assignee, weight, version and reporter, and may attach camera photos and, when enabled, the
 * device location. The lists come from the activity-scoped CreateTaskBoardViewModel through
 * LiveData observers. A tap on a field either opens a picker from a cached list, or sets a
 * PickerRequested flag and asks for a fetch; the observer opens the picker only when that flag was
 * set. Picks come back through onDropdownItemSelected. Saving validates the form, uploads any
 * photos first, then creates the task and asks the caller to refresh its list.
 */
package com.alnoria.android.scenes.task_board.create_task_board.UI

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.textfield.TextInputLayout
import com.alnoria.android.R
import com.alnoria.android.constants.KInt
import com.alnoria.android.custom_views.DocumentReaderFragment
import com.alnoria.android.databinding.ErrorRecyclerViewBinding
import com.alnoria.android.databinding.FragmentCreateTaskBoardBinding
import com.alnoria.android.helpers.EPermission
import com.alnoria.android.helpers.EnumAssetDropDownType
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.ImageCaptureAndCropInterface
import com.alnoria.android.helpers.ImageHelper
import com.alnoria.android.helpers.PermissionHelpers
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.ToastHelpers
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.round
import com.alnoria.android.helpers.extensions.orEmpty
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.business_trip_document.data.Files
import com.alnoria.android.scenes.business_trip.business_trip_list.ui.RefreshClickListener
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.ActionAfterPermissionInterface
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui.MultiFileAdapter
import com.alnoria.android.scenes.dropdown.models.Dropdown
import com.alnoria.android.scenes.dropdown.models.DropdownStatus
import com.alnoria.android.scenes.dropdown.views.BaseDropdownFragment
import com.alnoria.android.scenes.dropdown.views.IDropdownGesture
import com.alnoria.android.scenes.task_board.create_task_board.data.AssetTaskItem
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardClickListener
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskPriority
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType
import com.alnoria.android.scenes.task_board.create_task_board.viewModels.CreateTaskBoardViewModel
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.data.Component
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardAssigneeFilter
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardParentTask
import com.alnoria.android.scenes.task_board.task_details.data.TaskComponent
import com.alnoria.android.scenes.task_board.task_details.ui.GridClickListener
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

import java.io.IOException
import java.util.Locale

/**
 * Built directly with its arguments. boardId is the board to preselect. tasks is the caller's
 * board list, which this fragment clears and refills when it fetches boards itself.
 * backPressInterface is notified when the fragment goes away, and refreshListener is told after
 * each successful save.
 */
class CreateTaskBoardFragment(
    val boardId: String?, val tasks: ArrayList<MobileTaskBoard>, val backPressInterface: OnBackPressInterface,
    val refreshListener: RefreshClickListener
) :
    BaseFragment(), OnBackPressInterface, OnErrorClickListener,
    ActionAfterPermissionInterface, IDropdownGesture, ImageCaptureAndCropInterface, CreateTaskBoardClickListener,
    LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    CreateTaskBoardScannerDisplayLogic, GridClickListener {

    /**
     * Set in onCreateView; reading viewBinding before that throws through the !! operator.
     */
    private var _viewBinding: FragmentCreateTaskBoardBinding? = null
    internal val viewBinding get() = _viewBinding!!
    /**
     * Scoped to the activity, so its LiveData values outlive this fragment. They may still hold
     * results from an earlier form when observers are attached.
     */
    internal lateinit var createTaskBoardiewModel: CreateTaskBoardViewModel
    /**
     * Current picks for each dropdown; null means nothing is picked yet. All except the version
     * are given a default by their set...DropDown method on the first load, and each is replaced
     * in onDropdownItemSelected.
     */
    var priorityTaskdropDownType: Dropdown? = null
    var taskTypedropDownType: Dropdown? = null
    var taskBoardDropDownAssigneeType: Dropdown? = null
    var taskBoardDropDownType: Dropdown? = null
    var taskBoardDropDownWeightsType: Dropdown? = null
    var versionDropDownType: Dropdown? = null
    var taskBoardDropDownReportedByType: Dropdown? = null
    /**
     * Template of the selected board, looked up in tasks by board id; task types, priorities and
     * weights are fetched by it. It is empty until a board is settled, or when the matching board
     * carries none.
     */
    var taskBoardTemplateId: String = ""
    lateinit var errorListView: RecyclerView
    /**
     * Both at 0.0 means no fix has been stored. They are sent with the task as strings, so a form
     * with location off sends "0.0" for each.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Text built from the geocoder result in fetchDeviceLocation, or empty when there is none;
     * initView shows it above the coordinates.
     */
    var address: String = ""
    private var customErrorRecyclerView: ErrorRecyclerViewBinding? = null
    lateinit var permissionHelpers: PermissionHelpers
    var mLocationManager: LocationManager? = null
    lateinit var multiFileAdapter: MultiFileAdapter
    /**
     * Captured photo URIs, newest first. The list is handed to the adapter in setImageRC, and
     * updateImageList pushes it again after each change.
     */
    val imageList: ArrayList<Uri> = ArrayList()
    /**
     * Messages shown in the error list. setErrorView(msg) adds each distinct message only once.
     */
    val errorList: ArrayList<String> = ArrayList()
    lateinit var errorAdapter: ErrorListAdapter
    /**
     * The item being saved, set by uploadFile. The result observers in observeSaveResults act only
     * while it is non-null.
     */
    private var taskToSave: AssetTaskItem? = null
    private val permissionForLocation = arrayListOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * Whether location capture is on. It is read from shared preferences when the fragment is
     * constructed, and checkAndGetLocation saves it back on every toggle.
     */
    var locationOnOff = SharedPreferenceHelper("loginDB")
        .getBoolean("taskLocationRequiredRef")
    private var previousSelectedItem: String? = null
    /**
     * Each flag is set when a tap starts a fetch and is cleared by the matching observer after
     * that observer runs. Fetches started by code, and values LiveData replays to a newly added
     * observer, arrive with the flag false, so they only set defaults and never open a picker.
     */
    private var weightsPickerRequested = false
    private var assigneesPickerRequested = false
    private var taskTypesPickerRequested = false
    private var prioritiesPickerRequested = false
    /**
     * Caches of the last fetched lists. Task types and priorities are reused on later taps instead
     * of being refetched; both are cleared when a board with another template is picked.
     */
    val taskList = ArrayList<CreateTaskBoardTaskType>()
    val taskPriorityList = ArrayList<CreateTaskBoardTaskPriority>()
    val taskAssignees = ArrayList<TaskBoardAssigneeFilter>()
    val taskReportedBy = ArrayList<TaskBoardAssigneeFilter>()
    val versionList = ArrayList<TaskBoardParentTask>()
    val taskWeights = ArrayList<CreateTaskBoardTaskType>()

    /**
     * The view model must exist before setViews and setData run. setViews must run before setData,
     * because setViews builds errorAdapter, which the error observers and clearErrors use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = FragmentCreateTaskBoardBinding.inflate(inflater, container, false)
        val view = viewBinding.root
        (activity as MainActivity).isLoading(false)
        createTaskBoardiewModel =
            ViewModelProvider(requireActivity()).get(CreateTaskBoardViewModel::class.java)
        setViews()
        setData()
        // Requests the user info with an empty callback; nothing here uses the result.
        VaultUserManager(requireContext()).getUserInfo { }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start as well as from setViews, so coming back to the form asks for
        // permission and a fresh location again while capture is on.
        if (locationOnOff) setPermissionHelpersForLocation()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, and again from onBackPress, putting back this form's title
        // and checkmark action.
        setToolbar()
    }

    private fun setData() {
        // Weights and assignees are refetched on every tap, so their observers are attached once
        // per view here. Each flag is read before it is reset, so only a tap-started fetch opens a
        // picker.
        createTaskBoardiewModel.taskBoardTaskTypeForWeightsList.observe(viewLifecycleOwner, {
            responseFromGetTaskWeights(it, null, weightsPickerRequested)
            weightsPickerRequested = false
        })
        createTaskBoardiewModel.taskBoardAssigneeFilterList.observe(viewLifecycleOwner, {
            resposneFromAssignee(it, null, assigneesPickerRequested)
            assigneesPickerRequested = false
        })
        // The save-result observers must be in place before any save can start.
        observeSaveResults()
        // With no boards from the caller, the boards are fetched and the observer refills tasks.
        // Otherwise the board dropdown is built at once from the given list, without showing a
        // picker.
        if (tasks.isEmpty()) {
            createTaskBoardiewModel.setTaskBoardListData()
            createTaskBoardiewModel.taskBoardList.observe(viewLifecycleOwner, { taskBoards ->
                getTaskList(taskBoards, null)
            })
            createTaskBoardiewModel.taskBoardErrorModel.observe(viewLifecycleOwner, { errorModel ->
                UIHelper().showBanner(errorModel.orDefault().Message, false)
                // For each field error, only its first message is shown.
                errorModel?.Errors?.forEach {
                    setErrorView(it.value?.first())
                }
            })
        } else {
            val list = setGroupedTaskBoardToDropDown()
            setTaskBoardToDropDownList(list, false)
        }
    }

    private fun setToolbar() {
        setMainToolbar(
            getString(R.string.create_task),
            false,
            false,
            false,
            R.drawable.ic_checkmark
        ) {
            // The toolbar checkmark saves the task.
            createTask()
        }
    }

    /**
     * Groups boards by entity type name, keeping the groups in first-seen order, so boards of one
     * type sit next to each other. Example: boards X (type P), Y (type Q) and Z (type P) come out
     * as X, Z, Y. Each Dropdown carries its type as the title that setTaskBoardToDropDownList uses
     * for group headers.
     */
    fun setGroupedTaskBoardToDropDown(): kotlin.collections.ArrayList<Dropdown> {
        val list = ArrayList<Dropdown>()
        tasks.groupBy { element ->
            element.entityTypeName
        }.values.map { objectData ->
            objectData.map { data ->
                list.add(Dropdown(data.id, data.name.orEmpty(), null, data.entityTypeName))
            }
        }
        return list
    }

    private fun setViews() {
        // Applies the saved location state first: sets the icon, then either starts the permission
        // and location lookup or clears the coordinates.
        checkAndGetLocation()
        // Tapping the icon flips capture on or off; checkAndGetLocation persists the new state and
        // acts on it.
        viewBinding.locationIcon.setOnClickListener {
            locationOnOff = !locationOnOff
            checkAndGetLocation()
        }
        setImageRC()
        setErrorView()
        // Each field is a TextInputLayout around an EditText. Taps on the layout are forwarded
        // with callOnClick, so a tap anywhere on the field runs the EditText's handler.
        viewBinding.taskBoardView.findViewById<TextInputLayout>(R.id.editable_parent_layout).
        setOnClickListener {
            viewBinding.taskBoardView.findViewById<EditText>(R.id.editable_text_subtitle).callOnClick()
        }
        viewBinding.taskBoardView.findViewById<EditText>(R.id.editable_text_subtitle)
            .setOnClickListener {
                // Board taps always open the picker, rebuilt from tasks without a refetch; this
                // also refetches types and priorities for the current template.
                val list = setGroupedTaskBoardToDropDown()
                setTaskBoardToDropDownList(list, true)
            }
        viewBinding.taskPriorityView.findViewById<TextInputLayout>(R.id.editable_parent_layout).
        setOnClickListener {
            viewBinding.taskPriorityView.findViewById<EditText>(R.id.editable_text_subtitle).callOnClick()
        }
        viewBinding.taskPriorityView.findViewById<EditText>(R.id.editable_text_subtitle)
            .setOnClickListener {
                // Clears shown errors first. A cached list opens the picker at once; otherwise the
                // fetch result opens it through prioritiesPickerRequested.
                clearErrors()
                if (taskPriorityList.isNotEmpty())
                    // Passes the cache itself. responseFromGetTaskPriority copies it before
                    // clearing, so the list survives being refilled from itself.
                    responseFromGetTaskPriority(taskPriorityList, null, true)
                else {
                    prioritiesPickerRequested = true
                    createTaskBoardiewModel.setTaskPrioritiesData(
                        taskBoardTemplateId,
                        true
                    )
                }
            }
        viewBinding.taskView.findViewById<TextInputLayout>(R.id.editable_parent_layout).
        setOnClickListener {
            viewBinding.taskView.findViewById<EditText>(R.id.editable_text_subtitle).callOnClick()
        }
        viewBinding.taskView.findViewById<EditText>(R.id.editable_text_subtitle)
            .setOnClickListener {
                // Same pattern as priorities: clear errors, then reuse the cached taskList or
                // fetch with taskTypesPickerRequested set.
                clearErrors()
                if (taskList.isNotEmpty())
                    responseFromGetTask(taskList, null, true)
                else {
                    taskTypesPickerRequested = true
                    createTaskBoardiewModel.setTaskBoardTaskTypesData(taskBoardTemplateId, true)
                }
            }
        viewBinding.uploadTaskImageIv.setOnClickListener {
            // Starts the camera flow; the photo comes back through setImage.
            captureImg()
        }

        viewBinding.assigneeDropDownView.findViewById<TextInputLayout>(R.id.editable_parent_layout)
            .setOnClickListener {
                viewBinding.assigneeDropDownView.findViewById<EditText>(R.id.editable_text_subtitle)
                    .callOnClick()
            }
        viewBinding.assigneeDropDownView.findViewById<EditText>(R.id.editable_text_subtitle)
            .setOnClickListener {
                // Assignees are fetched by the selected board's id rather than its template id,
                // and are refetched on every tap.
                assigneesPickerRequested = true
                createTaskBoardiewModel.setAssineesData(taskBoardDropDownType?.id.orDefault(), true, true)
            }
        viewBinding.reporterNameView.editEnabled = false
        viewBinding.weightDropDownView.findViewById<TextInputLayout>(R.id.editable_parent_layout)
            .setOnClickListener {
                viewBinding.weightDropDownView.findViewById<EditText>(R.id.editable_text_subtitle)
                    .callOnClick()
            }

        viewBinding.weightDropDownView.findViewById<EditText>(R.id.editable_text_subtitle)
            .setOnClickListener {
                // Weights are refetched on every tap; there is no cache check here, unlike types
                // and priorities.
                weightsPickerRequested = true
                createTaskBoardiewModel.setWeightsData(taskBoardTemplateId, true)
            }
        viewBinding.versionDropDownView.findViewById<TextInputLayout>(R.id.editable_parent_layout)
            .setOnClickListener {
                viewBinding.versionDropDownView.findViewById<EditText>(R.id.editable_text_subtitle)
                    .callOnClick()
            }

        viewBinding.versionDropDownView.findViewById<EditText>(R.id.editable_text_subtitle)
            .setOnClickListener(VersionClickListener(this))

    }

    private fun checkAndGetLocation() {
        // Persists the state before acting on it, so the choice carries over to the next form.
        SharedPreferenceHelper("loginDB")
            .save("taskLocationRequiredRef", locationOnOff)
        val icon =
            if (locationOnOff) R.drawable.ic_location_on_24
            else R.drawable.ic_location_off_24
        viewBinding.locationIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                icon
            )
        )
        // Raised above sibling views, both in child order and in elevation.
        viewBinding.locationIcon.bringToFront()
        viewBinding.locationIcon.z = 2f
        if (locationOnOff)
            setPermissionHelpersForLocation()
        else {
            viewBinding.latitudeLongitudeTV.subtitle = ""
            longitude = 0.0
            latitude = 0.0
        }

    }

    /**
     * Type and priority are checked first by isDataValid. Subject and version are checked only
     * after the item is built, and saving starts only when both are present. Example: a form with
     * type and priority set but no subject shows one error and saves nothing.
     */
    private fun createTask() {
        clearErrors()
        if (isDataValid()) {

            // Blank text becomes null, so the item never carries an empty description or subject.
            val description =
                if (viewBinding.descriptionView.subtitle.isNotStringNullAndBlank()) viewBinding.descriptionView.subtitle
                else null
            val subject =
                if (viewBinding.subjectView.subtitle.isNotStringNullAndBlank()) viewBinding.subjectView.subtitle
                else null
            // Keeps the fetched assignees whose id equals the picked one. With unique ids this is
            // just the picked assignee, or nothing when no id matches.
            val filteredList = ArrayList<TaskBoardAssigneeFilter>()
            taskAssignees.forEach {
                if (it.id == taskBoardDropDownAssigneeType?.id)
                    filteredList.add(it)
            }

            // The board id also keys the photo upload in uploadFile.
            val taskBoardAssetId = taskBoardDropDownType?.id

            val item = AssetTaskItem(
                taskBoardAssetId,
                description,
                subject,
                latitude.toString(),
                longitude.toString(),
                taskTypedropDownType?.id.orEmpty(),
                priorityTaskdropDownType?.id.orEmpty(),
                ArrayList(),
                versionDropDownType?.id,
                versionDropDownType?.value,
                filteredList.toList(),
                emptyList(),
                taskBoardDropDownWeightsType?.id.orEmpty(),
                viewBinding.isParentCheckBox.isChecked,
                null,
                null,
                taskBoardDropDownReportedByType?.id.orEmpty(),
                null,
                null
            )
            if (subject.isNullOrEmpty())
                setErrorView("The Subject field is required.")


            if (versionDropDownType?.id.isNullOrEmpty())
                setErrorView("The Version field is required.")
            if (versionDropDownType?.id.isNotStringNullAndBlank()
                && subject.isNotStringNullAndBlank()
            ) {
                (activity as MainActivity).isLoading(true)
                uploadFile(item)

            }

        }
    }

    /**
     * Board fetch result. It replaces the caller's tasks list in place, then rebuilds the board
     * dropdown without opening a picker, which also fetches types and priorities for the settled
     * board.
     */
    override fun getTaskList(list: List<MobileTaskBoard>?, errorModel: ErrorModel?) {
        val ls = ArrayList<MobileTaskBoard>()
        ls.addAll(list.orDefault())
        tasks.clear()
        tasks.addAll(ls)
        // This local tasks shadows the field for the rest of the method.
        val tasks = setGroupedTaskBoardToDropDown()
        setTaskBoardToDropDownList(tasks, false)

    }

    /**
     * Runs for each createTask result while taskToSave is set, and only while attached. On success
     * it clears the photos, subject and description but keeps every dropdown pick, then asks the
     * caller to refresh. On failure it lists the errors.
     */
    override fun responseFromCreateTask(assetTaskItem: AssetTaskItem?, errorModel: ErrorModel?) {
        if (isAdded)
            requireActivity().runOnUiThread {
                (activity as MainActivity).isLoading(false)
                if (assetTaskItem != null) {
                    showBanner(getString(R.string.saved_success), true)
                    imageList.clear()
                    viewBinding.subjectView.subtitle = ""
                    viewBinding.descriptionView.subtitle = ""
                    updateImageList(imageList)
                    refreshListener.onRefresh()
                } else
                    showErrorMessage(errorModel.orDefault())
            }
    }

    /**
     * Copies the incoming list before the cache is cleared, so the cache stays intact if it was
     * passed in itself. The picker opens only for a tap-started fetch.
     */
    override fun resposneFromAssignee(
        list: List<TaskBoardAssigneeFilter>?, errorModel: ErrorModel?,
        isFieldNotSelected: Boolean
    ) {
        val nlist = ArrayList<TaskBoardAssigneeFilter>()
        nlist.addAll(list.orDefault())
        taskAssignees.clear()
        taskAssignees.addAll(nlist)
        setAssigneeDropDown(taskAssignees, isFieldNotSelected)
    }

    /**
     * Stores the fetched versions the same way; setVersionFromDropDown opens the picker only when
     * isFieldNotSelected is true.
     */
    override fun responseFromGetTaskVersions(
        list: List<TaskBoardParentTask>?, errorModel: ErrorModel?,
        isFieldNotSelected: Boolean
    ) {
        val nlist = ArrayList<TaskBoardParentTask>()
        nlist.addAll(list.orDefault())
        versionList.clear()
        versionList.addAll(nlist)
        setVersionFromDropDown(versionList, isFieldNotSelected)
    }

    /**
     * versionList is filled by the version fetch that a tap on the field starts (VersionClickListener).
     */
    fun setVersionFromDropDown(
        versionList: ArrayList<TaskBoardParentTask>?,
        isFieldNotSelected: Boolean
    ) {
        // Marks only the entry whose id matches the current version; a null pick matches nothing.
        // No default is chosen, so a version must be picked before createTask will save.
        val list = ArrayList<Dropdown>()
        versionList?.forEachIndexed { index, entityDetail ->
            val dropdownStatus = if (versionDropDownType?.id == entityDetail?.id.orEmpty())
                DropdownStatus(index, true)
            else null
            list.add(
                Dropdown(
                    entityDetail?.id.orEmpty(), entityDetail?.name.orEmpty(),
                    dropdownStatus
                )
            )
        }

        if (isFieldNotSelected)
            setDropDownDataAndFrag(list, EnumAssetDropDownType.VERSION_TYPE)
    }

    /**
     * Component results are not used by this form.
     */
    override fun responseFromGetTaskComponents(
        list: List<TaskComponent>?, errorModel: ErrorModel?,
        isFieldNotSelected: Boolean
    ) {

    }

    /**
     * Resets the location, type and priority picks, photos and errors while still attached. It
     * stops location updates so no more fixes reach this fragment, then notifies
     * backPressInterface.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isAdded) {
            latitude = 0.0
            longitude = 0.0
            priorityTaskdropDownType = null
            taskTypedropDownType = null
            imageList.clear()
            clearErrors()
        }
        mLocationManager?.removeUpdates(this)
        backPressInterface.onBackPress()
    }

    /**
     * Runs the same cleanup as onDestroyView but without the isAdded check. When both run,
     * backPressInterface.onBackPress is called once from each.
     */
    override fun onDestroy() {

        latitude = 0.0
        longitude = 0.0
        priorityTaskdropDownType = null
        taskTypedropDownType = null
        imageList.clear()
        clearErrors()
        mLocationManager?.removeUpdates(this)
        backPressInterface.onBackPress()
        super.onDestroy()
    }

    /**
     * Copies before replacing the weight cache, then builds the weight dropdown.
     */
    override fun responseFromGetTaskWeights(
        list: List<CreateTaskBoardTaskType>?, errorModel: ErrorModel?,
        isFieldNotSelected: Boolean
    ) {
        val nlist = ArrayList<CreateTaskBoardTaskType>()
        nlist.addAll(list.orDefault())
        taskWeights.clear()
        taskWeights.addAll(nlist)
        setTypeWeightsToDropDown(taskWeights, isFieldNotSelected)
    }

    /**
     * While no weight is picked, the first entry becomes the pick and is the only one marked
     * selected; otherwise no entry carries a status, and the picker gets the current pick from
     * getPreviousItem. Example: weights W1 and W2 with nothing picked store W1 and mark only W1.
     */
    private fun setTypeWeightsToDropDown(
        taskWeights: java.util.ArrayList<CreateTaskBoardTaskType>?,
        fieldNotSelected: Boolean
    ) {
        val list = ArrayList<Dropdown>()
        taskWeights?.forEachIndexed { index, task ->
            var dropdownStatus: DropdownStatus? = null
            if (taskBoardDropDownWeightsType == null) {
                taskBoardDropDownWeightsType =
                    Dropdown(task.id.orEmpty(), task.name.orEmpty(),
                        DropdownStatus(index, false)
                    )
                dropdownStatus = DropdownStatus(index, true)
            }
            list.add(
                Dropdown(
                    task.id.orEmpty(), task.name.orEmpty(),
                    dropdownStatus
                )
            )
        }

        if (fieldNotSelected)
            setDropDownDataAndFrag(list, EnumAssetDropDownType.WEIGHT_TYPE)
    }

    /**
     * Same default rule as weights: the first assignee becomes the pick only while none is chosen.
     * The picker opens only for a tap-started fetch.
     */
    private fun setAssigneeDropDown(
        list: List<TaskBoardAssigneeFilter?>,
        isFieldNotSelected: Boolean
    ) {
        val ls = ArrayList<Dropdown>()
        list.forEachIndexed { index, entityDetail ->
            var dropdownStatus: DropdownStatus? = null
            if (taskBoardDropDownAssigneeType == null) {
                taskBoardDropDownAssigneeType =
                    Dropdown(entityDetail?.id.orEmpty(), entityDetail?.name.orEmpty(), DropdownStatus(index,
                            false))
                dropdownStatus = DropdownStatus(index, true)

            }

            ls.add(
                Dropdown(
                    entityDetail?.id.orEmpty(), entityDetail?.name.orEmpty(),
                    dropdownStatus
                )
            )
        }
        if (isFieldNotSelected) {
            setDropDownDataAndFrag(ls, EnumAssetDropDownType.ASSIGNEE)
        }
    }

    /**
     * Copies before replacing the reporter cache, then builds its dropdown.
     */
    override fun resposneFromReportedBy(
        list: List<TaskBoardAssigneeFilter>?, errorModel: ErrorModel?,
        isFieldNotSelected: Boolean
    ) {
        val nlist = ArrayList<TaskBoardAssigneeFilter>()
        nlist.addAll(list.orDefault())
        taskReportedBy.clear()
        taskReportedBy.addAll(nlist)
        setReportedByDropDown(taskReportedBy, isFieldNotSelected)
    }

    /**
     * The first reporter becomes the pick only while none is chosen; later fetches leave the pick
     * alone.
     */
    private fun setReportedByDropDown(
        list: List<TaskBoardAssigneeFilter>,
        isFieldNotSelected: Boolean
    ) {
        val ls = ArrayList<Dropdown>()
        list.forEachIndexed { index, param ->
            var dropdownStatus: DropdownStatus? = null
            if (taskBoardDropDownReportedByType == null) {
                taskBoardDropDownReportedByType =
                    Dropdown(param.id.orEmpty(), param.name.orEmpty(), DropdownStatus(index, false))
                dropdownStatus = DropdownStatus(index, true)

            }
            ls.add(
                Dropdown(
                    param.id.orEmpty(), param.name.orEmpty(),
                    dropdownStatus
                )
            )
        }
        if (isFieldNotSelected) {
            setDropDownDataAndFrag(ls, EnumAssetDropDownType.REPORTED_BY_TYPE)
        }
    }

    /**
     * Both fields are always checked, because isValid sits after the call in the && expression.
     * With both blank, two messages are shown and false is returned.
     */
    private fun isDataValid(): Boolean {
        var isValid = isValidField(
            taskTypedropDownType?.id,
            getString(R.string.taskTypeEmptyMsg)
        )

        isValid = isValidField(
            priorityTaskdropDownType?.id,
            getString(R.string.priorityTaskEmptyMsg)
        ) && isValid
        return isValid
    }

    /**
     * A null or blank id adds msg to the error list and fails the check.
     */
    private fun isValidField(id: String?, msg: String): Boolean {
        return if (id.isNotStringNullAndBlank()) true else {
            setErrorView(msg)
            false
        }
    }

    /**
     * Stores the item first, which arms the result observers. With photos, the view model uploads
     * them for the item's board and the upload observer then calls responseForUploadFile. Without
     * photos, the task is created at once.
     */
    private fun uploadFile(item: AssetTaskItem) {
        taskToSave = item
        if (imageList.isNotEmpty()) {
            // No upload is sent when the item has no board id.
            item.taskBoardId?.let { createTaskBoardiewModel.uploadFile(imageList, it) }
        } else {
            createTaskBoardiewModel.createTask(item)
        }
    }

    /**
     * The save's results are observed once per view. Until this form saves, taskToSave is null and
     * the values an earlier form's save left in the activity's view model are passed over.
     */
    private fun observeSaveResults() {
        // Each new upload list is wrapped as Files with no error and handed on with the pending
        // item.
        createTaskBoardiewModel.uploadFileList.observe(
            viewLifecycleOwner,
            { files ->
                taskToSave?.let { responseForUploadFile(it, Files(files, null)) }
            }
        )
        createTaskBoardiewModel.uploadFileListErrorModel.observe(
            viewLifecycleOwner,
            { errorModel ->
                if (taskToSave != null) {
                    UIHelper().showBanner(errorModel.orDefault().Message, false)
                    errorModel?.Errors?.forEach {
                        setErrorView(it.value?.first())
                    }
                }
            }
        )
        createTaskBoardiewModel.assetsTaskItem.observe(viewLifecycleOwner, { assetTaskItem ->
            if (taskToSave != null) responseFromCreateTask(assetTaskItem, null)
        })
        createTaskBoardiewModel.assetsTaskItemErrorMOdel.observe(
            viewLifecycleOwner,
            { errorModel ->
                if (taskToSave != null) {
                    UIHelper().showBanner(errorModel.orDefault().Message, false)
                    errorModel?.Errors?.forEach {
                        setErrorView(it.value?.first())
                    }
                }
            })
    }

    /**
     * An empty or missing file list ends loading and shows the error message. Otherwise each
     * returned value becomes one FileSimpleModel attachment, and the task is created; that result
     * reaches responseFromCreateTask. Example: two uploaded files give two attachments.
     */
    override fun responseForUploadFile(
        assetTaskItem: AssetTaskItem,
        files: Files?
    ) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                if ((files?.files.isNullOrEmpty())) {
                    (activity as MainActivity).isLoading(false)
                    showBanner(files?.error?.Message, false)
                    setErrorView(files?.error?.Message)
                } else {
                    val list = ArrayList<FileSimpleModel>()
                    files?.files?.forEach {
                        list.add(FileSimpleModel(it, null, null, null, null))
                    }
                    assetTaskItem.attachments = list.toList()
                    createTaskBoardiewModel.createTask(assetTaskItem)
                }

            }
        }
    }

    /**
     * Copies before clearing, because taps pass taskList itself. The list is sorted by name before
     * the dropdown is built, so the default and the picker order follow name order.
     */
    override fun responseFromGetTask(
        list: List<CreateTaskBoardTaskType>?, errorModel: ErrorModel?,
        isFieldNotSelected: Boolean
    ) {
        if (isAdded) requireActivity().runOnUiThread {
            val ls = ArrayList<CreateTaskBoardTaskType>()
            ls.addAll(list.orDefault())
            taskList.clear()
            taskList.addAll(ls)
            if (taskList != null)
                setTaskToDropDownList(taskList.sortedWith(compareBy { it.name }).orDefault(), isFieldNotSelected)
            else
                showErrorMessage(errorModel.orDefault())
        }
    }

    /**
     * Same as task types. Example: priorities named "Low" and "High" are sorted to "High", "Low",
     * so "High" becomes the default.
     */
    override fun responseFromGetTaskPriority(
        list: List<CreateTaskBoardTaskPriority>?, errorModel: ErrorModel?,
        isFieldNotSelected: Boolean
    ) {
        if (isAdded) requireActivity().runOnUiThread {
            val ls = ArrayList<CreateTaskBoardTaskPriority>()
            ls.addAll(list.orDefault())
            taskPriorityList.clear()
            taskPriorityList.addAll(ls.orDefault())
            if (taskPriorityList != null)
                setPriorityTaskToDropDownList(
                    taskPriorityList.sortedWith(compareBy { it.name }).orDefault(),
                    isFieldNotSelected
                )
            else
                showErrorMessage(errorModel.orDefault())
        }
    }

    /**
     * Builds the board dropdown, settles the selected board and its template, then refetches task
     * types and priorities for that template without a picker. A tap (isFileNotSelected true) then
     * opens the grouped, searchable board picker; otherwise only the board name is shown.
     */
    fun setTaskBoardToDropDownList(list: List<Dropdown?>, isFileNotSelected: Boolean) {
        val ls = ArrayList<Dropdown>()
        list.forEachIndexed { index, element ->
            // the group title is shown only on the first board of each group
            val title =
                if (index == 0) element?.title
                else if (index > 0 && list[index - 1]?.title != list[index]?.title) element?.title
                else null
            var dropdownStatus: DropdownStatus? = null
            // On a non-tap build, the board whose id equals boardId becomes the pick, even if
            // index 0 was already taken as the default. Example: a boardId matching the third
            // entry makes the third entry the pick.
            if (boardId == list[index]?.id && !isFileNotSelected) {
                dropdownStatus = DropdownStatus(index, true)
                taskBoardTemplateId = tasks.firstOrNull { it.id == element?.id }?.taskBoardTemplateId.orEmpty()
                taskBoardDropDownType =
                    Dropdown(
                        element?.id.orEmpty(),
                        element?.value.orEmpty(), DropdownStatus(index, true), title
                    )
            }
            // Falls back to the first board while none is picked.
            if (taskBoardDropDownType == null && index == 0) {
                taskBoardTemplateId = tasks.firstOrNull { it.id == element?.id }?.taskBoardTemplateId.orEmpty()
                taskBoardDropDownType =
                    Dropdown(
                        element?.id.orEmpty(),
                        element?.value.orEmpty(), DropdownStatus(index, true), title
                    )
                dropdownStatus = DropdownStatus(index, true)
            }
            ls.add(
                Dropdown(
                    element?.id.orEmpty(), element?.value.orEmpty(),
                    dropdownStatus, title
                )
            )
        }
        // Runs on every build, including taps that only open the picker.
        createTaskBoardiewModel.setTaskBoardTaskTypesData(taskBoardTemplateId, false)
        // Old observers are removed before new ones are added. Observing again with a new lambda
        // would add another observer, and each result would be handled once per call.
        createTaskBoardiewModel.taskBoardTaskTypeList.removeObservers(viewLifecycleOwner)
        createTaskBoardiewModel.taskBoardTaskTypeList.observe(
            viewLifecycleOwner,
            { taskTypes ->
                responseFromGetTask(taskTypes, null, taskTypesPickerRequested)
                taskTypesPickerRequested = false
            })
        createTaskBoardiewModel.taskBoardTaskTypeErrorModel.removeObservers(viewLifecycleOwner)
        createTaskBoardiewModel.taskBoardTaskTypeErrorModel.observe(
            viewLifecycleOwner,
            { errorModel ->
                UIHelper().showBanner(errorModel.orDefault().Message, false)
                errorModel?.Errors?.forEach {
                    setErrorView(it.value?.first())
                }
            })
        createTaskBoardiewModel.setTaskPrioritiesData(
            taskBoardTemplateId,
            false
        )
        createTaskBoardiewModel.taskBoardTaskPriorityList.removeObservers(viewLifecycleOwner)
        createTaskBoardiewModel.taskBoardTaskPriorityList.observe(
            viewLifecycleOwner,
            { priorities ->
                responseFromGetTaskPriority(priorities, null, prioritiesPickerRequested)
                prioritiesPickerRequested = false
            })
        createTaskBoardiewModel.taskBoardTaskPriorityErrorModel.removeObservers(viewLifecycleOwner)
        createTaskBoardiewModel.taskBoardTaskPriorityErrorModel.observe(
            viewLifecycleOwner,
            { errorModel ->
                UIHelper().showBanner(errorModel.orDefault().Message, false)
                errorModel?.Errors?.forEach {
                    setErrorView(it.value?.first())
                }
            })
        // Example: a tap opens the picker with group titles; the first load just writes the chosen
        // board's name into the field.
        if (isFileNotSelected)
            setDropDownDataAndFrag(
                ls, EnumAssetDropDownType.TASK_BOARD_TYPE, true,
                true
            )
        else viewBinding.taskBoardView.subtitle = taskBoardDropDownType?.value.orEmpty()
    }

    /**
     * Sets a default task type only while none is picked, and writes it into the field. The
     * entries keep the order they were given.
     */
    fun setTaskToDropDownList(
        taskList: java.util.ArrayList<CreateTaskBoardTaskType>?,
        isFieldNotSelected: Boolean
    ) {
        val ls = ArrayList<Dropdown>()
        taskList?.forEachIndexed { index, entityDetail ->
            var dropdownStatus: DropdownStatus? = null
            if (taskTypedropDownType == null && index == 1) {
                taskTypedropDownType = Dropdown(
                    entityDetail?.id.orEmpty(), entityDetail?.name.orEmpty(),
                    DropdownStatus(index, true)
                )
                dropdownStatus = DropdownStatus(index, true)
                viewBinding.taskView.subtitle = taskTypedropDownType?.value.orEmpty()
            }
            ls.add(
                Dropdown(
                    entityDetail?.id.orEmpty(), entityDetail?.name.orEmpty(),
                    dropdownStatus
                )
            )
        }
        if (isFieldNotSelected)
            setDropDownDataAndFrag(ls, EnumAssetDropDownType.ASSET_TASK_TYPE)
    }

    /**
     * Sets the first priority as the default only while none is picked, and writes it into the
     * field.
     */
    fun setPriorityTaskToDropDownList(
        taskList: java.util.ArrayList<CreateTaskBoardTaskPriority>?,
        isFieldNotSelected: Boolean
    ) {
        val ls = ArrayList<Dropdown>()
        taskList?.forEachIndexed { index, entityDetail ->
            var dropdownStatus: DropdownStatus? = null

            if (priorityTaskdropDownType == null && index == 0) {
                priorityTaskdropDownType = Dropdown(
                    entityDetail?.id.orEmpty(), entityDetail?.name.orEmpty(),
                    DropdownStatus(index, true)
                )
                viewBinding.taskPriorityView.subtitle = priorityTaskdropDownType?.value.orEmpty()

                dropdownStatus = DropdownStatus(index, true)
            }
            ls.add(
                Dropdown(
                    entityDetail?.id.orEmpty(), entityDetail?.name.orEmpty(),
                    dropdownStatus
                )
            )
        }
        if (isFieldNotSelected)
            setDropDownDataAndFrag(ls, EnumAssetDropDownType.ASSET_TASK_PRIORITY)
    }

    /**
     * Adds fragment into R.id.container through FragmentHelper on the parent fragment manager,
     * under key.
     */
    fun setFrag(fragment: Fragment, key: String) {
        FragmentHelper(parentFragmentManager).addFragment(R.id.container, fragment, key)
    }

    /**
     * Gives the id of the current pick for a picker type so the picker can show it. Types not
     * listed give "".
     */
    private fun getPreviousItem(dropDownType: EnumAssetDropDownType): String? {
        val id = when (dropDownType) {
            EnumAssetDropDownType.ASSIGNEE -> taskBoardDropDownAssigneeType?.id
            EnumAssetDropDownType.REPORTED_BY_TYPE -> taskBoardDropDownReportedByType?.id
            EnumAssetDropDownType.TASK_BOARD_TYPE -> taskBoardDropDownType?.id
            EnumAssetDropDownType.ASSET_TASK_TYPE -> taskTypedropDownType?.id
            EnumAssetDropDownType.ASSET_TASK_PRIORITY -> priorityTaskdropDownType?.id
            EnumAssetDropDownType.WEIGHT_TYPE -> taskBoardDropDownWeightsType?.id
            EnumAssetDropDownType.VERSION_TYPE -> versionDropDownType?.id
            else -> ""
        }
        return id
    }


    /**
     * Matches the picker by the enum name passed in setDropDownDataAndFrag; nothing happens once
     * the fragment is detached.
     */
    override fun onDropdownItemSelected(dropDownType: String, item: Dropdown) {
        if (isAdded) {
            if (dropDownType == EnumAssetDropDownType.VERSION_TYPE.name) {
                versionDropDownType = item
                viewBinding.versionDropDownView.subtitle = versionDropDownType?.value.orDefault()

            } else if (dropDownType == EnumAssetDropDownType.WEIGHT_TYPE.name) {
                taskBoardDropDownWeightsType = item
                viewBinding.weightDropDownView.subtitle = taskBoardDropDownWeightsType?.value.orDefault()

            } else if (dropDownType == EnumAssetDropDownType.REPORTED_BY_TYPE.name) {
                taskBoardDropDownReportedByType = item
                viewBinding.reporterNameView.subtitle = taskBoardDropDownReportedByType?.value.orDefault()

            } else if (dropDownType == EnumAssetDropDownType.ASSIGNEE.name) {
                taskBoardDropDownAssigneeType = item
                viewBinding.assigneeDropDownView.subtitle = taskBoardDropDownAssigneeType?.value.orDefault()

            } else if (dropDownType == EnumAssetDropDownType.TASK_BOARD_TYPE.name) {
                taskBoardDropDownType = item
                viewBinding.taskBoardView.subtitle = taskBoardDropDownType?.value.orEmpty()
                val templateId = tasks.firstOrNull { it.id == item.id }?.taskBoardTemplateId.orEmpty()
                // Switching to a board with another template drops the type, priority and weight
                // picks and the type and priority caches. It then refetches types and priorities
                // without a picker, which sets new defaults. Boards that share a template keep
                // every pick.
                if (templateId != taskBoardTemplateId) {
                    taskBoardTemplateId = templateId
                    taskTypedropDownType = null
                    priorityTaskdropDownType = null
                    viewBinding.taskView.subtitle = ""
                    viewBinding.taskPriorityView.subtitle = ""
                    taskList.clear()
                    taskPriorityList.clear()
                    taskBoardDropDownWeightsType = null
                    viewBinding.weightDropDownView.subtitle = ""
                    createTaskBoardiewModel.setTaskBoardTaskTypesData(taskBoardTemplateId, false)
                    createTaskBoardiewModel.setTaskPrioritiesData(taskBoardTemplateId, false)
                }

            } else if (dropDownType == EnumAssetDropDownType.ASSET_TASK_TYPE.name) {
                taskTypedropDownType = item
                viewBinding.taskView.subtitle = taskTypedropDownType?.value.orEmpty()

            } else if (dropDownType == EnumAssetDropDownType.ASSET_TASK_PRIORITY.name) {
                priorityTaskdropDownType = item
                viewBinding.taskPriorityView.subtitle = priorityTaskdropDownType?.value.orEmpty()

            }
        }

    }

    /**
     * Creates a new PermissionHelpers each time. The outcome returns through
     * performOperationAfterPermission or performOperationAfterPermissionDenied. The check runs
     * only on API 23 and later.
     */
    private fun setPermissionHelpersForLocation() {
        permissionHelpers = PermissionHelpers(
            activity as MainActivity, permissionForLocation,
            EPermission.LOCATION_PERMISSION, this
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionHelpers.checkPermissionsForLoginActivity()
        }
    }

    /**
     * Photo grid with three columns, backed by imageList.
     */
    private fun setImageRC() {
        multiFileAdapter = MultiFileAdapter(requireContext(), imageList, this)
        viewBinding.imageRV.adapter = multiFileAdapter
        viewBinding.imageRV.layoutManager = GridLayoutManager(context, 3)
    }

    /**
     * Only proceeds when the device reports some camera; otherwise a debug toast is shown.
     */
    private fun captureImg() {
        val pm = context?.packageManager
        if (pm?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) == true) {
            (activity as MainActivity).isCameraFlow = true
            ImageHelper(
                activity as MainActivity, this,
                this
            ).captureImage()
        } else {
            ToastHelpers().debug(requireContext(), getString(R.string.camera_not_available))
        }
    }

    /**
     * Only the location request code is handled; its results go to the PermissionHelpers created
     * last.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            KInt.LOCATION_PERMISSION_CODE -> {
                permissionAction(grantResults)
            }
        }
    }

    /**
     * Only the first result is read. An empty array, as after a cancelled request, counts as
     * denied.
     */
    private fun permissionAction(grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionHelpers.onPermissionGranted()
        } else {
            permissionHelpers.onPermissionRevoked()
        }
    }

    override fun onBackPress() {
        // Restores this form's toolbar.
        setToolbar()
    }

    /**
     * Writes the address and, on the next line, the coordinates in parentheses, rounded by
     * round(6). If rounding throws, the raw doubles are written instead. Every location outcome
     * ends here, so the text follows the stored fields.
     */
    private fun initView() {
        viewBinding.latitudeLongitudeTV.subtitle = ""
        viewBinding.latitudeLongitudeTV.subtitle = address
        try {
            viewBinding.latitudeLongitudeTV.subtitle =
                viewBinding.latitudeLongitudeTV.subtitle + "\n" + "(" + latitude.round(6).toString() + ", " +
                        longitude.round(6).toString() + ")"
        } catch (e: Exception) {
            viewBinding.latitudeLongitudeTV.subtitle =
                viewBinding.latitudeLongitudeTV.subtitle + "\n" + "(" + latitude.toString() + ", " + longitude.toString() + ")"
        }

    }

    /**
     * Prefers GPS, falling back to the network provider when GPS is off. Without either permission
     * it only refreshes the text. Otherwise it subscribes for updates at most every 100 ms and 10
     * m, and uses the passive provider's last fix at once if there is one. With no cached fix, it
     * asks Play services to turn on high-accuracy location. Any exception only refreshes the text.
     */
    private fun askForLocation() {
        try {
            mLocationManager =
                context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            var providerName = LocationManager.GPS_PROVIDER
            if (!gpsEnabled) {
                providerName = LocationManager.NETWORK_PROVIDER
            }
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                initView()
            } else {

                mLocationManager?.requestLocationUpdates(
                    providerName,
                    100,
                    10f, this
                )

                // The passive provider returns a cached fix from any source without starting a new
                // lookup.
                val loc: Location? = mLocationManager?.getLastKnownLocation(
                    LocationManager.PASSIVE_PROVIDER
                )
                if (loc != null) {
                    fetchDeviceLocation(loc)
                } else if (gpsEnabled) {
                    enableGPSAutoMatically()
                    print("gps on but location empty")
                } else {
                    enableGPSAutoMatically()
                }


            }
        } catch (e: java.lang.Exception) {
            initView()
            print(e)
        }
    }

    /**
     * Code 1000 pairs with the settings dialog in enableGPSAutoMatically. Either outcome only
     * refreshes the text, since fixes arrive through onLocationChanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {  // this is for enable the gps
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data!!.getStringExtra("result")
                    initView()
                }
                Activity.RESULT_CANCELED -> initView()

            }

        }
    }

    /**
     * Stores the fix and reverse-geocodes it to at most one address. A geocoder IOException or an
     * empty result leaves the address empty. Blank parts are dropped and the rest joined with ",
     * ", with the postal code last in parentheses. Example: parts A and B with postal code P give
     * "A, B, (P)".
     */
    private fun fetchDeviceLocation(location: Location?) {
        val geocoder = Geocoder(VaultApplication.appContext, Locale.getDefault())
        val addresses = try {
            geocoder.getFromLocation(
                location?.latitude ?: 0.0,
                location?.longitude ?: 0.0, 1
            )
        } catch (e: IOException) {
            null
        }
        latitude = location?.latitude.orDefault()
        longitude = location?.longitude.orDefault()
        // Updates stop after the first fix, so each lookup stores one position.
        mLocationManager?.removeUpdates(this)
        val address = addresses?.firstOrNull()
        if (address == null) {
            // this@ names the field, because the local address shadows it.
            this@CreateTaskBoardFragment.address = ""
            initView()
            return
        }
        val postalCode = address.postalCode?.let { "($it)" }

        this@CreateTaskBoardFragment.address = listOf(
            address.premises,
            address.subThoroughfare,
            address.thoroughfare,
            address.subLocality,
            address.locality,
            address.adminArea,
            address.countryName,
            postalCode
        ).filter { element ->
            element.isNotStringNullAndBlank()
        }.joinToString(", ")
        initView()
    }

    /**
     * A granted location permission starts the lookup; other codes are ignored.
     */
    override fun performOperationAfterPermission(code: Int) {
        when (code) {
            EPermission.LOCATION_PERMISSION.value -> askForLocation()
        }
    }

    override fun performOperationAfterPermissionDenied() {
        // With permission denied, only the stored text is shown.
        initView()
    }

    override fun setImage(uri: Uri) {
        // The newest photo goes first in the grid. The scroll is posted so it runs after the
        // current update pass has placed the new item.
        if (uri != null) {
            imageList.add(0, uri)
            updateImageList(imageList)
            viewBinding.nestedScrollView.post { viewBinding.nestedScrollView.fullScroll(View.FOCUS_DOWN) }
        } else
            setErrorView("Something went wrong in capturing photo.Please try again")


    }

    override fun onZoom(uri: Uri) {
        if (uri != null) {
            // Opens the photo full size in a DocumentReaderFragment over the container, tagged
            // "doc".
            val fragment =
                DocumentReaderFragment(
                    true,
                    this, false, null, null, uri
                )
            FragmentHelper(parentFragmentManager).addFragment(R.id.container, fragment, "doc")

        }
    }

    override fun onRemove(uri: Uri) {
        // Removes the first equal URI, then refreshes the grid.
        imageList.remove(uri)
        updateImageList(imageList)

    }

    override fun onClick(position: Int, uri: Uri) {

    }

    override fun onLocationChanged(location: Location) {
        // Each fix from the location manager is geocoded and stored; fetchDeviceLocation then
        // stops further updates.
        fetchDeviceLocation(location)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        // Provider status changes only refresh the text.
        initView()
    }

    override fun onProviderEnabled(provider: String) {
        // Re-enabling a provider restarts the lookup.
        askForLocation()
    }

    override fun onProviderDisabled(provider: String) {

    }

    override fun onConnected(connectionHint: Bundle?) {
        // Called when the Play services client from enableGPSAutoMatically connects; it only
        // refreshes the text.
        initView()
    }

    override fun onConnectionSuspended(cause: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    override fun onDropdownItemSelected(item: Dropdown) {

    }

    override fun onGridClick(position: Int, item: Component) {

    }

    override fun onErrorClick() {
        // Tapping the error list hands its view to UIHelper.removeErrorView.
        customErrorRecyclerView?.errorRecyclerView?.let {
            UIHelper().removeErrorView(it)
        }
    }

    /**
     * Empties the messages and hides the list. errorAdapter must already exist, so setErrorView()
     * has to have run first.
     */
    private fun clearErrors() {
        errorList.clear()
        errorAdapter.updateList(errorList)
        customErrorRecyclerView?.errorRecyclerView?.setViewVisibility(false)
    }

    /**
     * Inflates the error list once and puts it first in the root layout, then binds a new adapter
     * over errorList. Later calls reuse the inflated view but create a fresh adapter.
     */
    private fun setErrorView() {
        if (customErrorRecyclerView == null)
            customErrorRecyclerView = ErrorRecyclerViewBinding.inflate(LayoutInflater.from(context), viewBinding.root, false).also { viewBinding.root.addView(it.root, 0) }
        errorListView = customErrorRecyclerView?.errorRecyclerView!!
        errorAdapter = ErrorListAdapter(requireContext(), errorList, this)
        errorListView.adapter = errorAdapter
        errorListView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Null and empty messages are ignored, and a message already listed is not added again.
     * Example: adding "X" twice leaves one "X". The list is shown while it has entries.
     */
    fun setErrorView(errorMsg: String?) {
        errorMsg?.let {
            if (it.isNotEmpty()) {
                if (!errorList.contains(errorMsg))
                    errorList.add(errorMsg)
                errorAdapter.updateList(errorList.orDefault())
                customErrorRecyclerView?.errorRecyclerView?.setViewVisibility(errorList.isNotEmpty())
            }
        }
    }

    /**
     * Shows the first message of each field error. The general Message is used only when there are
     * no field errors.
     */
    private fun showErrorMessage(errorModel: ErrorModel) {
        errorModel.Errors?.forEach {
            setErrorView(it.value?.first())
        }
        if (errorModel.Errors.isNullOrEmpty())
            setErrorView(errorModel.Message)
    }

    /**
     * Builds and connects a Play services client, then checks settings for a high-accuracy request
     * with a 30000 ms interval and a 5000 ms fastest interval. SUCCESS only refreshes the text.
     * RESOLUTION_REQUIRED shows the system dialog with request code 1000, which onActivityResult
     * handles. The client is disconnected once the result arrives.
     */
    private fun enableGPSAutoMatically() {
        var googleApiClient: GoogleApiClient? = null
        googleApiClient =
            GoogleApiClient.Builder(VaultApplication.appContext).addApi(
                LocationServices.API
            )
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build()
        googleApiClient.connect()

        val locationRequest: LocationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 30 * 1000.toLong()
        locationRequest.fastestInterval = 5 * 1000.toLong()
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        builder.setAlwaysShow(true)
        val result: PendingResult<LocationSettingsResult> =
            LocationServices.SettingsApi.checkLocationSettings(
                googleApiClient,
                builder.build()
            )
        result.setResultCallback { result ->
            val status: Status = result.status
            googleApiClient?.disconnect()
            result.locationSettingsStates
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> {
                    initView()
                }
                // If the dialog cannot be started, nothing else happens.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    status.startResolutionForResult(
                        (activity as MainActivity),
                        1000
                    )
                } catch (e: IntentSender.SendIntentException) {
                }
            }
        }
    }

    /**
     * Pushes imageList to the adapter and shows the grid only while it holds photos.
     */
    fun CreateTaskBoardFragment.updateImageList(data: java.util.ArrayList<Uri>?) {
        if (data != null) {
            multiFileAdapter.updateItems(imageList)
            viewBinding.imageRV.setViewVisibility(imageList.isNotEmpty())
        }

    }

    /**
     * Runs on the UI thread, at once if already there. selectedItem comes from getPreviousItem,
     * and the type's name keys the pick back to onDropdownItemSelected. Search and grouping are
     * turned on only by the board picker's call.
     */
    private fun setDropDownDataAndFrag(
        dropDownList: ArrayList<Dropdown>,
        dropDownType: EnumAssetDropDownType, isSearchVisible: Boolean = false,
        isGrouped: Boolean = false
    ) {
        requireActivity().runOnUiThread {
            val selectedItem = getPreviousItem(dropDownType)
            val baseDropdownFragment = BaseDropdownFragment(
                dropDownType.name, dropDownType.title, selectedItem, dropDownList, this,
                isSearchVisible, isGrouped
            )
            // This fragment receives the pick, both through the constructor argument and this
            // handler.
            baseDropdownFragment.addDropDownItemEventHandler(this)
            setFrag(baseDropdownFragment, "dropDownFrag")
        }

    }

}
