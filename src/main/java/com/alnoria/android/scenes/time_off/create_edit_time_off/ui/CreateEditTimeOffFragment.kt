/*
 * Runs the screen for creating a time-off request or editing an existing one, and receives the
 * results of the interactor calls back through a presenter. Setup links interactor, presenter and
 * router, then fills the form either with today's date or with the passed request, and fetches
 * types, day parts and users on demand. Picker fragments report back through
 * onDropdownItemSelected, which clears dependent selections so hours always follow the chosen type
 * and day part. Saving validates every field, turns the day-part label into a numeric id and
 * hours, stores the chosen subscriber ids in shared preferences, and sends either a create or an
 * edit call. A bottom sheet with search picks people to notify; tempUserList holds that selection,
 * and the list maps' isChecked flags are kept in step with it.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.orhanobut.logger.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentCreateTimeOffBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EAppSnackBarStatus
import com.alnoria.android.helpers.ESettingsDateFormat
import com.alnoria.android.helpers.EnumDayPartHours
import com.alnoria.android.helpers.EnumDayPartList
import com.alnoria.android.helpers.EnumTimeOffDropDownType
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.SnackBarHelper
import com.alnoria.android.helpers.ToastHelpers
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.isStringBlank
import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.roundToTwoDigits
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.dropdown.models.Dropdown
import com.alnoria.android.scenes.dropdown.models.DropdownStatus
import com.alnoria.android.scenes.dropdown.views.BaseDropdownFragment
import com.alnoria.android.scenes.dropdown.views.IDropdownGesture
import com.alnoria.android.scenes.time_off.create_edit_time_off.CreateTimeOffInteractor
import com.alnoria.android.scenes.time_off.create_edit_time_off.CreateTimeOffRouter
import com.alnoria.android.scenes.time_off.create_edit_time_off.adapter.GridAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.adapter.ModelKey
import com.alnoria.android.scenes.time_off.create_edit_time_off.adapter.NotifyUserListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.CreateTimeOffPresenter
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.DayPartModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.EditTimeOff
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.EditTimeOffItem
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NewTimeOff
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NewTimeOffItem
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListViewModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeModel
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.ETimeOffTab
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.TimeOffRefreshList
import com.alnoria.android.storage.login.DBOrganizationSystemPermissionModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Constructor arguments decide the mode: a null timeOffModel means a new request, and
 * isFromEditSection selects the edit flow with a required reason message. backPress is told when
 * the screen closes in create mode, fromDetailsBackPress when it closes from the details flow, and
 * refreshListener reloads the list after a successful save.
 */
class CreateEditTimeOffFragment(
    private val timeOffModel: TimeOffListViewModel? = null,
    private val refreshListener: TimeOffRefreshList? = null,
    private val backPress: OnBackPressInterface,
    private val isFromEditSection: Boolean,
    private val fromDetailsBackPress: OnBackPressInterface? = null
) : BaseFragment(), View.OnClickListener, IDropdownGesture, CreateTimeOffDisplayLogic,
    OnBackPressInterface, OnErrorClickListener {
    /**
     * Created in setupProperties, which must run before initializeView and setData because both
     * already issue interactor calls.
     */
    lateinit var interactor: CreateTimeOffInteractor
    lateinit var router: CreateTimeOffRouter
        private set
    private var _viewBinding: FragmentCreateTimeOffBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it after the binding is cleared
     * throws, which is why async callbacks check isAdded or _viewBinding first.
     */
    internal val viewBinding get() = _viewBinding!!
    private lateinit var snackBarHelper: SnackBarHelper
    private lateinit var errorListAdapter: ErrorListAdapter
    /**
     * Selections from the three pickers. Choosing a type clears the day part and hours, and
     * choosing a day part clears the hours, so an earlier combination is not carried into the
     * save.
     */
    internal var timeOffTypeDropDownItem: Dropdown? = null
    private var timeOffDayPartDropDownItem: Dropdown? = null
    private var timeOffHoursDropDownItem: Dropdown? = null
    /**
     * Shared by the type and day-part pickers: each response replaces or clears its contents
     * before its picker is opened.
     */
    private var dropdownList = arrayListOf<Dropdown>()
    private var timeOffTypeModelList = arrayListOf<TimeOffTypeModel>()
    private var errorList = arrayListOf<String>()
    private var employeeId: String? = ""

    private var id: String? = ""
    private var companyId: String? = ""
    /**
     * Maps each list row key to a user. After responseUsers it is the same map instance as
     * originalNotifyUserList; userFilter later points it at a filtered copy, so at times it holds
     * only the rows currently shown.
     */
    private var notifyUserList: MutableMap<ModelKey, NotifyUserModel?> = LinkedHashMap()
    private var originalNotifyUserList: MutableMap<ModelKey, NotifyUserModel?> = LinkedHashMap()
    private var isSearchFieldVisible: Boolean = false
    private var previousSelectedItem: String? = null

    /**
     * The users currently chosen to be notified; it feeds both grid adapters and becomes the
     * notificationSubscribers ids on save.
     */
    private var tempUserList = arrayListOf<NotifyUserModel>()

    private lateinit var notifyUserListAdapter: NotifyUserListAdapter
    private lateinit var gridAdapter: GridAdapter

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var bottomSheetLayout: LinearLayout

    private val dayPartModelList = arrayListOf<DayPartModel>()

    /**
     * Working-day hours of the selected time-off type, used as is for full and multi-day requests
     * and halved for the first or second part of a day.
     */
    private var officeWorkingHours = 0.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentCreateTimeOffBinding.inflate(inflater, container, false)
        setToolbar()
        notifyUserListAdapter = NotifyUserListAdapter(this, requireContext(), notifyUserList)
        viewBinding.messageView.isTextArea = true
        viewBinding.reasonMessageView.isTextArea = isFromEditSection
        setupProperties()
        snackBarHelper =
            SnackBarHelper(
                (activity as MainActivity).findViewById<LinearLayout>(R.id.activity_consent_layout),
                EAppSnackBarStatus.REFRESH
            )
        activity?.window?.setSoftInputMode(49)
        initializeView()
        // Fills the form from timeOffModel, or with today's date when it is null; this needs the
        // adapters and bottom sheet that initializeView has just set up.
        setData(timeOffModel)
        setTextWatcher()

        // Tapping the notify field opens the sheet fully and rebuilds its list; focus then moves
        // to the search input, and the result of that focus request is returned as whether the
        // touch was handled.
        viewBinding.searchPeopleNotifyText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    setUserListRecyclerView()
                }
                v?.onTouchEvent(event)
                return viewBinding.timeOffBottomSheetLayout.searchInputEt.requestFocus()
            }
        })
        // Touching the search input also expands the sheet, and the touch is still passed on so
        // the field handles it as usual.
        viewBinding.timeOffBottomSheetLayout.searchInputEt.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            v?.onTouchEvent(event) ?: true
        }
        // Bound to viewLifecycleOwner so the callback is removed with the view. It pops this
        // screen and then notifies the details flow when a request was passed in, otherwise the
        // list flow.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                    if (timeOffModel != null){
                        fromDetailsBackPress?.onBackPress()
                    }else {
                        backPress.onBackPress()
                    }
                }
            })

        return viewBinding.root
    }

    /**
     * Clicking an entry in the error list removes the error view through UIHelper.
     */
    override fun onErrorClick() {
        UIHelper().removeErrorView(viewBinding.errorView.errorRecyclerView)
    }

    /**
     * Success is signalled by timeOffItem being set: the list is reloaded, a banner shown and the
     * screen popped. An errorModel routes messages to fields, and a null result only clears the
     * loading state. The isAdded check drops responses that arrive after the fragment has left.
     */
    override fun responseResult(result: NewTimeOff?) {
        if (!isAdded) return
        if (result != null) {
            result.timeOffItem?.let {
                hideKeyboard()
                // Reloads the current year on the "my requests" tab so the new entry appears.
                refreshListener?.onRefresh(
                    ETimeOffTab.MY_REQUEST,
                    1,
                    DateHelper().getCurrentYear(),
                    true
                )
                showBanner(getString(R.string.saved_success), true)
                popFragment()
                backPress.onBackPress()
            }
            result.errorModel?.let { errorModel ->
                isLoading(false)
                showErrorMessage(errorModel)
            }
        } else {
            isLoading(false)
        }
    }

    /**
     * Like responseResult, but on success it pops back through the entry tagged timeOffDetailsNav,
     * inclusive, so the details screen closes together with this one.
     */
    override fun responseEditResult(result: EditTimeOff?) {
        if (!isAdded) return
        if (result != null) {
            result.timeOffItem?.let {

                refreshListener?.onRefresh(
                    ETimeOffTab.MY_REQUEST,
                    1,
                    DateHelper().getCurrentYear(),
                    true
                )
                showBanner(getString(R.string.saved_success), true)
                parentFragmentManager.popBackStack(
                    "timeOffDetailsNav",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                backPress.onBackPress()
            }
            result.errorModel?.let { errorModel ->
                isLoading(false)
                showErrorMessage(errorModel)
            }
        } else {
            isLoading(false)
        }
    }

    /**
     * Routes each server error to a form field by its key, tested in order: RequestMessage,
     * ResponseMessage, keys containing TimeOffType or first messages containing type, keys
     * containing Date, then Day; anything else goes to the general error list. A key DateFrom, for
     * example, lands on the from-date field because Date is tested before Day. Fields with no
     * message get the generic errorMsg string.
     */
    private fun showErrorMessage(errorModel: ErrorModel) {
        clearErrors()
        isLoading(false)
        try {
            if ((errorModel.Errors?.size ?: 0) > 0) {
                errorModel.Errors?.forEach { (k, v) ->
                    when {
                        k == "RequestMessage" -> viewBinding.messageView.errorString = (
                            v?.firstOrNull() ?: getString(
                                R.string.errorMsg
                            )
                        )
                        k == "ResponseMessage" -> viewBinding.reasonMessageView.errorString = (
                            v?.firstOrNull() ?: getString(
                                R.string.errorMsg
                            )
                        )
                        // Tested before Date and Day, so a key containing both TimeOffType and
                        // Date goes to the type field.
                        k?.contains("TimeOffType") == true || v?.firstOrNull()
                            ?.contains("type") == true -> viewBinding.timeOffTypeView.errorString = (
                            v?.firstOrNull() ?: getString(
                                R.string.errorMsg
                            )
                        )
                        k?.contains("Date") == true -> viewBinding.fromDateView.errorString = (
                            v?.firstOrNull() ?: getString(
                                R.string.errorMsg
                            )
                        )
                        k?.contains("Day") == true -> viewBinding.timeOffDayPartView.errorString = (
                            v?.firstOrNull() ?: getString(
                                R.string.errorMsg
                            )
                        )
                        else -> setErrorView(v?.firstOrNull())
                    }
                    // Runs for every error entry so the adapter shows each general error as it is
                    // added.
                    errorListAdapter.updateList(errorList)
                }
            } else {
                // With no per-field errors only the top-level Message is shown; the catch below
                // uses the same fallback if routing throws.
                setErrorView(errorModel.orDefault().Message.orDefault())
            }
        } catch (e: Exception) {
            setErrorView(errorModel.orDefault().Message.orDefault())
        }
    }

    /**
     * In the edit section the types are only stored to learn the working-day hours, taken from the
     * first type, and no picker opens because the type cannot change there. Otherwise each type
     * becomes a picker row showing its remaining balance, and the picker fragment is opened.
     */
    override fun responseTimeOffType(result: List<TimeOffTypeModel>?, errorModel: ErrorModel?) {
        if (!isAdded) return
        result?.let { timeOffTypeModelList ->
            if (isFromEditSection) {
                this.timeOffTypeModelList = arrayListOf<TimeOffTypeModel>().apply {
                    addAll(timeOffTypeModelList)
                }
                officeWorkingHours = this.timeOffTypeModelList.firstOrNull()?.workingDayHours.orDefault()
            } else {
                this.timeOffTypeModelList = arrayListOf<TimeOffTypeModel>().apply {
                    addAll(timeOffTypeModelList)
                }
                val dropItem = this.timeOffTypeModelList.mapIndexed { index, model ->
                    if (model.id == timeOffTypeDropDownItem?.id) officeWorkingHours = model.workingDayHours.orDefault()
                    val remainingBalance =
                        model.daysAvailable.orDefault() - model.daysUsedTotal.orDefault()

                    // The plural days string is used above 1.9 and the singular day string
                    // otherwise. The regex strips a trailing .0, so 5.0 available minus 2.0 used
                    // gives 3.0, shown as 3 with the days string, while 0.5 stays 0.5 with the day
                    // string.
                    val availableBalanceSuffix =
                        if (remainingBalance > 1.9) {
                            val availableBalance =
                                (model.daysAvailable.orDefault() - model.daysUsedTotal.orDefault()).toString()
                                    .replace(Regex("(\\d)\\.0(?!\\d)"), "$1") + " " + getString(
                                    R.string.days
                                )

                            "$availableBalance"
                        } else {
                            val availableBalance =
                                (model.daysAvailable.orDefault() - model.daysUsedTotal.orDefault()).toString()
                                    .replace(Regex("(\\d)\\.0(?!\\d)"), "$1") + " " + getString(
                                    R.string.day
                                )

                            "$availableBalance"
                        }
                    // Zero or negative balances show no bracketed amount, leaving only the name
                    // and a trailing space.
                    val availableBalanceTxt = if (remainingBalance > 0) {
                        "($availableBalanceSuffix)"
                    } else {
                        ""
                    }

                    // A row whose id equals previousSelectedItem is marked selected at its own
                    // index.
                    if (model.id == previousSelectedItem) {
                        Dropdown(
                            model.id.orDefault(), "${model.name} $availableBalanceTxt",
                            DropdownStatus(index, true)
                        )
                    } else {
                        Dropdown(model.id.orDefault(), "${model.name} $availableBalanceTxt", null)
                    }
                }

                dropdownList = ArrayList<Dropdown>().apply {
                    addAll(dropItem)
                }

                setDropDownDataAndFrag(
                    dropdownList,
                    EnumTimeOffDropDownType.TIME_OFF_TYPE
                )
            }
        }
    }

    /**
     * Keeps every returned day part in dayPartModelList and rebuilds dropdownList from their codes
     * and texts. forHours true loads the data silently, as the edit setup does; false opens the
     * day-part picker. The work runs on the UI thread because it touches views and adds a
     * fragment.
     */
    override fun responseDayPart(
        result: List<DayPartModel>?,
        errorModel: ErrorModel?,
        forHours: Boolean
    ) {
        if (!isAdded) return
        requireActivity().runOnUiThread {
            var tempList = arrayListOf<DayPartModel>()
            tempList.clear()
            tempList.addAll(result.orDefault())
            dayPartModelList.clear()
            dayPartModelList.addAll(tempList)
            result?.let { dayPartResult ->
                dropdownList.clear()
                dayPartResult.forEach { dayPartModel ->
                    val temp: Dropdown = Dropdown(
                        dayPartModel.code.toString(),
                        dayPartModel.text.orDefault(),
                        null
                    )
                    dropdownList.add(temp)
                }
                if (!forHours) {
                    setDropDownDataAndFrag(
                        dropdownList, EnumTimeOffDropDownType.TIME_OFF_DAY_PART
                    )
                }
            }
        }
    }

    /**
     * Keys are each user's position as text, starting at 0, with nothing checked. Both maps then
     * refer to one instance, so isChecked changes made through either name affect both. When
     * editing, users already subscribed on the request are ticked by id; when creating, the ids
     * saved from the last submission are restored.
     */
    override fun responseUsers(usersList: List<NotifyUserModel>?, errorModel: ErrorModel?) {
        usersList?.let { users ->
            var key = 0
            users.forEach { user ->
                notifyUserList.put(ModelKey(key.toString(), false), user)
                key++
            }
            originalNotifyUserList = notifyUserList
            if (timeOffModel != null) {
                tempUserList.forEach { tempuser ->
                    originalNotifyUserList.forEach { usermodel ->
                        if (tempuser.id == usermodel.value?.id) {
                            usermodel.key.isChecked = true
                        }
                    }
                }
            }

            setUserListRecyclerView()
            if (timeOffModel == null) {
                loadUserNotifyData()
            }
        }
    }

    /**
     * Sizes the sheet's list to the scroll view's current height and installs a fresh adapter over
     * notifyUserList, which may be a filtered map at that moment.
     */
    private fun setUserListRecyclerView() {
        viewBinding.timeOffBottomSheetLayout.userListView.layoutParams.height =
            viewBinding.timeOffScrollView.height
        notifyUserListAdapter = NotifyUserListAdapter(this, requireContext(), notifyUserList)
        viewBinding.timeOffBottomSheetLayout.userListView.setRV(notifyUserListAdapter)
    }

    /**
     * Restores the last submitted subscriber ids from the preferences file that saveNotifyUsers
     * writes, stored as a JSON string array. Each id matching a loaded user ticks that row and
     * adds the user to the selection; ids with no match are skipped. Any exception is logged and
     * the grids keep whatever was added before it.
     */
    private fun loadUserNotifyData() {
        gridAdapter = GridAdapter(this, requireContext(), tempUserList)
        viewBinding.timeOffBottomSheetLayout.userGrid.adapter = gridAdapter
        viewBinding.userGrid2.adapter = gridAdapter
        try {
            val temList: List<String> = SharedPreferenceHelper("time_off_droid.db")
                .getString("notifyUsersListRef")
                .let { refId ->
                    Moshi.Builder()
                        .build()
                        .adapter<List<String>>(
                            Types.newParameterizedType(
                                List::class.java,
                                String::class.java
                            )
                        )
                        .fromJson(refId).orDefault()
                }
            temList.map {
                var usermodel: NotifyUserModel? = null
                originalNotifyUserList.forEach { user ->
                    if (it == user.value?.id) {
                        user.key.isChecked = true
                        usermodel = user.value
                    }
                }
                usermodel?.let { model -> tempUserList.add(model) }
            }

            gridAdapter.updateList(tempUserList)
            viewBinding.userGrid2.setViewVisibility(tempUserList.isEmpty().not())
            viewBinding.timeOffBottomSheetLayout.userGrid.setViewVisibility(
                tempUserList.isEmpty().not()
            )
        } catch (exc: Exception) {
            Logger.e(exc.localizedMessage.orDefault())
        }
    }

    /**
     * Receives picker results keyed by the dropdown type name. Choosing a type looks up its
     * working hours, enables the day-part picker and clears day part and hours; choosing a day
     * part clears hours, makes the from date mandatory and updates which date fields show. Hours
     * picks are only stored.
     */
    override fun onDropdownItemSelected(type: String, item: Dropdown) {
        if (!isAdded) return
        when (type) {
            EnumTimeOffDropDownType.TIME_OFF_TYPE.name -> {
                timeOffTypeDropDownItem = item
                officeWorkingHours = timeOffTypeModelList.firstOrNull { it.id == item.id }?.workingDayHours.orDefault()
                viewBinding.timeOffTypeView.subtitle = timeOffTypeDropDownItem?.value.orDefault()
                dayPartDropDownEnabled(true)
                timeOffHoursDropDownItem = null
                timeOffDayPartDropDownItem = null
                viewBinding.timeOffDayPartView.subtitle = ""
            }
            EnumTimeOffDropDownType.TIME_OFF_DAY_PART.name -> {
                timeOffDayPartDropDownItem = item
                viewBinding.timeOffDayPartView.subtitle = (
                    timeOffDayPartDropDownItem?.value.orDefault()
                )
                timeOffHoursDropDownItem = null
                viewBinding.fromDateView.isMandatory = true

                setTimeLayoutVisibility(timeOffDayPartDropDownItem?.value)
            }
            EnumTimeOffDropDownType.TIME_OFF_HOURS.name -> timeOffHoursDropDownItem = item
            else -> {
            }
        }
    }

    /**
     * The day-part view fetches parts for the chosen type; any of the three type views fetches
     * types for the current year. Responses arrive in responseDayPart and responseTimeOffType,
     * which open the pickers.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.timeOffDayPartView -> {
                hideKeyboard()
                interactor.fetchDayPart(timeOffTypeDropDownItem?.id.orDefault(), false)
            }
            R.id.editable_parent_layout, R.id.editable_text_subtitle, R.id.timeOffType_view -> {
                hideKeyboard()
                interactor.fetchTimeOffType(DateHelper().getCurrentYear())
            }
        }
    }

    /**
     * Called by the picker fragment when it closes, to restore this screen's toolbar.
     */
    override fun onBackPress() {
        setToolbar()
    }

    private fun isEditTimeOff(): Boolean {
        return timeOffModel != null
    }

    /**
     * Links the call chain: the interactor hands results to the presenter, the presenter calls
     * back into this fragment, and the router reads data through the interactor.
     */
    private fun setupProperties() {
        interactor = CreateTimeOffInteractor()
        val presenter = CreateTimeOffPresenter()
        router = CreateTimeOffRouter()

        interactor.presenter = presenter
        presenter.fragment = this
        router.dataStore = interactor
    }

    /**
     * Pickers are clickable when creating or in the edit section; opening an existing request
     * outside the edit section leaves them off. Type clicks are wired only outside the edit
     * section because the type is fixed while editing.
     */
    private fun initializeView() {
        (activity as MainActivity).lockNavDrawer()
        var isDropDownClickable: Boolean = isEditTimeOff().not()
        if (isFromEditSection) isDropDownClickable = true
        bottomSheetLayout = viewBinding.timeOffBottomSheetLayout.bottomSheetLayoutTo
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        viewBinding.timeOffTypeView.setOnClickListener(if (!isFromEditSection) this else null)

        viewBinding.timeOffTypeView.findViewById<TextInputLayout>(R.id.editable_parent_layout)
            .setOnClickListener(if (!isFromEditSection) this else null)
        viewBinding.timeOffTypeView.findViewById<EditText>(R.id.editable_text_subtitle)
            .setOnClickListener(if (!isFromEditSection) this else null)
        viewBinding.messageView.isBackgroundChangable = true
        // Picking a from date validates it and, for a multi-day request, copies it into the to
        // date as a starting value.
        viewBinding.fromDateView.findViewById<EditText>(R.id.editable_text_subtitle)
            .setOnClickListener {
                viewBinding.fromDateView.isBackgroundChangable = true
                DateHelper().showDateDialog(
                    parentFragmentManager,
                    viewBinding.fromDateView.subtitle,
                    false,
                    "fromDateTimeOff"
                ) {
                    viewBinding.fromDateView.isBackgroundChangable = false
                    viewBinding.fromDateView.subtitle = it
                    isFromDateValid()
                    fetchDates()
                }
            }
        // The to-date picker only re-runs the from-date check, which also refreshes that field's
        // error text.
        viewBinding.toDateView.findViewById<EditText>(R.id.editable_text_subtitle)
            .setOnClickListener {
                viewBinding.toDateView.isBackgroundChangable = true
                DateHelper().showDateDialog(
                    parentFragmentManager,
                    viewBinding.toDateView.subtitle,
                    false,
                    "toDateTimeOff"
                ) {
                    viewBinding.toDateView.isBackgroundChangable = false
                    viewBinding.toDateView.subtitle = it
                    isFromDateValid()
                }
            }

        // Organisation settings decide whether people to notify can be chosen. When allowed, the
        // sheet is shown, its state listener attached and users fetched; when the settings are
        // missing the sheet stays hidden.
        VaultUserManager(requireContext()).getOrganizationsSystemPermissionModelInfo { model: DBOrganizationSystemPermissionModel? ->
            if (model?.moduleTimeOff?.settings != null) {
                isSearchFieldVisible =
                    model.moduleTimeOff?.settings?.isTimeOffSubscriberVisible!!
                setBottomSheetSetting(isSearchFieldVisible)
                setBottomSheetListener()
                getUserList()
            } else {
                setBottomSheetSetting(false)
            }
        }

        // Day parts are fetched per type, so the day-part picker only enables once a type is
        // shown.
        dayPartDropDownEnabled(isDropDownClickable && viewBinding.timeOffTypeView.subtitle.isNotEmpty())

        if (isFromEditSection) {
            timeOffTypeDropDownEnabled()
            viewBinding.reasonMessageView.editEnabled = isDropDownClickable
        }

        errorListAdapter = ErrorListAdapter(
            requireContext(), errorList, this
        )
        viewBinding.errorView.errorRecyclerView.setRV(errorListAdapter)
        // Null input leaves the error list unchanged, so this call has no effect here.
        setErrorView(null)
        setSearchEmpty()
        viewBinding.timeOffBottomSheetLayout.searchInputEt.setViewVisibility(true)
        // The close button shows only when the search text is not blank.
        viewBinding.timeOffBottomSheetLayout.searchCloseBtn.setViewVisibility(
            viewBinding.timeOffBottomSheetLayout.searchInputEt.text.toString()
                .isNotStringNullAndBlank()
        )
        viewBinding.userGrid2.setViewVisibility(false)
        viewBinding.timeOffBottomSheetLayout.userGrid.setViewVisibility(false)
        viewBinding.messageView.setupCharacterCount(true)
        viewBinding.reasonMessageView.setupCharacterCount(true)
        setFontSize()
    }

    /**
     * Posted to the UI thread because it is reached from the organisation-settings callback. A
     * hidden sheet is made hideable and not draggable, a visible one the reverse.
     */
    private fun setBottomSheetSetting(isSearchFieldVisible: Boolean) {
        if (!isAdded) return
        requireActivity().runOnUiThread {
            viewBinding.timeOffBottomSheetLayout.bottomSheetLayoutTo.setViewVisibility(
                isSearchFieldVisible
            )
            bottomSheetLayout.setViewVisibility(isSearchFieldVisible)
            viewBinding.searchPeopleNotifyView.setViewVisibility(isSearchFieldVisible)
            bottomSheetBehavior.isHideable = !isSearchFieldVisible
            bottomSheetBehavior.isDraggable = isSearchFieldVisible
        }
    }

    /**
     * Expanding switches to the people-to-notify toolbar and opens the keyboard on search;
     * collapsing restores the form toolbar, clears the search and sets the peek height to 0 so no
     * part of the sheet stays visible.
     */
    private fun setBottomSheetListener() {
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        setToolbar(true)
                        UIHelper().showSoftKeyboard(viewBinding.timeOffBottomSheetLayout.searchInputEt)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        UIHelper().hideSoftKeyboard(
                            bottomSheetLayout.findViewById<ConstraintLayout>(R.id.search_open_view),
                            activity as MainActivity
                        )
                        setToolbar()
                        closeButtonClicked()
                        bottomSheetBehavior.peekHeight = 0
                    }
                    else -> {
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun setSearchEmpty() {
        // Setting the text triggers the search TextWatcher, so this also re-runs userFilter with
        // an empty query.
        viewBinding.timeOffBottomSheetLayout.searchInputEt.text = Editable.Factory().newEditable("")
    }

    private fun setTextWatcher() {
        viewBinding.timeOffBottomSheetLayout.searchInputEt.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Any non-empty query opens the sheet. Each change rebuilds the list adapter before
            // filtering, and the filter result is then pushed into that new adapter.
            override fun onTextChanged(string: CharSequence?, p1: Int, p2: Int, p3: Int) {

                if (!string.isNullOrEmpty()) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                }
                setUserListRecyclerView()
                viewBinding.timeOffBottomSheetLayout.searchCloseBtn.setViewVisibility(true)
                userFilter(string)
            }
        })
        viewBinding.timeOffBottomSheetLayout.searchCloseBtn.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            closeButtonClicked()
        }
    }

    /**
     * Clearing the text first lets the watcher run with an empty query and show the full list;
     * emptying the list and hiding the close button afterwards makes those the states that remain.
     */
    private fun closeButtonClicked() {
        setSearchEmpty()
        notifyUserListAdapter.updateList(LinkedHashMap<ModelKey, NotifyUserModel?>())
        viewBinding.timeOffBottomSheetLayout.searchCloseBtn.setViewVisibility(false)
        UIHelper().hideSoftKeyboard(
            viewBinding.timeOffBottomSheetLayout.searchInputEt,
            activity as MainActivity
        )
    }

    /**
     * Only fetched when the organisation allows choosing subscribers; the response goes to
     * responseUsers.
     */
    private fun getUserList() {
        if (isSearchFieldVisible) interactor.getUsers()
    }

    /**
     * Starts from the full list each time and syncs every row's isChecked with membership in
     * tempUserList. An empty query shows everything; otherwise rows whose lowercased name contains
     * the query are copied under new keys made of their position in the full list and their
     * checked state. Names Alpha, Beta and Alphonse with query alp keep positions 0 and 2.
     * notifyUserList then points at the filtered map.
     */
    fun userFilter(string: CharSequence?) {
        notifyUserList = originalNotifyUserList
        notifyUserList.map {
            it.key.isChecked = tempUserList.contains(it.value)
        }
        if (notifyUserList.isNotEmpty()) {
            // Filter out if there is a match
            var userListFiltered: MutableMap<ModelKey, NotifyUserModel?> = LinkedHashMap()
            val filterPattern = string?.toString()?.lowerCase()
            if (filterPattern.isNullOrEmpty()) {
                userListFiltered = notifyUserList
                viewBinding.timeOffBottomSheetLayout.searchCloseBtn.setViewVisibility(
                    requireView().findViewById<EditText>(R.id.search_input_et).text.toString()
                        .isNotStringNullAndBlank()
                )
            } else {
                for (pos in 0 until notifyUserList.size) {
                    if (notifyUserList.values.elementAt(pos)?.name?.lowercase(Locale.getDefault())?.contains(
                            filterPattern.orEmpty()
                        ).orDefault()
                    ) {
                        val status = notifyUserList.keys.elementAt(pos).isChecked
                        userListFiltered.put(
                            ModelKey(
                                pos.toString(),
                                status
                            ), notifyUserList.values.elementAt(pos)
                        )
                    }
                }
                notifyUserList = userListFiltered
            }
            notifyUserListAdapter.updateList(userListFiltered)
        }
    }

    /**
     * Re-checks isAdded inside the posted block because the fragment may detach between posting
     * and running.
     */
    private fun dayPartDropDownEnabled(isEnable: Boolean) {
        if (!isAdded)
            return
        requireActivity().runOnUiThread {
            if (isAdded) {
                DayPartDropDownRunnable(this, isEnable).run()
            }
        }
    }

    private fun timeOffTypeDropDownEnabled() {
        viewBinding.timeOffTypeView.editEnabled = false
    }

    /**
     * The expanded variant titles the bar for people to notify, and its cancel collapses the
     * sheet. The normal variant takes its title from isFromEditSection and shows the save
     * checkmark only when creating or in the edit section; its cancel closes the screen.
     */
    private fun setToolbar(isExpanded: Boolean = false) {
        if (isExpanded) {
            setMainToolbar(
                this@CreateEditTimeOffFragment,
                title = getString(R.string.people_to_notify),
                rightIcon = R.drawable.ic_cancel_mark,
                rightClickListener = {
                    setToolbar(false)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            )
            return
        }
        setMainToolbar(
            this@CreateEditTimeOffFragment,
            title = getString(if (isFromEditSection) R.string.time_off_edit else R.string.request_time_off),
            rightIcon = R.drawable.ic_cancel_mark,
            leftIcon = R.drawable.ic_checkmark.takeIf { !isEditTimeOff() || isFromEditSection },
            rightClickListener = {
                hideKeyboard()
                popFragment()
                backPress()
            },
            leftClickListener = SaveToolbarAction(this)
        )
    }

    /**
     * The edit section returns to the details flow; otherwise the list flow is told.
     */
    private fun backPress() {
        if (isFromEditSection) {
            hideKeyboard()
            fromDetailsBackPress?.onBackPress()
        } else backPress.onBackPress()
    }
    /**
     * The binding is cleared before super so later callbacks see null and stop. The nav drawer
     * locked in initializeView is unlocked and the activity toolbar made visible again.
     */
    override fun onDestroyView() {
        snackBarHelper.remove()
        (activity as MainActivity).unlockNavDrawer()
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).setViewVisibility(true)
        _viewBinding = null
        super.onDestroyView()

    }

    /**
     * Runs as a coroutine on the main dispatcher, so it may execute after the view is gone; the
     * binding check guards that. The reason field is only handled in the edit section, where it
     * can be edited.
     */
    internal fun hideKeyboard() {
        CoroutineScope(Dispatchers.Main).launch {
            if (_viewBinding == null) return@launch
            UIHelper().hideSoftKeyboard(
                viewBinding.messageView.findViewById<EditText>(R.id.editable_text_subtitle),
                VaultApplication.activity as MainActivity
            )
            if (isFromEditSection) UIHelper().hideSoftKeyboard(
                viewBinding.reasonMessageView.findViewById<EditText>(R.id.editable_text_subtitle),
                VaultApplication.activity as MainActivity
            )

        }
    }

    /**
     * Validation and save run only after old errors are cleared; an exception anywhere shows a
     * debug toast instead of propagating.
     */
    internal fun onSaveClicked() {
        hideKeyboard()
        try {
            clearErrors()

            if (checkForEmptyFields()) {
                saveClicked()
            }
        } catch (e: Exception) {
            ToastHelpers().debug(requireContext(), getString(R.string.select_item))
        }

    }

    /**
     * Every validator runs on each pass because each is called before the && that combines it, so
     * all field errors show at once. The result is true only when type, day part, dates and
     * message pass, plus the reason message in the edit section.
     */
    private fun checkForEmptyFields(): Boolean {
        val isTimeOffTypeValid = isTimeOffTypeValid()
        val isDayPartValid = isDayPartValid()
        val isFromDateValid =
            isFromDateValid() && (isDayPartValid && isTimeOffTypeValid)

        val isEndDateHoursValid = isEndDateHoursValid() && (isFromDateValid)
        val isMessageValid = isMessageValid() && (isEndDateHoursValid)

        return if (isFromEditSection) (isReasonMessageValid() && (isMessageValid))
        else isMessageValid
    }

    /**
     * Any exception from popping is logged instead of propagating to the caller.
     */
    private fun popFragment() {
        try {
            parentFragmentManager.popBackStack()
        } catch (e: Exception) {
            Logger.e(e.message ?: e.localizedMessage)
        }
    }

    private fun isTimeOffTypeValid() =
        if (viewBinding.timeOffTypeView.subtitle.isNotEmpty()) {
            viewBinding.timeOffTypeView.errorString = ""
            true
        } else {
            viewBinding.timeOffTypeView.errorString = getString(R.string.type_empty_msg)
            false
        }

    private fun isDayPartValid() =
        if (viewBinding.timeOffDayPartView.subtitle.isNotEmpty()) {
            viewBinding.timeOffDayPartView.errorString = ""
            true
        } else {
            viewBinding.timeOffDayPartView.errorString = getString(R.string.day_part_empty_msg)
            false
        }


    /**
     * The empty-field message reads start date for a multi-day request, id 4, and from date
     * otherwise.
     */
    private fun isFromDateValid() =
        if (viewBinding.fromDateView.subtitle.isStringBlank()
                .not()
        ) {
            viewBinding.fromDateView.errorString = ""
            true
        } else {
            viewBinding.fromDateView.errorString = (
                if (getTimeOffDayPartId(timeOffDayPartDropDownItem?.value) == 4)
                    getString(R.string.start_date_empty_msg)
                else getString(R.string.from_date_empty_msg)
            )
            false
        }

    /**
     * Fixed day parts need nothing more; multi-day needs a to date, with the error shown only if
     * that field is visible. A missing or unrecognised label returns false with no message here,
     * since isDayPartValid reports the empty case.
     */
    private fun isEndDateHoursValid(): Boolean {
        when (timeOffDayPartDropDownItem?.value) {
            EnumDayPartList.FIRST_PART_OF_DAY.typeName,
            EnumDayPartList.SECOND_PART_OF_DAY.typeName,
            EnumDayPartList.ONE_HOUR.typeName,
            EnumDayPartList.TWO_HOUR.typeName,
            EnumDayPartList.THREE_HOUR.typeName,
            EnumDayPartList.FOUR_HOUR.typeName,
            EnumDayPartList.FIVE_HOUR.typeName,
            EnumDayPartList.SIX_HOUR.typeName,
            EnumDayPartList.SEVEN_HOUR.typeName,
            EnumDayPartList.ALL_DAY.typeName -> {
            }
            EnumDayPartList.MULTI_DAY.typeName -> {
                if (viewBinding.toDateView.subtitle.isEmpty()) {
                    if (viewBinding.toDateView.visibility == View.VISIBLE) {
                        viewBinding.toDateView.errorString = (
                            getString(R.string.to_date_empty_msg)
                        )
                    }
                    return false
                }
                isFromDateValid()
            }
            else -> return false
        }
        return true
    }

    private fun isMessageValid() =
        if (viewBinding.messageView.subtitle.isNotEmpty()) {
            viewBinding.messageView.errorString = ""
            true
        } else {
            viewBinding.messageView.errorString = getString(R.string.message_empty_msg)
            false
        }


    private fun isReasonMessageValid() =
        if (viewBinding.reasonMessageView.subtitle.isNotEmpty()) {
            viewBinding.reasonMessageView.errorString = ""
            true
        } else {
            viewBinding.reasonMessageView.errorString = getString(R.string.reason_message_empty_msg)
            false
        }

    /**
     * Adds a non-blank message once, skipping duplicates, and shows the list when it has entries.
     * Null or empty input changes nothing.
     */
    private fun setErrorView(error: String?) {
        if (error.orEmpty().isNotEmpty()) {
            if (!errorList.contains(error)) {
                errorList.add(element = error.orDefault())
            }
            errorListAdapter.updateList(errorList)
            viewBinding.errorView.errorRecyclerView.setViewVisibility(errorList.isNotEmpty())
        }
    }

    /**
     * For the first or second part of a day the hours pick is set to half the working hours, so
     * 8.0 gives an item whose id and value are 4.0, which fetchHours later reads back.
     */
    private fun setTimeLayoutVisibility(value: String?) {
        viewBinding.toFromDatesConstraintLayout.setViewVisibility(true)
        hideViews(value)

        if (timeOffDayPartDropDownItem?.id == EnumDayPartList.FIRST_PART_OF_DAY.code || timeOffDayPartDropDownItem?.id == EnumDayPartList.SECOND_PART_OF_DAY.code) {
            val officeHours = officeWorkingHours / 2

            timeOffHoursDropDownItem = Dropdown(officeHours.toString(), officeHours.toString(), null)
        }
        viewBinding.fromDateView.title = (

            if (timeOffDayPartDropDownItem?.id == EnumDayPartList.MULTI_DAY.code)
                getString(R.string.from)
            else getString(R.string.date)
        )
    }

    /**
     * Fixed single-day parts hide the to date and multi-day shows it; any other value leaves its
     * visibility as it was.
     */
    private fun hideViews(eItem: String?) {
        viewBinding.toFromDatesConstraintLayout.setViewVisibility(true)
        viewBinding.fromDateView.setViewVisibility(true)
        var isMultiDaySelected = false
        when (eItem) {
            EnumDayPartList.FIRST_PART_OF_DAY.typeName,
            EnumDayPartList.SECOND_PART_OF_DAY.typeName,
            EnumDayPartList.ALL_DAY.typeName,
            EnumDayPartList.ONE_HOUR.typeName,
            EnumDayPartList.TWO_HOUR.typeName,
            EnumDayPartList.THREE_HOUR.typeName,
            EnumDayPartList.FOUR_HOUR.typeName,
            EnumDayPartList.FIVE_HOUR.typeName,
            EnumDayPartList.SIX_HOUR.typeName,
            EnumDayPartList.SEVEN_HOUR.typeName -> {
                viewBinding.toDateView.setViewVisibility(false)
            }
            EnumDayPartList.MULTI_DAY.typeName -> {
                isMultiDaySelected = true
                viewBinding.toDateView.setViewVisibility(isMultiDaySelected)
            }
        }
    }

    /**
     * Hours are computed from the specific id before hour-based ids 11 to 17 collapse to 5, so a
     * one-hour request is sent as day part 5 carrying the one-hour value. Both dates are converted
     * to the request format, and the to date falls back to the from date for single-day requests.
     * Exceptions are logged.
     */
    private fun saveClicked() {
        try {
            var timeOffDayPartId = getTimeOffDayPartId(timeOffDayPartDropDownItem?.value)
            val hours = fetchHours(timeOffDayPartId)
            // Hour-based day parts are sent to the server as a single custom day part
            if (timeOffDayPartId in 11..17) {
                timeOffDayPartId = 5
            }
            val objItem = NewTimeOffItem(
                timeOffTypeId = timeOffTypeDropDownItem?.id,
                timeOffDayPartId = timeOffDayPartId,
                companyId = companyId,
                dateFrom = formatDate(viewBinding.fromDateView.subtitle),
                dateTo = formatDate(setDateForToDate()),
                timeOffHours = hours,
                requestMessage = viewBinding.messageView.subtitle,
                notificationSubscribers = arrayListOf<String>().apply {
                    if (tempUserList.isNotEmpty()) {
                        for (notifyUserModel in tempUserList) {
                            add(notifyUserModel.id.orDefault())
                        }
                    }
                }
            )
            apply {
                callApi(
                    NewTimeOff(objItem, null)
                )
            }
        } catch (e: Exception) {
            Log.i(tag, e.message.toString())

        }
    }

    /**
     * Parses the shown date with the saved date-format preference, or the dd_MM_yyyy setting when
     * none is saved, and returns year, month and day joined by hyphens. Calendar months are
     * zero-based, hence the +1, and single-digit months and days are not zero-padded. A string
     * that does not fit the pattern throws ParseException, which saveClicked catches.
     */
    private fun formatDate(timeOffFromDay: String): String {
        val refId = "settingsPrefDBRef"
        var date: Date? = null
        var preference = SharedPreferenceHelper(refId).getString("dateFormatRef")
        val defaultFormat: String = if (preference.isEmpty())
            ESettingsDateFormat.dd_MM_yyyy.format
        else preference

        val format = SimpleDateFormat(defaultFormat)
        date = format.parse(timeOffFromDay)
        val calender: Calendar = Calendar.getInstance()
        calender.time = date

        return "${calender.get(Calendar.YEAR)}-${(calender.get(Calendar.MONTH) + 1)}-${calender.get(Calendar.DAY_OF_MONTH)}"
    }

    /**
     * The edit call needs both an existing request and the edit section; it copies the built
     * item's fields and adds the request id and the reason text as responseMessage. Both paths
     * store the subscriber ids before sending.
     */
    private fun callApi(timeOff: NewTimeOff) {
        if (isEditTimeOff() && isFromEditSection) {
            val timeOffItem = EditTimeOffItem(
                id = id,
                companyId = timeOff.timeOffItem?.companyId,
                dateFrom = timeOff.timeOffItem?.dateFrom,
                dateTo = timeOff.timeOffItem?.dateTo,
                timeOffTypeId = timeOff.timeOffItem?.timeOffTypeId,
                timeOffDayPartId = timeOff.timeOffItem?.timeOffDayPartId,
                timeOffHours = timeOff.timeOffItem?.timeOffHours,
                requestMessage = timeOff.timeOffItem?.requestMessage,
                responseMessage = viewBinding.reasonMessageView.subtitle,
                notificationSubscribers = timeOff.timeOffItem?.notificationSubscribers
            )
            val editTimeOff = EditTimeOff(timeOffItem, null)

            saveNotifyUsers(timeOff.timeOffItem?.notificationSubscribers)

            interactor.callApiForEdit(editTimeOff)
        } else {
            saveNotifyUsers(timeOff.timeOffItem?.notificationSubscribers)
            interactor.callApi(timeOff)
        }
    }

    /**
     * Deletes the whole preferences file, then writes the ids as a JSON string array on an IO
     * coroutine. An empty list leaves the file cleared, so the next new request starts with nobody
     * selected.
     */
    private fun saveNotifyUsers(notificationSubscribers: List<String>?) {
        SharedPreferenceHelper("time_off_droid.db").deleteSharedPref()
        if (notificationSubscribers.orEmpty().size > 0) {
            CoroutineScope(Dispatchers.IO).launch {
                val moshiAdapter =
                    Moshi.Builder().build()
                        .adapter<List<String>>(
                            Types.newParameterizedType(
                                List::class.java,
                                String::class.java
                            )
                        )
                SharedPreferenceHelper("time_off_droid.db").save(
                    "notifyUsersListRef",
                    moshiAdapter.toJson(notificationSubscribers)
                )

            }


        }

    }

    /**
     * The user-info callback fills companyId, which is sent with new requests, and employeeId.
     */
    private fun setData(data: TimeOffListViewModel?) {
        if (data == null) {
            setViewForEmptyData()
        } else {
            setViewForEditData(data = data)
        }
        // Enables day parts only once a type subtitle is present, which the edit path sets and the
        // create path does not.
        dayPartDropDownEnabled(viewBinding.timeOffTypeView.subtitle.isNotEmpty())

        VaultUserManager(requireContext()).getUserInfo {
            companyId = it?.companyId
            employeeId = it?.employeeId
        }
    }

    /**
     * Fetching types lets responseTimeOffType learn the working hours, and the selection grids are
     * filled from the request's subscribers. The form shows the stored values, with the day-part
     * label from setDayPart, and the picker items are rebuilt so later validation and saving see
     * them. fetchDayPart with forHours true loads day parts without opening the picker.
     */
    private fun setViewForEditData(data: TimeOffListViewModel) {
        interactor.fetchTimeOffType(DateHelper().getCurrentYear())
        id = data.id
        val timeOffType = data.timeOffType
        tempUserList = data.notificationSubscribers.orDefault()

        gridAdapter = GridAdapter(this, requireContext(), tempUserList)
        viewBinding.timeOffBottomSheetLayout.userGrid.adapter = gridAdapter
        viewBinding.userGrid2.adapter = gridAdapter
        viewBinding.timeOffBottomSheetLayout.userGrid.adapter = gridAdapter

        viewBinding.userGrid2.setViewVisibility(tempUserList.isNotEmpty())
        viewBinding.timeOffBottomSheetLayout.userGrid.setViewVisibility(tempUserList.isNotEmpty())
        gridAdapter.updateList(tempUserList)
        timeOffTypeDropDownItem = Dropdown(
            timeOffType?.id.orDefault(), timeOffType?.name.orDefault(), DropdownStatus(0, true)
        )


        setViewsEditable(isFromEditSection)
        viewBinding.timeOffTypeView.subtitle = data.timeOffType?.name.orDefault()
        viewBinding.timeOffDayPartView.subtitle = setDayPart(data).orDefault()
        viewBinding.messageView.subtitle = data.requestMsg.orDefault()
        viewBinding.toFromDatesConstraintLayout.setViewVisibility(true)
        viewBinding.toDateView.setViewVisibility(false)
        if (timeOffModel != null) {
            viewBinding.fromDateView.subtitle = (
                DateHelper().setDateMonthYear(
                    timeOffModel.dateFrom.orDefault()
                ).orDefault()
            )
        }
        // The to date is filled even while hidden so hideViews can reveal it with a value for
        // multi-day requests.
        viewBinding.toDateView.subtitle = (
            DateHelper().setDateMonthYear(
                timeOffModel?.dateTo.orDefault().orDefault()
            ).orDefault()
        )

        setDropDownItems()

        // Uses the label just shown to decide whether the to date appears.
        hideViews(viewBinding.timeOffDayPartView.subtitle)
        interactor.fetchDayPart(timeOffTypeDropDownItem?.id.orDefault(), true)

    }

    /**
     * A new request starts on today's date with only the from date shown and no reason field.
     */
    private fun setViewForEmptyData() {
        setViewsEditable(true)
        val currentDate = DateHelper().fetchCurrentCalendar()
        val selectedDay = currentDate[Calendar.DATE]
        val selectedMonth = currentDate[Calendar.MONTH] + 1
        val selectedYear = currentDate[Calendar.YEAR]
        viewBinding.fromDateView.subtitle = (
            DateHelper().fetchFormatedDate(
                selectedDay.roundToTwoDigits(),
                selectedMonth,
                selectedYear.roundToTwoDigits()
            )
        )
        viewBinding.toFromDatesConstraintLayout.setViewVisibility(true)
        viewBinding.toDateView.setViewVisibility(false)
        viewBinding.reasonMessageView.setViewVisibility(false)
    }

    /**
     * Type clicks are removed first and re-added only outside the edit section. The request
     * message is editable only outside the edit section, where the reason field is used instead.
     */
    private fun setViewsEditable(isEditable: Boolean) {
        viewBinding.timeOffTypeView.setOnClickListener(null)
        if (!isFromEditSection) {
            viewBinding.timeOffTypeView.setOnClickListener(if (isEditable) this else null)
        }
        dayPartDropDownEnabled(isEditable && viewBinding.timeOffTypeView.subtitle.isNotEmpty())

        viewBinding.fromDateView.editEnabled = isEditable
        viewBinding.toDateView.editEnabled = isEditable

        viewBinding.messageView.editEnabled = !isFromEditSection
    }

    /**
     * Maps the numeric day part from getTimeOffDayPartId to hours. Half days, 1 and 2, and the
     * custom part 5 read the hours pick; full and multi-day, 3 and 4, use the type's working
     * hours; 11 to 17 use the fixed hour values. Any other id, or a lookup that throws, gives 0.0.
     */
    private fun fetchHours(timeOffType: Int): Double {
        var hours = 0.0
        when (timeOffType) {
            1, 2 -> {
                try {
                   hours = fetchHours(timeOffHoursDropDownItem?.id.orDefault())
                } catch (exc: Exception) {

                }
            }
            3, 4 -> hours = officeWorkingHours
            5 -> {
                try {
                    hours = fetchHours(timeOffHoursDropDownItem?.id.orDefault())
                } catch (exc: Exception) {

                }
            }
            11 -> hours = EnumDayPartHours.ONE_HOUR.hours
            12 -> hours = EnumDayPartHours.TWO_HOUR.hours
            13 -> hours = EnumDayPartHours.THREE_HOUR.hours
            14 -> hours = EnumDayPartHours.FOUR_HOUR.hours
            15 -> hours = EnumDayPartHours.FIVE_HOUR.hours
            16 -> hours = EnumDayPartHours.SIX_HOUR.hours
            17 -> hours = EnumDayPartHours.SEVEN_HOUR.hours
        }
        return hours
    }
    /**
     * Matches the hours item id against the fixed hour codes, then against half the working hours
     * as text; with 8.0 working hours the id 4.0 returns 4.0 unless a code above equals it.
     * Unmatched ids give the NOT_SET value.
     */
    private fun fetchHours(value: String): Double {
        var hours = 0.0
        when (value) {
            EnumDayPartHours.ONE_HOUR.code ->
                hours =
                    EnumDayPartHours.ONE_HOUR.hours
            EnumDayPartHours.TWO_HOUR.code ->
                hours =
                    EnumDayPartHours.TWO_HOUR.hours
            EnumDayPartHours.THREE_HOUR.code ->
                hours =
                    EnumDayPartHours.THREE_HOUR.hours
            EnumDayPartHours.FOUR_HOUR.code ->
                hours =
                    EnumDayPartHours.FOUR_HOUR.hours
            EnumDayPartHours.FIVE_HOUR.code ->
                hours =
                    EnumDayPartHours.FIVE_HOUR.hours
            EnumDayPartHours.SIX_HOUR.code ->
                hours =
                    EnumDayPartHours.SIX_HOUR.hours
            EnumDayPartHours.SEVEN_HOUR.code ->
                hours =
                    EnumDayPartHours.SEVEN_HOUR.hours
            (officeWorkingHours / 2).toString() -> hours = officeWorkingHours / 2

            else -> hours = EnumDayPartHours.NOT_SET.hours
        }
        return hours
    }

    /**
     * Empties the general error list and hides it; field errors are reset by the validators
     * instead.
     */
    private fun clearErrors() {
        errorList.clear()
        errorListAdapter.updateList(errorList)
        viewBinding.errorView.errorRecyclerView.setViewVisibility(errorList.isNotEmpty())
    }

    /**
     * Called by the list adapter with its current map. Checked users join tempUserList without
     * duplicates and unchecked ones leave it; new grid adapters are then installed and the grids
     * show only when someone is selected.
     */
    fun onNotifyUserListChange(userList: MutableMap<ModelKey, NotifyUserModel?>) {
        notifyUserList = userList
        userList.forEach {
            if (it.key.isChecked) {
                it.value?.let { model ->
                    if (!tempUserList.contains(model)) {
                        tempUserList.add(model)
                    }
                }
            } else {
                if (tempUserList.contains(it.value) && !it.key.isChecked) {
                    tempUserList.remove(it.value)
                }
            }
        }
        gridAdapter = GridAdapter(this, requireContext(), tempUserList)
        viewBinding.timeOffBottomSheetLayout.userGrid.adapter = gridAdapter
        viewBinding.userGrid2.adapter = gridAdapter
        gridAdapter.updateList(tempUserList)
        viewBinding.userGrid2.setViewVisibility(tempUserList.isNotEmpty())
        viewBinding.timeOffBottomSheetLayout.userGrid.setViewVisibility(tempUserList.isNotEmpty())
    }

    /**
     * Called from the grid with the selection that remains after tags are removed. In both maps
     * each row ends with isChecked equal to whether its user is in that list, and an empty list
     * clears every row. In the empty case the adapter gets a fresh copy of the map, otherwise
     * notifyUserList itself.
     */
    fun onTagClosedClick(tempUserList1: ArrayList<NotifyUserModel> = arrayListOf()) {
        tempUserList = tempUserList1
        notifyUserList.forEach {
            if (tempUserList1.isEmpty()) {
                it.key.isChecked = false
            } else {
                tempUserList1.forEach { model ->
                    if (model == it.value) {
                        it.key.isChecked = true
                    } else if (!tempUserList1.contains(it.value)) {
                        it.key.isChecked = false
                    }
                }
            }
        }
        originalNotifyUserList.forEach {
            if (tempUserList1.isEmpty()) {
                it.key.isChecked = false
            } else {
                tempUserList1.forEach { model ->
                    if (model == it.value) {
                        it.key.isChecked = true
                    } else if (!tempUserList1.contains(it.value)) {
                        it.key.isChecked = false
                    }
                }
            }
        }
        if (tempUserList1.isEmpty()) {
            val tempNotifyList = LinkedHashMap<ModelKey, NotifyUserModel?>().apply {
                putAll(notifyUserList)
            }
            notifyUserListAdapter.updateList(tempNotifyList)
        } else {
            notifyUserListAdapter.updateList(notifyUserList)
        }

        viewBinding.timeOffBottomSheetLayout.userGrid.setViewVisibility(tempUserList.isNotEmpty())
        viewBinding.userGrid2.setViewVisibility(tempUserList.isNotEmpty())
    }

    /**
     * Maps the stored day-part value to its label for the four named parts; anything else is
     * treated as hour-based.
     */
    private fun setDayPart(timeOffModel: TimeOffListViewModel?): String {
        return when {
            timeOffModel?.timeOffDayPart == EnumDayPartList.FIRST_PART_OF_DAY.value -> EnumDayPartList.FIRST_PART_OF_DAY.typeName
            timeOffModel?.timeOffDayPart == EnumDayPartList.SECOND_PART_OF_DAY.value -> EnumDayPartList.SECOND_PART_OF_DAY.typeName
            timeOffModel?.timeOffDayPart == EnumDayPartList.ALL_DAY.value -> EnumDayPartList.ALL_DAY.typeName
            timeOffModel?.timeOffDayPart == EnumDayPartList.MULTI_DAY.value -> EnumDayPartList.MULTI_DAY.typeName
            else -> setDayPartForDoilType(timeOffModel)
        }
    }

    /**
     * Chooses the hour label from the request's hours; any value not matching one to six hours,
     * including null, gives the seven-hour label.
     */
    private fun setDayPartForDoilType(data: TimeOffListViewModel?) =
        when (data?.hours?.toDouble()) {
            EnumDayPartHours.ONE_HOUR.hours -> EnumDayPartList.ONE_HOUR.typeName
            EnumDayPartHours.TWO_HOUR.hours -> EnumDayPartList.TWO_HOUR.typeName
            EnumDayPartHours.THREE_HOUR.hours -> EnumDayPartList.THREE_HOUR.typeName
            EnumDayPartHours.FOUR_HOUR.hours -> EnumDayPartList.FOUR_HOUR.typeName
            EnumDayPartHours.FIVE_HOUR.hours -> EnumDayPartList.FIVE_HOUR.typeName
            EnumDayPartHours.SIX_HOUR.hours -> EnumDayPartList.SIX_HOUR.typeName
            else -> EnumDayPartList.SEVEN_HOUR.typeName
        }

    /**
     * Multi-day requests with a to date send it; everything else sends the from date as both ends.
     */
    private fun setDateForToDate(): String {
        return if (viewBinding.toDateView.subtitle.isStringBlank().not() && viewBinding.timeOffDayPartView.subtitle == EnumDayPartList.MULTI_DAY.typeName) {
            viewBinding.toDateView.subtitle
        } else {
            viewBinding.fromDateView.subtitle
        }
    }

    /**
     * Gives a multi-day to date the from date as its starting value.
     */
    internal fun fetchDates() {
        if (viewBinding.fromDateView.subtitle.isStringBlank().not() && viewBinding.timeOffDayPartView.subtitle == EnumDayPartList.MULTI_DAY.typeName) {
            viewBinding.toDateView.subtitle = viewBinding.fromDateView.subtitle
        }
    }

    /**
     * Labels map to the ids the request and fetchHours use: 1 and 2 for the day halves, 3 all day,
     * 4 multi-day and 11 to 17 for one to seven hours; unknown or null text gives 5.
     */
    private fun getTimeOffDayPartId(text: String?) =
        when (text) {
            EnumDayPartList.FIRST_PART_OF_DAY.typeName -> 1
            EnumDayPartList.SECOND_PART_OF_DAY.typeName -> 2
            EnumDayPartList.ALL_DAY.typeName -> 3
            EnumDayPartList.MULTI_DAY.typeName -> 4
            EnumDayPartList.ONE_HOUR.typeName -> 11
            EnumDayPartList.TWO_HOUR.typeName -> 12
            EnumDayPartList.THREE_HOUR.typeName -> 13
            EnumDayPartList.FOUR_HOUR.typeName -> 14
            EnumDayPartList.FIVE_HOUR.typeName -> 15
            EnumDayPartList.SIX_HOUR.typeName -> 16
            EnumDayPartList.SEVEN_HOUR.typeName -> 17
            else -> 5
        }

    /**
     * Adds the picker into R.id.container under the given key through FragmentHelper.
     */
    private fun setFrag(
        fragment: Fragment,
        tag: String = "dropDownFrag"
    ) {
        FragmentHelper(parentFragmentManager).addFragment(
            container = R.id.container,
            fragment = fragment,
            key = tag
        )
    }

    /**
     * Rebuilds all three picker selections from timeOffModel as preselected items, so edit
     * validation and saving see the stored values; the hours value is rounded through DateHelper.
     */
    private fun setDropDownItems() {
        timeOffTypeDropDownItem = Dropdown(
            timeOffModel?.timeOffType?.id.orDefault(),
            timeOffModel?.timeOffType?.name.orDefault(),
            DropdownStatus(0, true)
        )

        timeOffDayPartDropDownItem = Dropdown(
            timeOffModel?.timeOffDayPart.toString(),
            setDayPart(timeOffModel),
            DropdownStatus(0, true)
        )

        val roundHours = DateHelper().getRoundHours(timeOffModel?.hours ?: 0f)
        timeOffHoursDropDownItem = Dropdown(
            roundHours,
            roundHours,
            DropdownStatus(0, true))
    }

    /**
     * Supplies the current selection's id so the picker can mark that row.
     */
    private fun getPreviousItem(eItem: EnumTimeOffDropDownType): String? {
        return when (eItem) {
            EnumTimeOffDropDownType.TIME_OFF_TYPE -> timeOffTypeDropDownItem?.id
            EnumTimeOffDropDownType.TIME_OFF_DAY_PART -> timeOffDayPartDropDownItem?.id
            EnumTimeOffDropDownType.TIME_OFF_HOURS -> timeOffHoursDropDownItem?.id
            else -> ""
        }
    }

    /**
     * Untyped callback required by IDropdownGesture; this screen handles picks in the typed
     * overload.
     */
    override fun onDropdownItemSelected(item: Dropdown) {

    }

    /**
     * Shows or hides the activity-wide loading indicator.
     */
    fun isLoading(isTrue: Boolean) {
        (activity as MainActivity).isLoading(isTrue)
    }


    private fun setFontSize() {
        viewBinding.searchPeopleNotifyText.setHeaderFontSize()
        viewBinding.timeOffBottomSheetLayout.searchInputEt.setHeaderFontSize()
    }

    /**
     * Builds the picker on the UI thread because it adds a fragment, registers this fragment for
     * its selection events and adds it under the default dropDownFrag tag. The picker's search box
     * follows the same flag as the notify search.
     */
    private fun setDropDownDataAndFrag(
        dropDownList: java.util.ArrayList<Dropdown>,
        type: EnumTimeOffDropDownType
    ) {
        requireActivity().runOnUiThread {
            val fragment = BaseDropdownFragment(
                type = type.name,
                title = type.title,
                previousItemId = getPreviousItem(type),
                list = dropDownList,
                onBackPressInterface = this,
                isSearchVisible = isSearchFieldVisible
            )
            fragment.addDropDownItemEventHandler(this@CreateEditTimeOffFragment)
            setFrag(
                fragment = fragment
            )
        }

    }
}
