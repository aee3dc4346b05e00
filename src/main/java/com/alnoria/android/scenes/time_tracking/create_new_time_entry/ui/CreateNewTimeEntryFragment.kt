/*
 * Drives a form that creates a time entry or edits an existing one. The form's state is
 * newEntryViewList, an ordered list of NewTimeEntryListVM rows (entity group, entity, task, start,
 * end, comment). Those rows are drawn into the EditableHeaderDetails2 fields and are also handed
 * to NewEntryWizardView for editing. onCreateView links CreateTimeTrackingInteractor to a
 * presenter that calls this fragment back, so setProperties must run before setupData, which
 * builds the rows and requests entity data. Replies are posted to the UI thread, where they sort
 * and store the entity data and fill the quick-pick lists whose taps write into the rows. After a
 * save, edit or delete, the list screen is refreshed with a time-zone-shifted calendar and the
 * form either closes or resets for another entry.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.alnoria.android.R
import com.alnoria.android.custom_views.EditableHeaderDetails2
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.ETimeTrackingEntitySettingOptionType
import com.alnoria.android.helpers.ETimeTrackingEntitySettingTimeEntryOptionLevelType
import com.alnoria.android.helpers.ETimeTrackingTimeZone
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.TimeFormatValidator
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.orEmpty
import com.alnoria.android.helpers.extensions.roundToTwoDigits
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.ErrorListAdapter
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.CreateTimeTrackingModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.CreateTimeTrackingPresenter
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.DeleteModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EditTimeTrackingModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewViewComponentVM
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter.AssignedToMeAdapter
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter.RecentEntityAdapter
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter.RecentListAdapter
import com.alnoria.android.scenes.time_tracking.create_time_tracking.CreateTimeTrackingInteractor
import com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui.NewEntryWizardView
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TimeTrackingModel
import com.alnoria.android.scenes.time_tracking.time_tracking_list.ui.OnRefreshListener
import com.alnoria.android.storage.login.DBOrganizationSystemPermissionModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.logging.Logger

/**
 * A null existingTimeTrackedModel puts the form in create mode: the save-new checkbox is shown
 * only then, and resetData has no entity, task or comment to prefill. startDateTime and
 * endDateTime fill the start and end rows only when the existing entry gives no non-blank value
 * for them. refreshListener receives the calendar to show after a change, and onBackPressInterface
 * is told whenever this fragment pops itself.
 */
class CreateNewTimeEntryFragment(val existingTimeTrackedModel: TimeTrackingModel?, private val refreshListener: OnRefreshListener, private val onBackPressInterface: OnBackPressInterface, private val startDateTime:String?, private val endDateTime:String?): BaseFragment() , OnBackPressInterface, OnErrorClickListener, CreateNewTimeEntryDisplayLogic,
    ViewElementClickListener,RecentListClickListener{

    /**
     * Inflated once in onCreateView and read by every view lookup below, so no method that touches
     * views may run before onCreateView assigns it.
     */
    lateinit var rootView: View
    /**
     * Built over errorList itself in setupView; highlightField refills that same list before
     * asking the adapter to update.
     */
    lateinit var errorAdapter: ErrorListAdapter
    private lateinit var recentTaskAdapter: RecentListAdapter
    lateinit var recentEntityAdapter: RecentEntityAdapter
    lateinit var assignedTomeAdapter: AssignedToMeAdapter
    /**
     * Holds only what highlightField puts there when a message matches no field keyword; the error
     * paths of the response callbacks test it for emptiness to decide whether to add a general
     * message.
     */
    val errorList = ArrayList<String>()
    /**
     * Row order matters: resetData appends group, entity, task, start, end, comment; the
     * quick-pick handlers insert entity at index 1 and task at index 2; and
     * setTimeTrackingDataToView inspects index 2. fetchUpdatedData replaces the whole list with
     * the wizard's list.
     */
    var newEntryViewList = ArrayList<NewTimeEntryListVM>()
    /**
     * Filled by setToolbar when this fragment is the container's current fragment, and handed to
     * the wizard so it can show the same heading.
     */
    var toolbarTitle = ""
    /**
     * Each collapse flag is passed to animateIconAndView before being flipped, so a click handler
     * always hands over the state from before the tap; this one starts false while the other two
     * start true.
     */
    var isAssignedToMeColapsed = false
    var isRecentTaskColapsed = true
    /**
     * Received from the wizard through fetchUpdatedData and passed into the next
     * NewEntryWizardView, so the wizard's last task choice survives between openings.
     */
    var timeTrackingEntityTaskModel:TimeTrackingEntityTaskModel? = null
    var isRecentEntityColapsed = true  
    /**
     * Latest entity data after setEntityGroupList sorted it; the quick-pick handlers look up
     * groups in it and navigateToWizardView hands it to the wizard. It stays null until the first
     * reply arrives.
     */
    private var entityApiData:TimeTrackingEntitiesGroupModel? = null  
    /**
     * Assigned in setProperties and used by setExistingData and callDeleteApi, so it must be set
     * before setupData runs.
     */
    internal lateinit var interactor: CreateTimeTrackingInteractor
    // Inflate the layout for the fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must be assigned before setToolbar, which reads rootView.context inside its posted
        // block, and before setupView, which looks up every field.
        rootView = inflater.inflate(R.layout.fragment_create_new_time_tracking, container, false)
        setToolbar()
        // setProperties has to come before setupData, because setupData ends in
        // interactor.getTimeTrackingEntities and the presenter needs this fragment as the target
        // of its reply.
        setProperties()
        setupView()
        setupData()
        // Lets the keyboard resize the window so lower fields stay reachable; onDestroy switches
        // the mode back to ADJUST_NOTHING.
        this.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setOnViewClickListener()
        rootView.findViewById<LinearLayout>(R.id.recentEntityLayout).setOnClickListener{
            // The current flag is passed first and flipped afterwards, so each tap toggles the
            // recent-entity list between its two states.
            UIHelper().animateIconAndView(rootView.findViewById(R.id.recentEntityRV), isRecentEntityColapsed)
            isRecentEntityColapsed = !isRecentEntityColapsed
        }
        rootView.findViewById<LinearLayout>(R.id.recentTaskLayout).setOnClickListener{
            // Same toggle pattern for the recent task list, whose flag starts true.
            UIHelper().animateIconAndView(rootView.findViewById(R.id.recentTaskRV), isRecentTaskColapsed)
            isRecentTaskColapsed = !isRecentTaskColapsed
        }

        rootView.findViewById<LinearLayout>(R.id.assignedToMeLayout).setOnClickListener{
            UIHelper().animateIconAndView(rootView.findViewById(R.id.assignedToMeRV), isAssignedToMeColapsed)
            isAssignedToMeColapsed = !isAssignedToMeColapsed
        }
       // Taps on the duration field open the wizard instead of allowing inline editing.
       setDurationView()
        // This callback is only called while the fragment's view is at least started.
        activity?.onBackPressedDispatcher?.let {
            // Enabled from the start; back presses go through popFragment(true), which always pops
            // the fragment even when the save-new checkbox is ticked.
            val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    popFragment(true)
                }
            }
            // Tying the callback to the view lifecycle owner removes it when the view is
            // destroyed, so a callback from a destroyed view does not stay registered with the
            // dispatcher.
            this.viewLifecycleOwner.let { owner ->
                it.addCallback(
                    owner,
                    callback
                )
            }
        }

        adjustViewForKeyboard(rootView.findViewById(R.id.scrollView2))

        return rootView
    }

    /**
     * Links the parts in a ring: interactor to presenter to this fragment. Only the interactor is
     * kept as a field; the presenter is reachable only through interactor.presenter, and its
     * replies come back through the CreateNewTimeEntryDisplayLogic methods below.
     */
    private fun setProperties() {
        val interactor = CreateTimeTrackingInteractor()
        val presenter = CreateTimeTrackingPresenter()
        this.interactor = interactor
        interactor.presenter = presenter
        presenter.fragment = this
    }

    /**
     * Both the inner EditText and the whole duration container open the wizard at index 3, so the
     * tap is handled whichever of the two receives it.
     */
    private fun setDurationView() {
        rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).findViewById<EditText>(R.id.editable_text_subtitle)
            .setOnClickListener {
                navigateToWizardView(3)
            }
        rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).setOnClickListener {
            navigateToWizardView(3)
        }
    }
    /**
     * Applies a duration typed as hours and minutes to the start and end rows. When a start is
     * shown, the end is recalculated from it; then, when an end is shown, the start is
     * recalculated from that possibly just moved end. With both filled, the end becomes start plus
     * duration and the second step reproduces the same start. An invalid value sets "Not Valid" as
     * the field error, and a valid one clears any earlier error with an empty string.
     */
    internal fun setDurationForDurationView(text: String) {
        var tempText = text
        // A single positive digit is taken as whole hours: "5" becomes the two-digit form
        // roundToTwoDigits gives for 5 followed by ":00", and the field is rewritten with it. "0"
        // fails the greater-than-zero test and is validated unchanged.
        if(text.length == 1 && text.replace(":", "").toInt() > 0){
            tempText = "${text.toInt().roundToTwoDigits()}" + ":00"
            rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).subtitle = checkAndSetDuration(tempText)
        }
        // Only strings this validator accepts reach the calculation methods, which split them on
        // ":" into an hour part and a minute part.
        val isValidDuration = TimeFormatValidator().validate(tempText)
        var errorMsg = ""
        if (isValidDuration) {
            if (tempText.isNotStringNullAndBlank()) {
                if (rootView.findViewById<EditableHeaderDetails2>(R.id.start_time_view).subtitle.isNotStringNullAndBlank()) {
                    calculateDuration(tempText)
                }
            }
            if (tempText.isNotStringNullAndBlank()) {
                if (rootView.findViewById<EditableHeaderDetails2>(R.id.end_time_view).subtitle.isNotStringNullAndBlank()) {

                    calculateDurationAndSetStartTime(tempText)
                }
            }
        }else {
            errorMsg = "Not Valid"
        }
        rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).errorString = errorMsg
    }

    /**
     * Binds the error list and the three quick-pick lists, each with its own adapter and a
     * vertical LinearLayoutManager. The quick-pick adapters start without data until
     * setEntityGroupList calls updateRecentList on them.
     */
    private fun setupView() {
        errorAdapter = ErrorListAdapter(requireContext(), errorList, this)
        rootView.findViewById<RecyclerView>(R.id.errorRecyclerView).setRV(errorAdapter)
        // The save-new checkbox is hidden whenever an existing entry is being edited, so only
        // create mode can use it.
        rootView.findViewById<CheckBox>(R.id.save_nwe_checkedTV).setViewVisibility(existingTimeTrackedModel == null)

        recentTaskAdapter = RecentListAdapter(requireContext(), null, this)
        rootView.findViewById<RecyclerView>(R.id.recentTaskRV).layoutManager = LinearLayoutManager(requireContext())
        rootView.findViewById<RecyclerView>(R.id.recentTaskRV).adapter = recentTaskAdapter

        recentEntityAdapter = RecentEntityAdapter(requireContext(), null, this)
        rootView.findViewById<RecyclerView>(R.id.recentEntityRV).layoutManager = LinearLayoutManager(requireContext())
        rootView.findViewById<RecyclerView>(R.id.recentEntityRV).adapter = recentEntityAdapter

        assignedTomeAdapter = AssignedToMeAdapter(requireContext(), null, this)
        rootView.findViewById<RecyclerView>(R.id.assignedToMeRV).layoutManager = LinearLayoutManager(requireContext())
        rootView.findViewById<RecyclerView>(R.id.assignedToMeRV).adapter = assignedTomeAdapter

        // Picker fields open the wizard instead of taking keyboard input
        rootView.findViewById<EditableHeaderDetails2>(R.id.entity_view).findViewById<EditText>(R.id.editable_text_subtitle).isFocusable = false
        // isClickable stays true so the EditText still delivers taps even though it cannot take
        // focus or raise the keyboard.
        rootView.findViewById<EditableHeaderDetails2>(R.id.entity_view).findViewById<EditText>(R.id.editable_text_subtitle).isClickable = true
        rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view).findViewById<EditText>(R.id.editable_text_subtitle).isFocusable = false
        rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view).findViewById<EditText>(R.id.editable_text_subtitle).isClickable = true
        rootView.findViewById<EditableHeaderDetails2>(R.id.tt_date_picker_view).findViewById<EditText>(R.id.editable_text_subtitle).isFocusable = false
        rootView.findViewById<EditableHeaderDetails2>(R.id.tt_date_picker_view).findViewById<EditText>(R.id.editable_text_subtitle).isClickable = true
        rootView.findViewById<EditableHeaderDetails2>(R.id.start_time_view).findViewById<EditText>(R.id.editable_text_subtitle).isFocusable = false
        rootView.findViewById<EditableHeaderDetails2>(R.id.start_time_view).findViewById<EditText>(R.id.editable_text_subtitle).isClickable = true
        rootView.findViewById<EditableHeaderDetails2>(R.id.end_time_view).findViewById<EditText>(R.id.editable_text_subtitle).isFocusable = false
        rootView.findViewById<EditableHeaderDetails2>(R.id.end_time_view).findViewById<EditText>(R.id.editable_text_subtitle).isClickable = true
        // The note is the only field left focusable, so it is the only one typed into directly.
        rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).findViewById<EditText>(R.id.editable_text_subtitle).isFocusable = true
        rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).findViewById<EditText>(R.id.editable_text_subtitle).isClickable = true

        // Clearing focus on the container, its TextInputLayout and its EditText keeps the duration
        // field from holding focus and raising the keyboard when the screen opens.
        rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).clearFocus()
        rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).findViewById<TextInputLayout>(R.id.editable_parent_layout).clearFocus()
        rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).findViewById<EditText>(R.id.editable_text_subtitle).clearFocus()
        setFontSize()
        // The listener does nothing; popFragment reads isChecked directly when a save completes.
        rootView.findViewById<CheckBox>(R.id.save_nwe_checkedTV).setOnCheckedChangeListener { _, _ -> }
        // Turns on the note field's character counter.
        rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).setupCharacterCount(true)
    }

    /**
     * Turns an all-zero duration, "00:00" or "00", into an empty string so the field shows blank
     * rather than zero; any other text passes through unchanged.
     */
    fun checkAndSetDuration(text:String):String {
        if(text == "00:00" || text == "00"){
            return ""
        }else{
            return text
        }
    }
    /**
     * Sets the end from start plus duration. It finds the START_DATE_TIME_PICKER row, parses its
     * text with getDate, adds the hours and minutes, and formats the result with fetchDate. The
     * result goes into every END_DATE_TIME_PICKER row and into the end field. A blank start does
     * nothing, and a parse or number failure is logged and leaves the rows as they were.
     */
    fun calculateDuration(text: String) {
        for (item in newEntryViewList) {
            if (item.viewComponent == ETimeTrackingViewComponent.START_DATE_TIME_PICKER) {
                try {
                    if (item.dataName.isNotStringNullAndBlank()) {
                        val cal = getDate(item.dataName.orEmpty())
                        val hour: Int = text.split(":")
                            .first().toInt()
                        val min: Int = text.split(":")
                            .last().toInt()
                        val calendar = Calendar.getInstance()
                        calendar.time = cal

                        // The default Calendar is lenient, so overflow carries over: a start of
                        // 10:50 plus "01:30" sets hour 11 and minute 80, which normalises to
                        // 12:20, and times past midnight move to the next day.
                        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + hour)
                        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + min)
                        // Get the updated time
                        var updatedTime = calendar.time
                        var formattedDate = fetchDate(updatedTime)
                        for (item2 in newEntryViewList) {
                            if (item2.viewComponent == ETimeTrackingViewComponent.END_DATE_TIME_PICKER) {
                                item2.dataName = formattedDate
                            }
                        }

                        setEndTimeDataForView(formattedDate)
                    }
                } catch (e: Exception) {
                    // The warning is the only trace of a failed calculation; the end row and end
                    // field keep their previous values.
                    Logger.getLogger(CreateNewTimeEntryFragment::class.java.name).warning(e.localizedMessage.orEmpty())
                }
            }
        }
    }
    /**
     * Mirror of calculateDuration: reads the END_DATE_TIME_PICKER row, subtracts the duration, and
     * writes the result into every START_DATE_TIME_PICKER row and into the start field. Failures
     * are logged and change nothing.
     */
    fun calculateDurationAndSetStartTime(text: String) {
        for (item in newEntryViewList) {
            if (item.viewComponent == ETimeTrackingViewComponent.END_DATE_TIME_PICKER) {
                try {
                    if (item.dataName.isNotStringNullAndBlank()) {
                        val cal = getDate(item.dataName.orEmpty())
                        val hour: Int = text.split(":")
                            .first().toInt()
                        val min: Int = text.split(":")
                            .last().toInt()
                        val calendar = Calendar.getInstance()
                        calendar.time = cal

                        // Negative fields borrow through the lenient calendar: an end of 09:10
                        // minus "01:30" sets hour 8 and minute -20, giving 07:40. An hour count
                        // larger than the end's hour rolls back into the previous day.
                        calendar.set(
                            Calendar.HOUR_OF_DAY,
                            calendar.get(Calendar.HOUR_OF_DAY) - hour
                        )
                        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) - min)
                        var updatedTime = calendar.time
                        var formattedDate = fetchDate(updatedTime)
                        for (item2 in newEntryViewList) {
                            if (item2.viewComponent == ETimeTrackingViewComponent.START_DATE_TIME_PICKER) {
                                item2.dataName = formattedDate
                            }
                        }
                        setDateDataForView(formattedDate)
                    }
                } catch (e:Exception){
                    Logger.getLogger(CreateNewTimeEntryFragment::class.java.name).warning(e.localizedMessage.orEmpty())
                }
            }
        }
    }

    /**
     * Parses the text held by the start and end rows. The pattern is the stored "dateFormatRef"
     * date format, or "dd-MM-yyyy" when none is stored, followed by " - HH:mm" in 24-hour mode or
     * " - hh:mm a" otherwise. This matches the "date - time" layout fetchDate builds. Blank input
     * returns null without parsing.
     */
    fun getDate(dateStr: String): Date? {
        var data: Date? = null
        if(dateStr.isNotStringNullAndBlank()) {
            val format = SharedPreferenceHelper("settingsPrefDBRef").getString(
                "dateFormatRef"
            )
            val timeFormat = if(SharedPreferenceHelper("settingsPrefDBRef").getBoolean("timeFormatRef")){
                " - HH:mm"
            }else{
                " - hh:mm a"
            }
            val dateFormat = (if (!format.isNotStringNullAndBlank())
                "dd-MM-yyyy"
            else
                format) + timeFormat
            // Locale.ROOT keeps the AM/PM markers independent of the device language.
            // SimpleDateFormat.parse(String) stops at the end of the pattern, so the trailing
            // space fetchTime leaves in 24-hour mode does not fail the parse. Text whose start
            // does not fit the pattern throws ParseException to the caller.
            data = SimpleDateFormat(
                dateFormat,
                Locale.ROOT
            ).parse(dateStr)
        }
        return data
    }

    /*****************************************************************************************************************
     *                                                 View Setup
     **************************************************************************************************************/

    private fun setupData() {
        setExistingData()
    }

    /**
     * Builds the rows, then requests entity data. In edit mode a NewViewComponentVM is assembled
     * from the existing entry, with its local start and end reformatted for display, and the
     * entity type is sent with the request. In create mode the rows are empty apart from the
     * constructor's start and end, and the request carries no type. responseFromEntityFromDB calls
     * this method again, which rebuilds the rows and issues a new request.
     */
    private fun setExistingData() {
        var entityTypeId : String? = null
        if(existingTimeTrackedModel != null) {
            val newViewComponentVM = NewViewComponentVM(
                existingTimeTrackedModel.entity?.type,
                null,
                existingTimeTrackedModel.entity?.id,
                existingTimeTrackedModel.entity?.name,
                existingTimeTrackedModel.task?.id,
                existingTimeTrackedModel.task?.name,
                existingTimeTrackedModel.taskList?.id,
                existingTimeTrackedModel.taskList?.name,
                existingTimeTrackedModel.comment,
                fetchFormatedDateTime(existingTimeTrackedModel.startTimeLocal),
                fetchFormatedDateTime(existingTimeTrackedModel.endTimeLocal),
                existingTimeTrackedModel.optionLevelType
            )
            resetData(newViewComponentVM)
            entityTypeId = existingTimeTrackedModel.entity?.type.toString()
        }else {
            resetData(null)
        }

        // The reply arrives asynchronously through responseFromEntity or responseFromEntityFromDB.
        interactor.getTimeTrackingEntities(entityTypeId,false, null)

    }

    /**
     * Returns "-" for a null time. Otherwise the "T" between date and time is replaced by a space
     * before DateHelper.format reads the text in the device's default zone, and fetchDate renders
     * the result in the form getDate parses.
     */
    private fun fetchFormatedDateTime(localTime: String?): String {
        var date = "-"
        if (localTime != null) {
            val formated =
                DateHelper().format(localTime.replace("T", " "), TimeZone.getDefault())
            date =
                fetchDate(formated)
        }
        return date
    }
    /**
     * Renders a Date as "<date> - <time>", the layout getDate expects. Calendar.MONTH is
     * zero-based, so March arrives as 2 and is passed on as 3; DateHelper.fetchFormatedDate
     * assembles the date part from day, month and year.
     */
    private fun fetchDate(formattedDate: Date): String {
        val cal = Calendar.getInstance()
        cal.time = formattedDate
        val year = cal[Calendar.YEAR].roundToTwoDigits()
        val month = cal[Calendar.MONTH] + 1
        val day = cal[Calendar.DAY_OF_MONTH].roundToTwoDigits()
        val startDate = DateHelper().fetchFormatedDate(day, month, year)
        val startTime = fetchTime(cal)
        return "$startDate - $startTime"
    }

    /**
     * Reads the 24-hour preference on every call, so the output follows the setting at the time of
     * formatting. amPm is empty in 24-hour mode, which leaves a trailing space: 23:05 becomes
     * "23:05 ". In 12-hour mode the same time becomes "11:05 " followed by DateHelper's marker.
     */
    private fun fetchTime(c: Calendar): String {
        val is24HourFormat = SharedPreferenceHelper("settingsPrefDBRef").getBoolean("timeFormatRef")
        // In 12-hour mode Calendar.HOUR is 0 at noon and midnight, so 12 is shown instead, giving
        // "12:00 PM" rather than "00:00 PM".
        val hours = if(is24HourFormat) c[Calendar.HOUR_OF_DAY] else if(c[Calendar.HOUR] == 0) 12 else c[Calendar.HOUR]
        val min = c[Calendar.MINUTE]
        val amPm = if(is24HourFormat) "" else DateHelper().fetchAmPm(c)
        return "${hours.roundToTwoDigits()}:${min.roundToTwoDigits()} $amPm"
    }
    /**
     * Clears and rebuilds the rows in a fixed order (group, entity, task, start, end, comment), so
     * right after this call the task row sits at index 2; then it draws them into the views. The
     * option level defaults to TASK when no component is given. For most rows, isTaskList is true
     * only when the existing entry has a non-blank task id that also differs from the id literal
     * compared here.
     */
    private fun resetData(viewComponent: NewViewComponentVM?) {
        newEntryViewList.clear()
        val optionLevelType=viewComponent?.optionLevelType?:ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value
        // The group row keeps the entity type id as its id text; setEntityGroupList later matches
        // that text against group ids to fill in the group's plural name.
        getDataAndSetViewComponent(
           ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN,
           viewComponent?.entityTypeId?.toString(),
           viewComponent?.entitySubId,
           viewComponent?.entityTypeId.orDefault(),
           null,
           viewComponent?.entityId,(existingTimeTrackedModel?.task?.id.orDefault().isNotStringNullAndBlank()&& existingTimeTrackedModel?.task?.id!="00000000-0000-0000-0000-000000000000"),optionLevelType,viewComponent?.taskListId, viewComponent?.taskId, existingTimeTrackedModel?.timeTrackingEntityId)
        getDataAndSetViewComponent(
            ETimeTrackingViewComponent.ENTITY_DROP_DOWN,
            viewComponent?.entityId,
            null,
            viewComponent?.entityTypeId.orDefault(),
            viewComponent?.entityName,
            viewComponent?.entityId,(existingTimeTrackedModel?.task?.id.orDefault().isNotStringNullAndBlank()&& existingTimeTrackedModel?.task?.id!="00000000-0000-0000-0000-000000000000"),optionLevelType,viewComponent?.taskListId, viewComponent?.taskId, existingTimeTrackedModel?.timeTrackingEntityId)


        // The task row carries a task only for TASK-level entries with a task name, and a task
        // list only for TASK_LIST-level entries with a list name; otherwise it is added empty.
        // With a null component, as in create mode and after a save-new reset, the empty branch is
        // taken.
        if (viewComponent?.taskName.isNotStringNullAndBlank() && viewComponent?.optionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value){
            getDataAndSetViewComponent(
                ETimeTrackingViewComponent.TASK_DROP_DOWN,
                viewComponent?.taskId,
                null,
                viewComponent?.entityTypeId.orDefault(),
                viewComponent?.taskName,
                viewComponent?.entityId,(existingTimeTrackedModel?.task?.id.orDefault().isNotStringNullAndBlank()&& existingTimeTrackedModel?.task?.id!="00000000-0000-0000-0000-000000000000"),optionLevelType,viewComponent?.taskListId, viewComponent?.taskId, existingTimeTrackedModel?.timeTrackingEntityId)
        }else if (viewComponent?.taskListName.isNotStringNullAndBlank() && viewComponent?.optionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value){
            getDataAndSetViewComponent(
                ETimeTrackingViewComponent.TASK_DROP_DOWN,
                viewComponent?.taskListId,
                null,
                viewComponent?.entityTypeId.orDefault(),
                viewComponent?.taskListName,
                viewComponent?.entityId,isTaskList = null,optionLevelType = optionLevelType,taskListId = viewComponent?.taskListId, taskId= viewComponent?.taskId, timeTrackingEntityId = existingTimeTrackedModel?.timeTrackingEntityId)
        }
        else {
            getDataAndSetViewComponent(
                ETimeTrackingViewComponent.TASK_DROP_DOWN,
                null,
                null,
                viewComponent?.entityTypeId.orDefault(),
                null,
                viewComponent?.entityId,isTaskList = false,optionLevelType = optionLevelType,taskListId = viewComponent?.taskListId, taskId= viewComponent?.taskId, timeTrackingEntityId = existingTimeTrackedModel?.timeTrackingEntityId)
        }

        // Start and end prefer the entry's own times and fall back to the constructor values, so a
        // save-new reset keeps the start and end first passed in.
        getDataAndSetViewComponent(
            ETimeTrackingViewComponent.START_DATE_TIME_PICKER,
            null,
            null,
            viewComponent?.entityTypeId.orDefault(),
            getStartDateTime(viewComponent),
            viewComponent?.entityId,(existingTimeTrackedModel?.task?.id.orDefault().isNotStringNullAndBlank()&& existingTimeTrackedModel?.task?.id!="00000000-0000-0000-0000-000000000000"),optionLevelType, viewComponent?.taskListId, viewComponent?.taskId, existingTimeTrackedModel?.timeTrackingEntityId)
        getDataAndSetViewComponent(
            ETimeTrackingViewComponent.END_DATE_TIME_PICKER,
            null,
            null,
            viewComponent?.entityTypeId.orDefault(),
            getEndDateTime(viewComponent),
            viewComponent?.entityId,(existingTimeTrackedModel?.task?.id.orDefault().isNotStringNullAndBlank()&& existingTimeTrackedModel?.task?.id!="00000000-0000-0000-0000-000000000000"),optionLevelType, viewComponent?.taskListId, viewComponent?.taskId, existingTimeTrackedModel?.timeTrackingEntityId)
        getDataAndSetViewComponent(
            ETimeTrackingViewComponent.COMMENT,
            null,
            null,
            viewComponent?.entityTypeId.orDefault(),
            viewComponent?.comment,
            viewComponent?.entityId,(existingTimeTrackedModel?.task?.id.orDefault().isNotStringNullAndBlank()&& existingTimeTrackedModel?.task?.id!="00000000-0000-0000-0000-000000000000"),optionLevelType, viewComponent?.taskListId, viewComponent?.taskId, existingTimeTrackedModel?.timeTrackingEntityId)
        setTimeTrackingDataToView()
    }

    /**
     * Returns the component's start when non-blank, otherwise the constructor's startDateTime,
     * which may itself be null.
     */
    private fun getStartDateTime(viewComponent: NewViewComponentVM?): String? {
        if(viewComponent?.startDateTime.isNotStringNullAndBlank()){
            return viewComponent?.startDateTime
        }
        return startDateTime
    }

    /**
     * Same fallback for the end time, using endDateTime.
     */
    private fun getEndDateTime(viewComponent: NewViewComponentVM?): String? {
        if(viewComponent?.endDateTime.isNotStringNullAndBlank()){
            return viewComponent?.endDateTime
        }
        return endDateTime
    }

    /**
     * Routes each row to the setter for its field by component type and ignores rows of other
     * types. When the row at index 2 is not the task row, as after fetchUpdatedData has removed
     * it, the task field is cleared with null.
     */
    private fun setTimeTrackingDataToView() {
        newEntryViewList.forEach { item ->
            when (item.viewComponent) {
                ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN -> {
                    setEntityGroupDataForView(item)
                }

                ETimeTrackingViewComponent.ENTITY_DROP_DOWN -> {
                    setEntityDataForView(item)
                }

                ETimeTrackingViewComponent.TASK_DROP_DOWN -> {
                    setTaskDataForView(item.dataName)
                }
                ETimeTrackingViewComponent.START_DATE_TIME_PICKER -> {
                    setDateDataForView(item.dataName)
                }
                ETimeTrackingViewComponent.END_DATE_TIME_PICKER -> {
                    setEndTimeDataForView(item.dataName)
                }
                ETimeTrackingViewComponent.COMMENT -> {
                    setNotesDataForView(item)
                }

                else -> {}
            }
        }

        if (newEntryViewList.isNotEmpty() && newEntryViewList[2].viewComponent != ETimeTrackingViewComponent.TASK_DROP_DOWN) {
            setTaskDataForView(null)
        }
    }
    /**
     * Receives the rows back from the wizard and adopts the wizard's list object itself, so later
     * edits here change the same list the wizard saw. When the first row's option level is neither
     * TASK nor TASK_LIST, a task row with no id and no such level of its own is removed and the
     * task field is hidden. If no task row exists in that case, the removal does nothing but the
     * field is still hidden. Otherwise the task field is shown whenever a task row exists. Errors
     * are cleared before the views are redrawn.
     */
    override fun fetchUpdatedData(list: ArrayList<NewTimeEntryListVM>, isSaveClicked:Boolean, timeTrackingEntityTaskModel:TimeTrackingEntityTaskModel?) {
        this.timeTrackingEntityTaskModel = timeTrackingEntityTaskModel
        newEntryViewList = list
        clearErrorList()
        if(newEntryViewList.firstOrNull()?.entitySettingsOptionLevelType != ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value && newEntryViewList.firstOrNull()?.entitySettingsOptionLevelType != ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value) {
            val tempItem = newEntryViewList.firstOrNull { it.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN }
            if(tempItem?.dataId == null && tempItem?.entitySettingsOptionLevelType != ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value && tempItem?.entitySettingsOptionLevelType != ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value) {
                newEntryViewList.remove(tempItem)
                rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view).setViewVisibility(false)
            }
        }else if(newEntryViewList.firstOrNull{item -> item.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN} != null) {
            rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view).setViewVisibility(true)
        }
        setTimeTrackingDataToView()

    }

    /**
     * Appends one row, so the order of calls in resetData fixes the row positions. The s argument
     * fills the same id slot that addNewViewElement fills with its id. The title comes from the
     * component enum, and isTaskList goes through orDefault before it is stored.
     */
    private fun getDataAndSetViewComponent(
        e: ETimeTrackingViewComponent,
        s: String?,
        entitySubId: Int?,
        entityTypeId: Int,
        dataName: String?,
        entityId: String?,
        isTaskList:Boolean?,
        optionLevelType:Int?=null,
        taskListId:String?=null,
        taskId:String?=null,
        timeTrackingEntityId:String?
    ) {

        var item = NewTimeEntryListVM(e,
            e.title,
            s,
            entitySubId,
            entityTypeId,
            dataName,
            taskId,
            taskListId,
            isTaskList.orDefault(),
            entitySettingsOptionLevelType = optionLevelType,
            entityId = entityId,
            timeTrackingEntityId = timeTrackingEntityId
        )
        newEntryViewList.add(item)
    }

    /*****************************************************************************************************************
     *                                                 Validation
     *************************************************************************************************************** */

    // handle the data and check if we have appropriate data to save or update
    internal fun onDoneClicked() {
        // Runs only while attached. Errors are cleared and the keyboard is hidden, then the
        // organisation permission model is loaded and handed to DoneClickedAction, which carries
        // the save on from there.
        if (isAdded) {
            clearErrorList()
            UIHelper().hideSoftKeyboard(
                rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).findViewById<EditText>(R.id.editable_text_subtitle),
                VaultApplication.activity as MainActivity
            )
            VaultUserManager(requireContext()).getOrganizationsSystemPermissionModelInfo(DoneClickedAction(this))
        }
    }

    /*****************************************************************************************************************
     *                                              Presenter func
     *************************************************************************************************************** */

    override fun responseFromEntity(
        data: TimeTrackingEntitiesGroupModel?,
        errorModel: ErrorModel?
    ) {
        // Presenter replies may arrive on a worker thread, so each callback checks isAdded and
        // posts its work to the UI thread. A null result still goes through setEntityGroupList
        // with null, which sets the quick-pick sections to not visible, and the error model's
        // message is shown as a banner.
        if (isAdded) {
            requireActivity().runOnUiThread {
                if(data != null){
                    setEntityGroupList(data)
                }else {
                    setEntityGroupList(null)
                    showBanner(errorModel.orDefault().Message, false)
                }
            }
        }
    }

    override fun responseFromEntityFromDB(
        data: TimeTrackingEntitiesGroupModel?,
        errorModel: ErrorModel?
    ) {
        // Same handling as responseFromEntity, followed by setExistingData, which rebuilds the
        // rows and sends another entity request.
        if (isAdded) {
            requireActivity().runOnUiThread {
                if(data != null){
                    setEntityGroupList(data)
                }else {
                    setEntityGroupList(null)
                    showBanner(errorModel.orDefault().Message, false)
                }
                setExistingData()
            }
        }
    }

    override fun responseFromCreate(
        createTimeTrackingModel: CreateTimeTrackingModel?,
        errorModel: ErrorModel?
    ) {
        // On success the saved entry's start is turned into the calendar the list screen refreshes
        // to, and popFragment(false) then closes the form or resets it for another entry. On
        // failure each value of the error map goes through showErrorList.
        if (isAdded) {
            requireActivity().runOnUiThread {
                if (createTimeTrackingModel != null) {
                    showBanner(getString(R.string.saved_success), true)
                    // Starting value of the refresh calendar; it stays unchanged when the parse
                    // below throws.
                    val c = DateHelper().fetchCurrentCalendar()
                    try {
                        val startDate = DateHelper().format(
                            createTimeTrackingModel.startTime,
                            TimeZone.getDefault(),
                            "MM/dd/yyyy hh:mm:ss a"
                        )
                        val offset =
                            TimeZone.getTimeZone("UTC").getOffset(startDate.time)
                        // ETimeTrackingTimeZone.values() is indexed by
                        // VaultApplication.timeZoneId. The chosen entry's format names the zone
                        // whose offset is taken at the start instant, so any daylight-saving
                        // offset at that instant is included.
                        val timeZone =
                            TimeZone.getTimeZone(
                                ETimeTrackingTimeZone.values()[VaultApplication.timeZoneId.orDefault()].format
                            ).getOffset(
                                startDate.time
                            )

                        // The UTC offset is always zero, so this adds the selected zone's offset
                        // to the parsed start: with an offset of 3 600 000 ms, the calendar lands
                        // one hour after the parsed instant.
                        val timeAndDate = startDate.time - (offset - timeZone)
                        c.time = Date(timeAndDate)
                    }catch (e:Exception){

                    }

                    refreshListener.onRefresh(c)
                    popFragment(false)
                }else {
                    isLoading(false)
                    val errorFromObject = errorModel.orDefault()
                    // showErrorList runs highlightField at once here, because runOnUiThread
                    // executes immediately when already on the UI thread, so errorList is filled
                    // before the emptiness test below.
                    if (errorFromObject.Errors != null) {
                        errorFromObject.Errors.entries.map { (_, v) ->
                            showErrorList(v.orDefault())
                        }
                    }
                    // if the error list is empty, add a general error message to the error view!
                    if (errorList.isEmpty()) {
                        // errorList holds only messages that matched no field keyword, so this
                        // general message is also added when every message was placed on a field.
                        val tempList = ArrayList<String>()
                        tempList.add(errorFromObject.Message ?: getString(R.string.unexpected_error))
                        showErrorList(tempList)
                    }
                }
            }
        }
    }

    override fun responseFromEditTT(
        editTimeTracking: EditTimeTrackingModel?,
        errorModel: ErrorModel?
    ) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                // Same flow as responseFromCreate, except that the refresh calendar starts from
                // Calendar.getInstance().
                if (editTimeTracking != null) {
                    showBanner(getString(R.string.saved_success), true)
                    val c = Calendar.getInstance()
                    try {
                        val startDate = DateHelper().format(
                            editTimeTracking.startTime,
                            TimeZone.getDefault(),
                            "MM/dd/yyyy hh:mm:ss a"
                        )
                        val offset =
                            TimeZone.getTimeZone("UTC").getOffset(startDate.time)
                        val timeZone =
                            TimeZone.getTimeZone(
                                ETimeTrackingTimeZone.values()[VaultApplication.timeZoneId.orDefault()].format
                            ).getOffset(
                                startDate.time
                            )

                        // Same shift as in responseFromCreate: the selected zone's offset is added
                        // to the parsed start, since the UTC offset is zero.
                        val timeAndDate = startDate.time - (offset - timeZone)
                        c.time = Date(timeAndDate)
                    }catch (e:Exception){}
                    refreshListener.onRefresh(c)
                    popFragment(false)
                }else {
                    isLoading(false)
                    val errorFromObject = errorModel.orDefault()
                    if (errorFromObject.Errors != null) {
                        errorFromObject.Errors.entries.map { (_, v) ->
                            showErrorList(v.orDefault())
                        }
                    }
                    // if the error list is empty, add a general error message to the error view!
                    if (errorList.isEmpty()) {
                        val tempList = ArrayList<String>()
                        tempList.add(errorFromObject.Message ?: getString(R.string.unexpected_error))
                        showErrorList(tempList)
                    }
                }
            }
        }
    }

    /**
     * Stores and sorts the entity data, then fills in names and the quick-pick lists. Groups are
     * sorted by plural name and entities by name. Grouped entities are sorted by key, with a null
     * key treated as "". Recent items and assigned-to-me items are sorted by entity name. Rows
     * whose id equals a group id take that group's type id and plural name.
     */
    private fun setEntityGroupList(data: TimeTrackingEntitiesGroupModel?) {
        entityApiData = data
        data?.groups = data?.groups?.sortedWith(compareBy { it.pluralName })
        entityApiData?.entityModels = entityApiData?.entityModels?.sortedWith(compareBy { it.name })
        entityApiData?.let { it.groupedEntities = it.groupedEntities.toSortedMap(compareBy { key -> key.orEmpty() }) }
        entityApiData?.recentItems = entityApiData?.recentItems?.sortedWith(compareBy{it.entityName})
        // copy replaces entityApiData with a new object holding the sorted assigned-to-me list.
        // The adapters below receive this copy, while the later visibility checks still read data.
        entityApiData = entityApiData?.copy(assignedToMe = entityApiData?.assignedToMe?.sortedWith(compareBy { it.entityName }))
        entityApiData?.groups?.forEach {
            newEntryViewList.forEach { item->
                if(item.dataId == it.id.toString()) {
                    item.entityTypeId = it.id
                    item.dataName = it.pluralName
                }
            }
        }
        rootView.findViewById<LinearLayout?>(R.id.recentTaskLayout).setViewVisibility(entityApiData?.recentItems.isNullOrEmpty().not())
        recentTaskAdapter.updateRecentList(entityApiData)
        recentEntityAdapter.updateRecentList(entityApiData)
        assignedTomeAdapter.updateRecentList(entityApiData)

        rootView.findViewById<LinearLayout>(R.id.recentTaskLayout).setViewVisibility(data?.recentItems.isNullOrEmpty().not())

        rootView.findViewById<LinearLayout>(R.id.assignedToMeLayout).setViewVisibility(data?.assignedToMe.isNullOrEmpty().not())

        rootView.findViewById<LinearLayout>(R.id.recentEntityLayout).setViewVisibility(data?.recentEntities.isNullOrEmpty().not())

        // With a single group there is nothing to choose, so the group row is filled with it
        // automatically. The time-tracking entity id, entity id, entity type and option level come
        // from the first assigned-to-me item when one exists. The boolean stored as isTaskList is
        // true when the group's level is TASK.
        if(entityApiData?.groups?.size == 1){
             val optionLevelType = entityApiData?.groups?.firstOrNull()?.optionLevelTypeId == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value

            updateDataForViewEntity(ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN,entityApiData?.groups?.firstOrNull()?.id.toString(),entityApiData?.groups?.firstOrNull()?.pluralName,
               entityApiData?.assignedToMe?.firstOrNull()?.timeTrackingEntityId,entityApiData?.assignedToMe?.firstOrNull()?.entityId,optionLevelType,entityApiData?.assignedToMe?.firstOrNull()?.entityTypeId,
               null,
               false,
               entityApiData?.assignedToMe?.firstOrNull()?.timeEntryOptionLevelType.orDefault(), null, null)

        }
        // Redraws once the group names and any automatic selection have been written into the
        // rows.
        setTimeTrackingDataToView()
    }
    /**
     * Fills the form from a recent task. The task field is shown only for TASK or TASK_LIST items,
     * and the comment and entity rows take the item's comment option, comment-required flag and
     * level. The group row is set from each group with a matching entity type. The entity row is
     * inserted at index 1, or updated when the item has an entity name. The task row is inserted
     * at index 2 with the parent name, or updated with the child name when that name is non-blank.
     */
    override fun onRecentClick(position: Int, data: TimeTrackingEntitiesGroupModel?) {
        val model = data?.recentItems?.get(position)
        val optionLevelType = model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value || model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value

        rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view).setViewVisibility(optionLevelType)
        newEntryViewList.forEach {item ->
            if(item.viewComponent == ETimeTrackingViewComponent.COMMENT || item.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN){
                item.commentOption = model?.commentOptionType
                item.isCommentReqired = model?.isCommentRequired.orDefault()
                item.entitySettingsOptionLevelType = model?.timeEntryOptionLevelType
            }
        }
        if(model?.entityTypeId != null) {
            entityApiData?.groups?.forEach {
                if(it.entityTypeId.toString() == model?.entityTypeId.toString()) {
                    val optionLevelType2 = model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value
                    updateDataForViewEntity(ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN,it.id.toString(),it.pluralName,model?.timeTrackingEntityId,model?.entityId,optionLevelType2,model?.entityTypeId,model?.commentOptionType,model?.isCommentRequired,model?.timeEntryOptionLevelType, null, null)

                }
            }
        }
        // Add Entity View
        if(!isViewComponentPresent(ETimeTrackingViewComponent.ENTITY_DROP_DOWN)){
            addNewViewElement(1,ETimeTrackingViewComponent.ENTITY_DROP_DOWN,"Entity",model?.entityId,null,model?.entityTypeId,model?.entityName, model?.timeTrackingEntityId, null, null)
            setTimeTrackingDataToView()
        }else {
            if(model?.entityName.isNotStringNullAndBlank()) {
                val optionLevelType2 = model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value

                updateDataForViewEntity(
                    ETimeTrackingViewComponent.ENTITY_DROP_DOWN,
                    model?.entityId,
                    model?.entityName,
                    model?.timeTrackingEntityId,
                    model?.entityId,
                    optionLevelType2,
                    model?.entityTypeId,
                    model?.commentOptionType,
                    model?.isCommentRequired,
                    model?.timeEntryOptionLevelType,
                    null,
                    null
                )
            }
        }

        // Add Task View
        if(!isViewComponentPresent(ETimeTrackingViewComponent.TASK_DROP_DOWN)) {

            // For both TASK and TASK_LIST levels the item's id becomes the task id; any other
            // level leaves it null.
            val taskId = if(model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value) model?.id else if(model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value) model?.id else null
             addNewViewElement(2,ETimeTrackingViewComponent.TASK_DROP_DOWN,"Task", model?.id,null,model?.entityTypeId,model?.parentName, model?.timeTrackingEntityId, model?.taskListId, taskId)
        }else {
            if(model?.childName.isNotStringNullAndBlank()) {
                val optionLevelType2 = model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value
                val taskId = if(model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value) model?.id else if(model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value) model?.id else null

                updateDataForViewEntity(ETimeTrackingViewComponent.TASK_DROP_DOWN,model?.id,model?.childName,model?.timeTrackingEntityId,model?.entityId,optionLevelType2,model?.entityTypeId,model?.commentOptionType,model?.isCommentRequired,model?.timeEntryOptionLevelType, taskId, model?.taskListId)
            }
        }
        // The note field's current text is written into the comment row so the redraw below does
        // not replace what was typed with the older row value.
        newEntryViewList.firstOrNull{it.viewComponent == ETimeTrackingViewComponent.COMMENT}?.dataName = rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).subtitle

        setTimeTrackingDataToView()
        // Click handlers already run on the UI thread, so this scroll to the top runs immediately.
        requireActivity().runOnUiThread {
            rootView.findViewById<NestedScrollView>(R.id.scrollView2).fullScroll(ScrollView.FOCUS_UP)
        }

    }

    /**
     * Same steps as onRecentClick, but for an assigned-to-me item, with two differences. First,
     * the group, entity and task updates derive the comment-required flag from the comment option
     * being REQUIRED rather than from the item's flag. Second, a newly inserted task row puts the
     * id into the task id for TASK level and into the task list id for TASK_LIST level.
     */
    override fun onAssignedToMeClick(position: Int, data: TimeTrackingEntitiesGroupModel?) {
        val model = data?.assignedToMe?.get(position)
        val optionLevelType = model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value || model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value

        rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view).setViewVisibility(optionLevelType)
        newEntryViewList.forEach {item ->
            if(item.viewComponent == ETimeTrackingViewComponent.COMMENT || item.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN){
                item.commentOption = model?.commentOptionType
                item.isCommentReqired = model?.isCommentRequired.orDefault()
                item.entitySettingsOptionLevelType = model?.timeEntryOptionLevelType
            }
        }
        if(model?.entityTypeId != null) {
            entityApiData?.groups?.forEach {
                if(it.entityTypeId.toString() == model?.entityTypeId.toString()) {
                    val optionLevelType2 = model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value
                    updateDataForViewEntity(ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN,it.id.toString(),it.pluralName,model?.timeTrackingEntityId,model?.entityId,optionLevelType2,model?.entityTypeId,model?.commentOptionType,model?.commentOptionType == ETimeTrackingEntitySettingOptionType.REQUIRED.value,model?.timeEntryOptionLevelType, null, null)
                }
            }
        }
        // Add Entity View
        if(!isViewComponentPresent(ETimeTrackingViewComponent.ENTITY_DROP_DOWN)){
            addNewViewElement(1,ETimeTrackingViewComponent.ENTITY_DROP_DOWN,"Entity",model?.entityId,null,model?.entityTypeId,model?.entityName, model?.timeTrackingEntityId, null, null)
            setTimeTrackingDataToView()
        }else {
            if(model?.entityName.isNotStringNullAndBlank()) {
                val optionLevelType2 = model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value

                updateDataForViewEntity(
                    ETimeTrackingViewComponent.ENTITY_DROP_DOWN,
                    model?.entityId,
                    model?.entityName,
                    model?.timeTrackingEntityId,
                    model?.entityId,
                    optionLevelType2,
                    model?.entityTypeId,
                    model?.commentOptionType,
                    model?.commentOptionType == ETimeTrackingEntitySettingOptionType.REQUIRED.value,
                    model?.timeEntryOptionLevelType,
                    null,
                    null
                )
            }
        }

        // Add Task View
        if(!isViewComponentPresent(ETimeTrackingViewComponent.TASK_DROP_DOWN)) {
            val taskId = if(model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value) model?.id else null
            val taskListId = if(model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value) model?.id else null

            addNewViewElement(2,ETimeTrackingViewComponent.TASK_DROP_DOWN,"Task", model?.id, null,model?.entityTypeId,model?.parentName, model?.timeTrackingEntityId, taskListId, taskId)

        }else {
            if(model?.childName.isNotStringNullAndBlank()) {
                val optionLevelType2 = model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value
                // When an existing task row is updated, the id goes into the task id for both
                // levels, and the item's own task list id is stored alongside it.
                val taskId = if(model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value) model?.id else if(model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value) model?.id else null

                updateDataForViewEntity(ETimeTrackingViewComponent.TASK_DROP_DOWN,model?.id,model?.childName,model?.timeTrackingEntityId,model?.entityId,optionLevelType2,model?.entityTypeId,model?.commentOptionType,model?.commentOptionType == ETimeTrackingEntitySettingOptionType.REQUIRED.value,model?.timeEntryOptionLevelType, taskId, model?.taskListId)

            }
        }
        newEntryViewList.firstOrNull{it.viewComponent == ETimeTrackingViewComponent.COMMENT}?.dataName =
            rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).subtitle

        setTimeTrackingDataToView()
        requireActivity().runOnUiThread {
            rootView.findViewById<NestedScrollView>(R.id.scrollView2).fullScroll(ScrollView.FOCUS_UP)
        }

    }

    /**
     * Fills the form from a recent entity, which carries no task. The group row takes the matching
     * group's id and name with no time-tracking entity id, and the option level boolean comes from
     * the group rather than from the item. The entity row's id and name are cleared first and
     * refilled when the item has a name. An existing task row loses its id and name but takes the
     * entity's settings, so a task picked earlier does not stay attached to a different entity.
     */
    override fun onRecentEntityClick(position: Int, data: TimeTrackingEntitiesGroupModel?) {
        val model = data?.recentEntities?.get(position)
        val optionLevelType = model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value || model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value

        rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view).setViewVisibility(optionLevelType)
        newEntryViewList.forEach {item ->
            if(item.viewComponent == ETimeTrackingViewComponent.COMMENT || item.viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN){
                item.commentOption = model?.commentOptionType
                // The comment-required flag is derived from the comment option being REQUIRED, not
                // from a flag on the item.
                item.isCommentReqired = model?.commentOptionType == ETimeTrackingEntitySettingOptionType.REQUIRED.value
                item.entitySettingsOptionLevelType = model?.timeEntryOptionLevelType
            }
        }
        if(model?.entityTypeId != null) {
            entityApiData?.groups?.forEach {
                if(it.entityTypeId.toString() == model?.entityTypeId.toString()) {
                    val optionLevelType2 = it.optionLevelTypeId == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value
                    updateDataForViewEntity(ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN,it.id.toString(),it.name,null,model?.entityId,optionLevelType2,model?.entityTypeId,model?.commentOptionType,null,null,null,null)
                    //check if entity has comment option required
                    updateDataForViewEntity(ETimeTrackingViewComponent.ENTITY_DROP_DOWN,null,null,null,model?.entityId,optionLevelType2,model?.entityTypeId,model?.commentOptionType,model?.commentOptionType == ETimeTrackingEntitySettingOptionType.REQUIRED.value,model?.timeEntryOptionLevelType,null,null)

                }
            }
        }
        // Add Entity View
        if(!isViewComponentPresent(ETimeTrackingViewComponent.ENTITY_DROP_DOWN)){
            addNewViewElement(1,ETimeTrackingViewComponent.ENTITY_DROP_DOWN,"Entity",model?.entityId,null,model?.entityTypeId,model?.name,null,null,null)
            setTimeTrackingDataToView()
        }else {
            if(model?.name.isNotStringNullAndBlank()) {
                val optionLevelType2 = model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value
                updateDataForViewEntity(ETimeTrackingViewComponent.ENTITY_DROP_DOWN,model?.entityId,model?.name,null,model?.entityId,optionLevelType2,model?.entityTypeId,model?.commentOptionType, model?.commentOptionType == ETimeTrackingEntitySettingOptionType.REQUIRED.value,model?.timeEntryOptionLevelType,null,null)
            }
        }

        // Add Task View
        if(!isViewComponentPresent(ETimeTrackingViewComponent.TASK_DROP_DOWN)) {
            // A missing task row is inserted empty at index 2, ready to be filled in the wizard.
            addNewViewElement(2,ETimeTrackingViewComponent.TASK_DROP_DOWN,"Task",null,null,model?.entityTypeId,null,null,null,null)
        }else {
            if(model?.name.isNotStringNullAndBlank()) {
                val optionLevelType2 = model?.timeEntryOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value
                updateDataForViewEntity(ETimeTrackingViewComponent.TASK_DROP_DOWN,null,null,null,model?.entityId,optionLevelType2,model?.entityTypeId,model?.commentOptionType,model?.commentOptionType == ETimeTrackingEntitySettingOptionType.REQUIRED.value,model?.timeEntryOptionLevelType,null,null)
            }
        }
        newEntryViewList.firstOrNull{it.viewComponent == ETimeTrackingViewComponent.COMMENT}?.dataName =
            rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).subtitle

        setTimeTrackingDataToView()
        requireActivity().runOnUiThread {
            rootView.findViewById<NestedScrollView>(R.id.scrollView2).fullScroll(ScrollView.FOCUS_UP)
        }

    }

    /**
     * Overwrites every listed field on each row of the given component, so passing null clears
     * that field. A null isCommentReqired becomes orDefault's value, and the boolean
     * optionLevelType is stored as isTaskList.
     */
    private fun updateDataForViewEntity(
        e: ETimeTrackingViewComponent,
        id: String?,
        name: String?,
        timeTrackingEntityId:String?,
        entityId: String?,
        optionLevelType: Boolean,
        entityTypeId: Int?,
        commentOption: Int?,
        isCommentReqired: Boolean?,
        entitySettingsOptionLevelType: Int?,
        taskId: String?,
        taskListId: String?
    ) {
        newEntryViewList.forEach { item ->
            if (item.viewComponent == e) {
                item.dataName =  name
                item.dataId = id
                item.timeTrackingEntityId = timeTrackingEntityId
                item.entityId = entityId
                item.isTaskList = optionLevelType
                item.entityTypeId = entityTypeId
                item.isCommentReqired = isCommentReqired.orDefault()
                item.commentOption = commentOption
                item.entitySettingsOptionLevelType = entitySettingsOptionLevelType
                item.taskId = taskId
                item.taskListId =taskListId
            }
        }
    }

    /**
     * Inserts a row at index, shifting later rows along by one, but only when no row of that
     * component exists; otherwise it does nothing, so repeated quick picks cannot add a second row
     * of the same kind. Fields not passed here, such as isTaskList and the option level, keep
     * NewTimeEntryListVM's defaults.
     */
    private fun addNewViewElement(
        index:Int,
        e: ETimeTrackingViewComponent,
        title: String,
        id: String?,
        entitySubId: Int?,
        entityTypeId: Int?,
        entityName:String?,
        timeTrackingEntityId:String?,
        taskListId: String?,
        taskId: String?
        ) {
        if (!isViewComponentPresent(e)) {
            val item = NewTimeEntryListVM(
                e,
                title,
                id,
                entitySubId,
                entityTypeId,
                entityName,
                taskId, taskListId ,
                timeTrackingEntityId = timeTrackingEntityId
            )
            newEntryViewList.add(index,item)
        }
    }
    /**
     * True when any row already has the given component.
     */
    private fun isViewComponentPresent(e: ETimeTrackingViewComponent) =
        newEntryViewList.any { it.viewComponent == e }

    /*****************************************************************************************************************
     *                                             Recycler view list and communication
     *************************************************************************************************************** */

    override fun onErrorClick() {
        // Tapping an error hides the error list through UIHelper.removeErrorView.
        val view = rootView.findViewById<RecyclerView>(R.id.errorRecyclerView)
        UIHelper().removeErrorView(view)
    }
    /**
     * Called through OnBackPressInterface when a fragment that holds this one as its listener goes
     * back, so this screen's toolbar heading is applied again.
     */
    override fun onBackPress() {
        setToolbar()
    }

    /**
     * Makes the activity's bottom tab grid visible again when this form's view goes away.
     */
    override fun onDestroyView() {
        val parent = activity as MainActivity
        val grid = parent.findViewById<GridView>(R.id.bottomTabGridView)
        grid.setViewVisibility(true)
        super.onDestroyView()
    }
    override fun onDestroy() {
        // Resets the soft input mode set in onCreateView, so the keyboard no longer resizes the
        // window once this fragment is gone.
        this.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
        super.onDestroy()
    }

    /***************************************************************************************************************
     *                                             Delete Time Tracking API for Entity
     */

    internal fun dataValidForDelete(
        dbModel: DBOrganizationSystemPermissionModel?,
        existingTimeTrackedModel: TimeTrackingModel?
    ): Boolean {
        // Decides whether the entry is still recent enough to delete. Its local start is parsed
        // with the fixed "yyyy-MM-dd HH:mm:ss" pattern after the "T" separator becomes a space.
        // The cut-off is now minus maxDeletingTimeInPastInHours from the first setting whose
        // entity type matches the entry's. With a 24-hour limit, an entry that started 30 hours
        // ago gives false and one that started 2 hours ago gives true.
        val timeEntered = DateHelper().fetchCurrentCalendar()
        timeEntered.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(existingTimeTrackedModel?.startTimeLocal?.replace("T", " "))

        val currentTime = DateHelper().fetchCurrentCalendar()
        val index = dbModel?.moduleTimeTracking?.settings?.firstOrNull{it.entityTypeId==existingTimeTrackedModel?.entity?.type}
        // When no setting matches, the limit is whatever orDefault returns for the missing value.
        currentTime.add(Calendar.HOUR_OF_DAY, -index?.maxDeletingTimeInPastInHours.orDefault())
        return timeEntered.time > currentTime.time

    }

    internal fun callDeleteApi() {
        // Shows the loading state, then loads the permission model and calls interactor.deleteApi
        // with it, the entry and the company id; the outcome comes back through deleteApi below.
        isLoading(true)
        VaultUserManager(requireContext()).getOrganizationsSystemPermissionModelInfo {dbModel ->
            interactor.deleteApi(dbModel, existingTimeTrackedModel, VaultApplication.companyId.orEmpty())
        }
    }

    override fun showErrorList(errorList: ArrayList<String>) {
        // Ends the loading state before routing the messages; skipped entirely when the fragment
        // is detached.
        if (isAdded) {
            requireActivity().runOnUiThread {
                isLoading(false)
                highlightField(errorList)
            }
        }
    }

    /**
     * Sends each message to a field by the first keyword it contains, checked case-insensitively
     * in this order: entity, task, date, start, end, comment. Order matters: "End date is before
     * start date" contains "date" and lands on the date field, not the end field. A message with
     * no keyword replaces errorList with every message of this call, matched ones included, and
     * shows the error list.
     */
    private fun highlightField(errorList: ArrayList<String>) {
        errorList.forEach {
            if(it.lowerCase().contains("entity")){
                rootView.findViewById<EditableHeaderDetails2>(R.id.entity_view).errorString = it
            }else if(it.lowerCase().contains("task")){
                rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view).errorString = it
            }else if(it.lowerCase().contains("date")){
                rootView.findViewById<EditableHeaderDetails2>(R.id.tt_date_picker_view).errorString = it
            }else if(it.lowerCase().contains("start")){
                rootView.findViewById<EditableHeaderDetails2>(R.id.start_time_view).errorString = it
            }else if(it.lowerCase().contains("end")){
                rootView.findViewById<EditableHeaderDetails2>(R.id.end_time_view).errorString = it
            }else if(it.lowerCase().contains("comment")){
                rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).errorString = it
            }else {
                // Because the whole argument list is copied, several unmatched messages in one
                // call each produce the same list contents.
                this.errorList.clear()
                this.errorList.addAll(errorList)
                errorAdapter.updateList(this.errorList)
                rootView.findViewById<RecyclerView>(R.id.errorRecyclerView).setViewVisibility(this.errorList.isNotEmpty())
            }
        }
    }

    override fun setOnViewElementClick(list: ArrayList<NewTimeEntryListVM>, index: Int) {
        // Forwards only the tapped index; navigateToWizardView passes the fragment's own
        // newEntryViewList to the wizard.
        navigateToWizardView(index)
    }

    /**
     * Opens NewEntryWizardView at the given index over the container. First the keyboard is hidden
     * and the note text saved into the comment row, because the wizard receives newEntryViewList
     * itself and returns it through fetchUpdatedData. The wizard also gets entityApiData, the
     * toolbar title, this fragment in two listener roles, and the last task model.
     */
    fun navigateToWizardView(index:Int){
        UIHelper().hideSoftKeyboard(rootView.findViewById<EditableHeaderDetails2>(R.id.durationView), activity as MainActivity)
        newEntryViewList.firstOrNull{it.viewComponent == ETimeTrackingViewComponent.COMMENT}?.dataName = rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).subtitle
        parentFragmentManager.let { FragmentHelper(it) }
            .addFragment(R.id.container, NewEntryWizardView(newEntryViewList, entityApiData,index, toolbarTitle, this,this, timeTrackingEntityTaskModel), "new_time_entry_wizard")
    }

    override fun deleteApi(deleteModel: DeleteModel?, errorModel: ErrorModel?) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                // On success a calendar is built from the current time, shifted into the selected
                // zone, handed to refreshListener, and popFragment(false) runs. On failure the
                // same error handling as in the save callbacks applies.
                if (deleteModel != null) {
                    showBanner(getString(R.string.delete_success_msg), true)
                    val c = Calendar.getInstance()
                    val cal = Calendar.getInstance()
                    val offset =
                        cal.timeZone.getOffset(cal.time.time) // here it picks my device's timezone.
                    val timeZone = TimeZone.getTimeZone(
                        ETimeTrackingTimeZone.values()[VaultApplication.timeZoneId.orDefault()].format
                    ).getOffset(cal.time.time)

                    // The shift is the selected zone's offset minus the device's: with the device
                    // at +1 hour and the selected zone at +3 hours, the refresh calendar reads two
                    // hours after the current instant.
                    val timeAndDate = cal.time.time - (offset - timeZone)
                    cal.time = Date(timeAndDate)
                    c.time = cal.time
                    refreshListener.onRefresh(cal)
                    popFragment(false)
                } else {
                    isLoading(false)
                    val errorFromObject = errorModel.orDefault()
                    if (errorFromObject?.Errors != null) {
                        errorFromObject.Errors.entries.map { (_, v) ->
                            showErrorList(v.orDefault())
                        }
                    }
                    // if the error list is empty, add a general error message to the error view!
                    if (errorList.isEmpty()) {
                        val tempList = ArrayList<String>()
                        tempList.add(errorFromObject?.Message ?: getString(R.string.unexpected_error))
                        showErrorList(tempList)
                    }
                }
            }
        }
    }

    /**
     * Applies the shared details font size to the save-new checkbox.
     */
    private  fun setFontSize() {
        (rootView.findViewById(R.id.save_nwe_checkedTV) as CheckBox).setDetailsFontSize()
    }

    /**
     * Closes the screen or keeps it open for another entry. Hiding the keyboard is posted to the
     * UI thread. After a successful save with the save-new checkbox ticked, loading stops and
     * resetData(null) rebuilds an empty form that still holds the constructor's start and end. A
     * back press or an unticked box pops this fragment and tells onBackPressInterface.
     */
    internal fun popFragment(isFromBackButton:Boolean) {
        requireActivity().runOnUiThread{
            UIHelper().hideSoftKeyboard(rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view), activity as MainActivity)

        }
        if(rootView.findViewById<CheckBox>(R.id.save_nwe_checkedTV).isChecked && !isFromBackButton){
            isLoading(false)
            resetData(null)
        }else {
            // popBackStack is asynchronous, so onBackPressInterface is notified before the
            // fragment manager has removed this fragment.
            parentFragmentManager.popBackStack()
            onBackPressInterface.onBackPress()

        }
    }
    private fun isLoading(isLoading: Boolean) {
        (activity as MainActivity).isLoading(isLoading,true)
    }

    /**
     * Sets the heading inside a posted block. If the container's current fragment is this class,
     * the title becomes the "newentry" string; otherwise the previous toolbarTitle, empty at
     * first, is kept. The heading view is then shown with that text, and SetToolbarRunnable runs
     * directly inside the same block.
     */
    private fun setToolbar() {
        requireActivity().runOnUiThread {
            (activity as MainActivity).let {
                when (parentFragmentManager.findFragmentById(R.id.container)) {
                    is CreateNewTimeEntryFragment -> {

                        toolbarTitle =
                            "${rootView.context.getString(com.alnoria.android.R.string.newentry)}"
                    }


                }
                it.headingFragment.visibility = View.VISIBLE
                it.headingFragmentTV.text = toolbarTitle
                SetToolbarRunnable(this).run()

            }
        }
    }


}
