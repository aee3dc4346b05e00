/*
 * Shows one day's time-tracking entries in a week view under a horizontal week strip. It opens the
 * entry screen from a tapped entry, an empty slot or the add button. Every way of choosing a day
 * (strip tap, today button, date picker, refresh) ends in callApi, which updates the date label
 * and picker and asks the interactor to fetch. Results come back through the
 * TimeTrackingListDisplayLogic methods into updateUITimeTracking, which stores timeTrackingList
 * and rebuilds eventsList in processEvents. The week view reads eventsList through onMonthChange.
 * eventsList, selectedDate and responseCal are shared with RefreshRunnable.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.ui

import android.graphics.Color
import android.view.View
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alnoria.android.R
import com.alnoria.android.constants.KInt
import com.alnoria.android.databinding.FragmentTimeTrackingBinding
import com.alnoria.android.calendar_horizontal.HorizontalCalendarView
import com.alnoria.android.calendar_horizontal.listeners.OnWeekDayClickListener
import com.alnoria.android.calendar_horizontal.model.DateData
import com.alnoria.android.calendar_horizontal.model.WeekViewModel
import com.alnoria.android.calendar_week_view.Interface.OnMonthChangeListener
import com.alnoria.android.calendar_week_view.Interface.WeekViewDisplayable
import com.alnoria.android.calendar_week_view.WeekView
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.ETimeTrackingTimeZone
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.roundToTwoDigits
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.scenes.time_tracking.time_tracking_list.TimeTrackingListInteractor
import com.alnoria.android.scenes.time_tracking.time_tracking_list.TimeTrackingRouter
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.EventModel
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TimeTrackingListPresenter
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TimeTrackingModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.logging.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Toggles enabled, clickable and focusable together. The week view and add button are turned off
 * when the entry screen opens, and turned back on in onBackPress and onCreateView.
 */
fun View.enableView(isEnable: Boolean) {
    isEnabled = isEnable
    isClickable = isEnable
    isFocusable = isEnable
}

/**
 * Any text Color.parseColor rejects, such as a blank or malformed entity color, yields the fixed
 * fallback color instead of an exception.
 */
fun String.checkAndReturnColor(): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        Color.parseColor("#212121")
    }
}

/**
 * backPressed, when given, is told in onDestroy that this screen is going away. The fragment's own
 * onBackPress re-enables the controls that were disabled for navigation.
 */
class TimeTrackingFragment(private val backPressed: OnBackPressInterface? = null) : BaseFragment(), OnMonthChangeListener<EventModel>, TimeTrackingListDisplayLogic, OnRefreshListener, OnBackPressInterface, OnWeekDayClickListener {
    internal lateinit var rootView: View
    private lateinit var binding: FragmentTimeTrackingBinding
    private lateinit var taskCalendarView: WeekView<EventModel>
    private lateinit var horizontalCalendarView: HorizontalCalendarView
    /**
     * Set by setTodayDate and RefreshRunnable, and RefreshRunnable refetches only while it is
     * non-null. onWeekDayClick uses its own local value and leaves this field unchanged.
     */
    internal var selectedDate: DateData? = null
    /**
     * Phase flag for onMonthChange. requestEventsFor sets it to true so that the very next
     * onMonthChange call returns eventsList.
     */
    private var isPreNextEvent: Boolean = true
    /**
     * Holds the blocks the week view draws. processEvents is the only place that fills it, while
     * several paths clear it.
     */
    internal val eventsList = mutableListOf<WeekViewDisplayable<EventModel>>()
    /**
     * Starts at -1 and is replaced from VaultApplication in onCreateView. Null or -1 makes
     * setTimeZoneForCalId return the current time, and CallApiTask skips its fetch when it is
     * null.
     */
    internal var timeZoneId: Int? = -1
    /**
     * The last list passed to updateUITimeTracking. It is used to find the model behind a tapped
     * event, to fit empty-slot prefills between entries, by the add button, and as the fallback
     * redraw in callApi.
     */
    private var timeTrackingList: List<TimeTrackingModel> = mutableListOf()
    internal lateinit var interactor: TimeTrackingListInteractor
    private lateinit var router: TimeTrackingRouter
    /**
     * When non-null, scrollToHour scrolls to this time instead of now or the first event.
     * RefreshRunnable sets it, and processEvents clears it once events are drawn.
     */
    internal var responseCal: Calendar? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_time_tracking, container, false)
        // Bound before the setup calls below, which reach views through binding or rootView.
        binding = FragmentTimeTrackingBinding.bind(rootView)
        setToolbar()
        // Creates the lateinit interactor and router. It must run before onViewCreated, whose
        // setTodayDate reaches interactor through callApi.
        setProperties()
        timeZoneId = VaultApplication.timeZoneId
        setupTaskCalendarView()
        setupHorizontalCalendarView()
        setupCreateTimeTrackingBtn()
        setFontSize()
        // Re-enables the controls on every view creation, since earlier taps may have left them
        // disabled.
        horizontalCalendarView.enableView(true)
        taskCalendarView.enableView(true)
        binding.addTimeoffBtn.enableView(true)
        return rootView
    }

    /**
     * Maps the saved font size to event and time-column text dimensions; any other saved value
     * leaves the week view's own sizes. processEvents reads the same setting to decide when to
     * condense event text.
     */
    private fun setFontSize() {
        val prefs = SharedPreferenceHelper("settingsPrefDBRef")
        val fontSizeInt: Int = prefs.getInt("fontSizeRef")
        if (fontSizeInt == ESettingsFontSize.SMALL.value) {
            binding.weekView.setEventTextSize(resources.getDimension(R.dimen.cell_header_size_small).toInt())
            binding.weekView.setTimeColumnTextSize(resources.getDimension(R.dimen.app_header_textSize_small_small).toInt())
        } else if (fontSizeInt == ESettingsFontSize.Medium.value) {
            binding.weekView.setEventTextSize(resources.getDimension(R.dimen.cell_header_size).toInt())
            binding.weekView.setTimeColumnTextSize(resources.getDimension(R.dimen.app_header_textSize_small).toInt())
        } else if (fontSizeInt == ESettingsFontSize.LARGE.value) {
            binding.weekView.setEventTextSize(resources.getDimension(R.dimen.cell_header_size_large).toInt())
            binding.weekView.setTimeColumnTextSize(resources.getDimension(R.dimen.app_header_textSize_small_large).toInt())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads today once the view exists; this also fills selectedDate.
        setTodayDate()
    }

    private fun setProperties() {
        // Builds a new interactor, presenter and router on each call. It links the interactor to
        // the presenter and the presenter back to this fragment, so fetch results can reach the
        // display methods.
        val fragment = this
        val interactor = TimeTrackingListInteractor()
        val presenter = TimeTrackingListPresenter()
        val router = TimeTrackingRouter()
        fragment.interactor = interactor
        fragment.router = router
        interactor.presenter = presenter
        presenter.fragment = fragment
    }

    private fun setupHorizontalCalendarView() {
        // The strip reports taps to onWeekDayClick through itemClickListener.
        horizontalCalendarView = rootView.findViewById(R.id.horizontalCalendarView)
        horizontalCalendarView.itemClickListener = this
        val calendar = DateHelper().fetchCurrentCalendar()
        val cur_year = calendar[Calendar.YEAR]
        val cur_month = calendar[Calendar.MONTH] + 1
        val cur_day = calendar[Calendar.DAY_OF_MONTH]
        binding.horizontalCalendarView.fetchCurrentWeek()
        // The initial label and date picker use today; callApi later replaces both with the day
        // being shown.
        setDaysDate("$cur_year-$cur_month-${cur_day}T00:00:00")
        binding.calenderIconIVLayout.setOnClickListener(HorizontalCalendarClickListener(this, cur_year, cur_month, cur_day))
        // Returns the strip to the current week and handles now as a tapped day.
        binding.todayBtn.setOnClickListener {
            binding.horizontalCalendarView.fetchCurrentWeek()
            onWeekDayClick(0, WeekViewModel(Date(), true))
        }
    }

    /**
     * Converts the tapped WeekViewModel date into a 1-based DateData and loads that day.
     */
    override fun onWeekDayClick(position: Int, item: WeekViewModel) {
        val calendar = DateHelper().fetchCurrentCalendar()
        calendar.time = item.date
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val selectedDate = DateData(year, month, day)
        // Only the today path clears eventsList. Other days show the loader and request directly.
        if (isToday(selectedDate)) {
            requestEventsFor(selectedDate, true)
        } else {
            // Unpadded M/d/yyyy, so month 3, day 7 gives "3/7/" followed by the year. fetchEndDate
            // supplies the next day as the end.
            val startDate = "${selectedDate.month}/${selectedDate.day}/${selectedDate.year}"
            val endDate = fetchEndDate(selectedDate)
            isLoading(true)
            callApi(startDate, endDate, selectedDate, true)
        }
    }

    /**
     * Writes the R.string.date label, a colon and the day without its year. A null input reaches
     * formatDate as empty text and shows "-".
     */
    private fun setDaysDate(selectedDate: String?) {
        val txt = getString(R.string.date) + ": " + formatDate(selectedDate.orEmpty(), true)
        binding.daysDateTextView.text = txt
    }

    /**
     * Expects text of the form year-month-dayT00:00:00 as its callers build it; empty input
     * returns "-". The date from utcToLocal gives its day, 1-based month and year to
     * fetchFormatedDate along with the two flags.
     */
    internal fun formatDate(selectedDate: String, hideYear: Boolean = false, isFullDate: Boolean = false): String {
        var formattedDate = "-"
        if (selectedDate.isNotEmpty()) {
            val date = DateHelper().utcToLocal(selectedDate)
            val calendar = DateHelper().fetchCurrentCalendar()
            calendar.time = date
            val day = calendar.get(Calendar.DAY_OF_MONTH).roundToTwoDigits()
            val month = calendar.get(Calendar.MONTH) + 1
            val year = calendar.get(Calendar.YEAR).roundToTwoDigits()
            formattedDate = DateHelper().fetchFormatedDate(day, month, year, hideYear, isFullDate)
        }
        return formattedDate
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from the parent callback is only logged, so destruction still completes.
        try {
            backPressed?.onBackPress()
        } catch (e: Exception) {
            Logger.getLogger(TimeTrackingFragment::class.java.name).warning(e.localizedMessage.orEmpty())
        }
    }

    override fun onRefresh(cal: Calendar) {
        // Ignored while detached. RefreshRunnable touches views, so it is posted to the UI thread.
        if (!isAdded) return
        requireActivity().runOnUiThread(RefreshRunnable(this, cal))
    }

    private fun setupTaskCalendarView() {
        taskCalendarView = rootView.findViewById(com.alnoria.R.id.weekView)
        val prefs = SharedPreferenceHelper("settingsPrefDBRef")
        val weekFirstDayInt: Int = prefs.getWeekFirstDayInt("firstDayOfWeekRef")
        // The first day of the week comes from the saved setting, and the fragment supplies events
        // through onMonthChange.
        taskCalendarView.setFirstDayOfWeek(weekFirstDayInt)
        taskCalendarView.setShowFirstDayOfWeekFirst(true)
        taskCalendarView.setMonthChangeListener(this)
        // A tap opens the entry screen only while the week view is enabled. It then disables the
        // view until onBackPress, so further taps do nothing until then.
        taskCalendarView.setOnEventClickListener { event, _ ->
            if (taskCalendarView.isEnabled) {
                var taskEventTemp: TimeTrackingModel? = null
                // Matches on entity id and on Calendar equality with the event's start, which
                // processEvents built from the same startTimeLocal. With no match, the screen
                // opens with a null model.
                val find = timeTrackingList.find {
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    val startDate = format.parse(it.startTimeLocal)
                    val calendar = DateHelper().fetchCurrentCalendar()
                    calendar.time = startDate
                    it.entity?.id == event.id && calendar == event.startTime
                }
                taskEventTemp = find
                navigateToCreateTimeTracking(taskEventTemp, null, null)
            }
            taskCalendarView.enableView(false)
        }

        //Adding event on click
        taskCalendarView.setOnEmptyViewClickListener {
            // Builds a prefill range for the tapped slot: it starts at the snapped slot start and
            // ends half an hour later, but no later than now, then adjusts the range against
            // existing entries.
            if (taskCalendarView.isEnabled) {
                // startCal keeps the unsnapped tap time, endCal holds the snapped slot start, and
                // endCal2 holds the snapped start plus a half hour.
                val startCal = DateHelper().fetchCurrentCalendar()
                val endCal = DateHelper().fetchCurrentCalendar()
                val endCal2 = DateHelper().fetchCurrentCalendar()
                startCal.time = it.time
                // Snap the clicked time to the half hour
                it.set(Calendar.MINUTE, if (startCal.get(Calendar.MINUTE) >= KInt.HALF_HOUR) KInt.HALF_HOUR else 0)
                // After the snap, 10:45 becomes 10:30 and 10:30 stays 10:30, since minutes from
                // 30 up map to 30.
                endCal.time = it.time
                var startDate = fetchDateForPrefillEntry(it.time)
                it.add(Calendar.MINUTE, KInt.HALF_HOUR)
                endCal2.time = it.time
                // The end is capped at now, so tapping the 14:00 slot at 14:10 ends the prefill at
                // 14:10.
                var endDate = if (it.time > DateHelper().fetchCurrentCalendar().time) fetchDateForPrefillEntry(DateHelper().fetchCurrentCalendar().time) else fetchDateForPrefillEntry(it.time)
                for (index in 0 until timeTrackingList.size) {
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val startDateCal: Date = format.parse(timeTrackingList[index].startTimeLocal?.replace("T", " "))
                    val endDateCal: Date = format.parse(timeTrackingList[index].endTimeLocal?.replace("T", " "))
                    // An entry starting inside the slot pulls the end back to its start. For
                    // example, with slot 10:00–10:30, a tap at 10:05 and an entry from 10:15, the
                    // end becomes 10:15 and the loop stops. If the tap came after that entry's end
                    // instead, the start moves to the entry's end and scanning continues.
                    if (endCal.time < startDateCal && endCal2.time > startDateCal) {
                        endDate = fetchDateForPrefillEntry(startDateCal)
                        if (startCal.time > startDateCal && startCal.time > endDateCal) {
                            startDate = fetchDateForPrefillEntry(endDateCal)
                        } else {
                            break
                        }
                    }
                    // An entry that covers the slot start and ends inside the slot pushes the
                    // start to its end. For example, an entry from 9:45 to 10:10 with slot
                    // 10:00–10:30 gives a start of 10:10.
                    if (startDateCal <= endCal.time && endCal.time < endDateCal && endCal2.time > endDateCal) {
                        startDate = fetchDateForPrefillEntry(endDateCal)
                    }
                }
                // Compares the two formatted labels as text. When the start sorts after the end,
                // the end reverts to the uncapped slot end in endCal2.
                if (startDate > endDate) endDate = fetchDateForPrefillEntry(endCal2.time)
                navigateToCreateTimeTracking(startDateTime = startDate, endDateTime = endDate)
            }
            taskCalendarView.enableView(false)
        }
    }

    private fun setToolbar() {
        // Also run from onBackPress to restore the title after the entry screen closes.
        setMainToolbar(EAppMenuItem.TIME_TRACKING.title, true)
    }

    private fun setTodayDate() {
        val calendar = DateHelper().fetchCurrentCalendar()
        val selectedDate = DateData(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        this.selectedDate = selectedDate
        // selectedDate is stored first, which lets later refreshes through RefreshRunnable
        // proceed.
        requestEventsFor(selectedDate, true)
        try {
            // Puts today's two-digit day on the today button; a failure here is only logged.
            binding.todayBtn.text = selectedDate.day.roundToTwoDigits()
        } catch (e: Exception) {
            Logger.getLogger(TimeTrackingFragment::class.java.name).warning(e.localizedMessage.orEmpty())
        }
    }

    /**
     * Moves the week view to the date, then scrolls to the given hour of day.
     */
    private fun scrollToGivenTime(dateSelected: Date, hours: Int) {
        val calendar = DateHelper().fetchCurrentCalendar()
        calendar.time = dateSelected
        taskCalendarView.goToDate(calendar)
        val todayCal = DateHelper().fetchCurrentCalendar()
        val isSame = calendar.get(Calendar.DAY_OF_MONTH) == todayCal.get(Calendar.DAY_OF_MONTH) && calendar.get(Calendar.MONTH) == todayCal.get(Calendar.MONTH) - 1 && calendar.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR)
        if (isSame){
            taskCalendarView.goToHour(hours)
        } else {
            taskCalendarView.goToHour(hours)
        }
    }

    private fun navigateToCreateTimeTracking(model: TimeTrackingModel? = null,
                                             startDateTime: String?,
                                             endDateTime: String?) {

            // Opening the entry screen goes through checkNetworkAndExecute. A null model with
            // start and end texts prefills a new entry, while a model from a tapped event is
            // passed unchanged.
            checkNetworkAndExecute(true, {
                router.navigateToDetailsFragment(
                        fragmentManager, model, this, this, startDateTime, endDateTime
                )
            })
    }

    override fun onMonthChange(startDate: Calendar, endDate: Calendar): List<WeekViewDisplayable<EventModel>> {
        // Every other call returns no events
        isPreNextEvent = !isPreNextEvent
        // Starting from true, as requestEventsFor leaves it, the first call flips the flag to
        // false and returns eventsList. The next call flips it back and returns an empty list.
        if (isPreNextEvent)
            return emptyList()

        // Populate the week view with the list
        return eventsList
    }

    private fun requestEventsFor(selectedDate: DateData, isRefreshing: Boolean) {
        // eventsList is cleared even when the fragment is detached and the method returns early.
        eventsList.clear()
        if (context == null) {
            return
        }

        // Resets the onMonthChange phase so the next call returns the fresh list.
        isPreNextEvent = true

        val startDate = "${selectedDate.month}/${selectedDate.day}/${selectedDate.year}"
        // The label update is posted to the main dispatcher; callApi also sets the label directly.
        CoroutineScope(Dispatchers.Main).launch {
            setDaysDate("${selectedDate.year}-${selectedDate.month}-${selectedDate.day}T00:00:00")
        }
        callApi(
                startDate = startDate,
                endDate = fetchEndDate(selectedDate),
                dateData = selectedDate,
                isRefreshing = true
        )
    }

    /**
     * Requires the fragment to be attached to a MainActivity; the cast fails otherwise.
     */
    internal fun isLoading(isLoading: Boolean) {
        (activity as MainActivity).isLoading(isLoading, true)
    }

    /**
     * Every branch ends by calling callApi again with the same day and next-day end, so each such
     * response starts another callApi round. Only a non-empty response whose requested day is
     * today (after time-zone shifting) is drawn first. A null or empty response forces
     * isRefreshing to true.
     */
    override fun responseFromTimeTrackingList(response: List<TimeTrackingModel>?, dateData: DateData, errorModel: ErrorModel?, isRefreshing: Boolean) {
        if (!this.isAdded) return
        requireActivity().runOnUiThread {
            if (response.isNullOrEmpty()){
                val startDate = "${dateData.month}/${dateData.day}/${dateData.year}"
                val endDate = fetchEndDate(dateData)
                callApi(
                        startDate = startDate,
                        endDate = endDate,
                        dateData = dateData,
                        isRefreshing = true
                )
            } else {
                val startDate = "${dateData.month}/${dateData.day}/${dateData.year}"
                val endDate = fetchEndDate(dateData)
                if (response.size > 0) {
                    // Builds a year/month/day text for the requested day and shifts it through
                    // setTimeZoneForCalId before checking whether it is today.
                    val t: String? = "${dateData.year}/${dateData.month}/${dateData.day}"

                    val dateTime = setTimeZoneForCalId(t, "yyyy/MM/dd")
                    val c = DateHelper().fetchCurrentCalendar()
                    c.time = dateTime
                    val data = DateData(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])

                    if (isTodaySelected(data)) {
                        updateUITimeTracking(response, dateData, errorModel)
                        callApi(
                                startDate = startDate,
                                endDate = endDate,
                                dateData = dateData,
                                isRefreshing = isRefreshing
                        )
                    } else {
                        callApi(
                                startDate = startDate,
                                endDate = endDate,
                                dateData = dateData,
                                isRefreshing = isRefreshing
                        )
                    }
                } else {
                    callApi(
                            startDate = startDate,
                            endDate = endDate,
                            dateData = dateData,
                            isRefreshing = isRefreshing
                    )
                }
            }
        }
    }

    internal fun callApi(startDate: String, endDate: String, dateData: DateData, isRefreshing: Boolean) {
        // The label and the date picker follow the day that is requested and shown.
        setDaysDate("${dateData.year}-${dateData.month}-${dateData.day}T00:00:00")
        binding.calenderIconIVLayout.setOnClickListener(HorizontalCalendarClickListener(this, dateData.year, dateData.month, dateData.day))
        // checkNetworkAndExecute decides which block runs. The first block asks the interactor to
        // fetch the range, and the second redraws the stored timeTrackingList for this day.
        checkNetworkAndExecute(true, {
            interactor.fetchTimeTracking(startDate, endDate, dateData, isRefreshing)
        }, {
            updateUITimeTracking(timeTrackingList, dateData, null)
        })
    }

    /**
     * A null response hides the loader, stores the current hour and minute on the passed DateData
     * and calls scrollToHour. Each non-null path hides the loader and draws the list, except the
     * today branch when the fragment has been detached by the time the posted block runs.
     */
    override fun updateTimeTracking(response: List<TimeTrackingModel>?, dateData: DateData, errorModel: ErrorModel?, isRefreshing: Boolean) {
        if (!this.isAdded) return
        requireActivity().runOnUiThread {
            if (response != null) {
                if (response.isNotEmpty()) {
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    // The day comes from the first entry's local start time, not from dateData.
                    val startTimeDate = format.parse(response.first().startTimeLocal?.replace("T", " ").orDefault())
                    val calendar = DateHelper().fetchCurrentCalendar()
                    calendar.time = startTimeDate
                    val data = DateData(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
                    isLoading(false)
                    if (isTodaySelected(data)) {
                        if (this@TimeTrackingFragment.isAdded) {
                            if (isRefreshing) {
                                if (eventsList.isNotEmpty()) {
                                    isLoading(false)
                                    updateUITimeTracking(response, dateData, errorModel)
                                } else {
                                    isLoading(false)

                                    updateUITimeTracking(response, dateData, errorModel)
                                }

                            } else {
                                isLoading(false)
                                updateUITimeTracking(response, dateData, errorModel)
                            }
                        }
                    } else {
                        isLoading(false)
                        updateUITimeTracking(response, dateData, errorModel)
                    }
                } else {
                    isLoading(false)
                    updateUITimeTracking(response, dateData, errorModel)
                }
            } else {
                isLoading(false)
                val cal = DateHelper().fetchCurrentCalendar()
                dateData.hour = cal[Calendar.HOUR_OF_DAY]
                dateData.minute = cal[Calendar.MINUTE]
                scrollToHour(dateData)
            }
        }
    }

    /**
     * Compares against today on the device calendar using a 1-based month; isToday below asks
     * DateHelper for a day count instead.
     */
    private fun isTodaySelected(data: DateData): Boolean {
        val calendar = DateHelper().fetchCurrentCalendar()
        val currentDay = calendar[Calendar.DAY_OF_MONTH]
        val currentMonth = calendar[Calendar.MONTH]
        val currentYear = calendar[Calendar.YEAR]
        return data.day == currentDay && data.month == (currentMonth + 1) && data.year == currentYear
    }

    /**
     * A non-null list replaces timeTrackingList and rebuilds the events; an empty list still
     * scrolls, using the current time on the requested day. A null list keeps the previous entries
     * and shows the error message as a banner when an error was given.
     */
    private fun updateUITimeTracking(response: List<TimeTrackingModel>?, dateData: DateData, errorModel: ErrorModel?) {
        if (!this.isAdded) return
        requireActivity().runOnUiThread {
            if (response != null) {
                val list = response.toMutableList()
                list.map {
                    it.startTimeLocal = it.startTimeLocal
                    it.startTime = it.startTime
                    it.endTimeLocal = it.endTimeLocal
                    it.endTime = it.endTime
                }
                timeTrackingList = list
                eventsList.clear()
                processEvents(timeTrackingList, dateData)

                if (timeTrackingList.isEmpty()) {
                    scrollToHour(dateData)
                }

            } else {
                errorModel?.let {
                    showBanner(it.Message, false)
                }
            }
        }
    }

    override fun onBackPress() {
        // Re-enables the week view, strip and add button that a tap disabled before navigation,
        // and restores the toolbar.
        horizontalCalendarView.enableView(true)
        taskCalendarView.enableView(true)
        binding.addTimeoffBtn.enableView(true)
        setToolbar()
    }

    // MARK: Process Events
    internal fun processEvents(events: List<TimeTrackingModel>, dateData: DateData) {
        // Runs on the UI thread and clears the old blocks before adding one EventModel per entry.
        // CallApiTask passes an empty list just to clear the view.
        if (!this.isAdded) return
        requireActivity().runOnUiThread {
            eventsList.clear()
            taskCalendarView.notifyDataSetChanged()
            for (event in events) {
                val startDateCal = DateHelper().fetchCurrentCalendar()
                val f = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                // startTimeLocal and endTimeLocal must match yyyy-MM-dd'T'HH:mm:ss.
                startDateCal.time = f.parse(event.startTimeLocal)

                val endDateCal = DateHelper().fetchCurrentCalendar()
                val f2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                endDateCal.time = f2.parse(event.endTimeLocal)

                var strStartTime = fetchTime(startDateCal)
                var strEndTime = fetchTime(endDateCal)

                // The duration text is split on ':' and its first and last parts are read as hours
                // and minutes. For example, "1:30" gives "1h 30m", "0:45" gives "45m" and "2:00"
                // gives "2h".
                val duration = DateHelper().calculateDuration(startDateCal, endDateCal).replace("null", "00")
                val hrs = duration.split(":")
                val (startHr, startMin) = listOf(hrs.first().toInt(), hrs.last().toInt())
                val space = if (startHr > 0 && startMin > 0) " " else ""
                val durationString = (if (startHr > 0) "${startHr}h" else "") + space + (if (startMin > 0) "${startMin}m" else "")

                val startTimeArray = strStartTime.split(":")
                // In 12-hour mode, fetchTime gives "00" for hours just after midnight. When the
                // suffix contains "am", that hour is shown as 12, so "00:15 am" becomes "12:15
                // am". 24-hour text has no suffix and is kept as is.
                val startTimeHour = if (startTimeArray.first() == "00") "12" else startTimeArray.first()
                val startTimeMin = startTimeArray.last()
                strStartTime = if (startTimeArray.first() == "00" && startTimeMin.contains("am")) "$startTimeHour:$startTimeMin" else strStartTime

                val endTimeArray = strEndTime.split(":")
                val endTimeHour = if (endTimeArray.first() == "00") "12" else endTimeArray.first()
                val endTimeMin = endTimeArray.last()
                strEndTime = if (endTimeArray.first() == "00" && endTimeMin.contains("am")) "$endTimeHour:$endTimeMin" else strEndTime

                val durationTimeString = "$strStartTime - $strEndTime ($durationString)"

                val comment = event?.comment.orEmpty()
                val entityName = event?.entity?.name.orEmpty()
                val taskListName = event?.taskList?.name.orEmpty()
                val taskName = event?.task?.name.orEmpty()
                // The lines are the entity name, then task list and task, then the time range,
                // then the comment. Blank parts are dropped, and the rest are separated by a line
                // holding one space.
                val finalString = listOf(taskListName, taskName).filter { it.isNotStringNullAndBlank() }.joinToString("\n \n")
                val projectTaskString = listOf(entityName, finalString).filter { it.isNotStringNullAndBlank() }.joinToString("\n \n")

                val row3Value = if (comment.isStringNullAndBlank()) listOf(projectTaskString, durationTimeString).filter { it.isNotStringNullAndBlank() }.joinToString("\n \n")
                else listOf(projectTaskString, durationTimeString, comment).filter { it.isNotStringNullAndBlank() }.joinToString("\n \n")

                val fetchIntFontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")

                // Short entries get single line breaks so the text fits: under 40, 50 or 70
                // minutes for small, medium and large font. Other font values keep the spacing.
                val row3ValueWithoutDoubleSpace =  when(fetchIntFontSize) {
                    ESettingsFontSize.SMALL.value -> {
                        if(fetchDurationInMin(startDateCal, endDateCal) < 40 ){
                            row3Value.replace("\n \n", "\n")
                        } else row3Value
                    }

                    ESettingsFontSize.Medium.value -> {
                        if(fetchDurationInMin(startDateCal, endDateCal) < 50 ){
                            row3Value.replace("\n \n", "\n")
                        } else row3Value
                    }

                    ESettingsFontSize.LARGE.value -> {
                        if(fetchDurationInMin(startDateCal, endDateCal) < 70 ){
                            row3Value.replace("\n \n", "\n")
                        } else row3Value
                    }

                    else -> {
                        row3Value
                    }
                }

                val taskEvent = fetchEvent(event, row3ValueWithoutDoubleSpace, startDateCal, endDateCal)
                eventsList.add(taskEvent)
            }
            // Scrolls only when something was drawn. responseCal is cleared after that scroll, so
            // later scrolls stop targeting the refresh time.
            if (eventsList.isNotEmpty()) {
                scrollToHour(dateData)
                responseCal = null
            }
        }
    }

    private fun fetchDurationInMin(startTime: Calendar, endTime: Calendar):Int{
        // Truncates toward zero, so 29 minutes 59 seconds gives 29.
        val difference = (endTime.timeInMillis - startTime.timeInMillis)/1000 // in seconds
        return (difference/60).toInt()
    }

    /**
     * 24-hour mode gives HH:mm. Otherwise, hours above 12 drop by 12 and the am or pm string
     * follows, so 13:05 gives 01:05 plus the pm string, 12:xx stays 12 and 0:xx gives 00.
     */
    private fun fetchTime(time: Calendar): String {
        val prefs = SharedPreferenceHelper("settingsPrefDBRef")
        val isFormat24 = prefs.getBoolean("timeFormatRef")
        val hour: Int = time[Calendar.HOUR_OF_DAY]
        val minute: Int = time[Calendar.MINUTE]
        val hr = (if (isFormat24 || hour <= 12) hour else hour - 12).roundToTwoDigits()
        val min = minute.roundToTwoDigits()
        val amPm = if (hour < 12) getString(R.string.am) else getString(R.string.pm)
        return if (isFormat24) {
            "$hr:$min"
        } else {
            "$hr:$min $amPm"
        }
    }

    private fun fetchEvent(event: TimeTrackingModel, title: String, startTime: Calendar, endTime: Calendar): EventModel {
        // A missing entity gives an empty id, and the trimmed entity color goes through
        // checkAndReturnColor.
        val eventId = event.entity?.id.orEmpty()
        val colorString = event.entity?.color?.trim().orDefault()
        val color = colorString.checkAndReturnColor()
        return EventModel(eventId, title, startTime, endTime, "", color, false, false)
    }

    private fun scrollToHour(dateData: DateData) {
        // With events, the target is responseCal if set, else now when the day is today, else the
        // first event on the selected day. If no event falls on that day, the first listed event
        // is used.
        if (eventsList.size > 0) {
            val todayCal = DateHelper().fetchCurrentCalendar()
            val eventCal = DateHelper().fetchCurrentCalendar()
            val minCal = DateHelper().fetchCurrentCalendar() // This calendar holds the first event on the selected day.
            var isFirst = false
            eventsList[0].toWeekViewEvent().startTime?.time.let {
                it?.let { it2 ->
                    minCal.time = it2
                    eventCal.time = minCal.time
                }
            }
            for (item in eventsList) {
                item.toWeekViewEvent().startTime?.time.let {
                    it?.let { it2 ->
                        eventCal.time = it2
                    }
                }
                if (!isFirst && (dateData.day == eventCal.get(Calendar.DAY_OF_MONTH) && dateData.month == (eventCal.get(Calendar.MONTH) + 1) && dateData.year == eventCal.get(Calendar.YEAR))) {
                    minCal.time = eventCal.time
                    isFirst = true
                }
            }
            val scrollTarget = (if (responseCal?.time != null) responseCal!!.time else if (isToday(dateData)) todayCal.time else minCal.time) ?: DateHelper().fetchCurrentCalendar().time

            todayCal.time = scrollTarget
            // Keeps the target's hour and minute but places them on the selected day, then backs
            // off half an hour when the hour is above 1. For example, a 14:20 target scrolls from
            // 13:50, at hour 13.
            todayCal.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("${dateData.year}-${dateData.month}-${dateData.day} ${todayCal.get(Calendar.HOUR_OF_DAY)}:${todayCal.get(Calendar.MINUTE)}:00")
            if (todayCal.get(Calendar.HOUR_OF_DAY) > 1)
                todayCal.add(Calendar.MINUTE, -KInt.HALF_HOUR)
            fetchStartTime(todayCal)
            scrollToGivenTime(todayCal.time, todayCal[Calendar.HOUR_OF_DAY])
        } else {
            // Without events, the current time of day is placed on the selected day.
            val todayCal = DateHelper().fetchCurrentCalendar()
            todayCal.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("${dateData.year}-${dateData.month}-${dateData.day} ${todayCal.get(Calendar.HOUR_OF_DAY)}:${todayCal.get(Calendar.MINUTE)}:00")
            // Backs off 30 minutes unless the hour is 0, so the target stays on the selected
            // date.
            if (todayCal.get(Calendar.HOUR_OF_DAY) > 0)
                todayCal.add(Calendar.MINUTE, -KInt.HALF_HOUR)

            fetchStartTime(todayCal)
            scrollToGivenTime(todayCal.time, todayCal[Calendar.HOUR_OF_DAY])
        }
    }

    private fun isToday(dateData: DateData): Boolean {
        // The day counts as today when DateHelper reports zero days between it and DateHelper's
        // today date.
        val diffDay = DateHelper().numberOfDays("${dateData.year}-${dateData.month}-${dateData.day}", DateHelper().getTodayDate())
        return diffDay == 0
    }

    internal fun fetchEndDate(data: DateData): String {
        // Returns the day after data in the R.string.monthDayYear pattern. Calendar.add rolls over
        // months and years, so day 31 of month 12 gives the 1st of month 1 of the next year.
        val cal = DateHelper().fetchCurrentCalendar()
        cal.set(data.year, (data.month - 1), data.day)
        cal.add(Calendar.DATE, 1)
        return fetchDate(getString(R.string.monthDayYear), cal.time)
    }

    private fun setupCreateTimeTrackingBtn() {
        // The button disables itself on tap and is re-enabled by onBackPress or a new view.
        binding.addTimeoffBtn.isEnabled = true
        binding.addTimeoffBtn.onClick {
            binding.addTimeoffBtn.isEnabled = false
            var startDateTime: String? = null
            val endDateTime: String?
            if (timeTrackingList.isNullOrEmpty()) {
                val cal = DateHelper().fetchCurrentCalendar()
                endDateTime = fetchDateForPrefillEntry(cal.time)
                cal.add(Calendar.MINUTE, -KInt.HALF_HOUR)
                startDateTime = fetchDateForPrefillEntry(cal.time)
            } else {
                // Otherwise the prefill starts at the last listed entry's end and ends at the next
                // half-hour mark, capped at now: 10:10 gives 10:30, and both 10:30 and 10:45 give
                // 11:00. A null end leaves both times null.
                val endTimeLocal = timeTrackingList.last().endTimeLocal
                if (endTimeLocal != null) {
                    val endDateCal = DateHelper().fetchCurrentCalendar()
                    endDateCal.time = getDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTimeLocal.replace("T", " "))
                    startDateTime = fetchDateForPrefillEntry(endDateCal.time)
                    val minutes = endDateCal.get(Calendar.MINUTE)
                    // Round up to the next half hour
                    endDateCal.add(Calendar.MINUTE, if (minutes >= KInt.HALF_HOUR) (60 - minutes) else (KInt.HALF_HOUR - minutes))
                    endDateTime = if (endDateCal.time > Date()) fetchDateForPrefillEntry(Date()) else fetchDateForPrefillEntry(endDateCal.time)
                } else {
                    endDateTime = startDateTime
                }
            }
            navigateToCreateTimeTracking(null, startDateTime, endDateTime)
        }
    }

    /**
     * Produces "<formatted date> - <time>", the text passed to the router as prefilled start and
     * end.
     */
    private fun fetchDateForPrefillEntry(date: Date): String {
        val calendar = DateHelper().fetchCurrentCalendar()
        calendar.time = date
        val year = calendar[Calendar.YEAR].roundToTwoDigits()
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH].roundToTwoDigits()
        var date = DateHelper().fetchFormatedDate(day, month, year)
        val time = fetchTimeForPrefillEntry(calendar)
        date += " - $time"
        return date
    }

    private fun fetchTimeForPrefillEntry(c: Calendar): String {
        val isFormat24 = SharedPreferenceHelper("settingsPrefDBRef").getBoolean("timeFormatRef")
        // Calendar.HOUR is 0 for both noon and midnight; both are shown as 12. In 24-hour mode the
        // result ends with a space because amPm is empty.
        val hour = if (isFormat24) c[Calendar.HOUR_OF_DAY] else if (c[Calendar.HOUR] == 0) 12 else c[Calendar.HOUR]
        val minute = c[Calendar.MINUTE]
        val amPm = if (isFormat24) "" else DateHelper().fetchAmPm(c)
        return "${hour.roundToTwoDigits()}:${minute.roundToTwoDigits()} $amPm"
    }

    private fun fetchDate(format: String, date: Date): String {
        val dateFormat = getDateFormat(format)
        return dateFormat.format(date)
    }

    /**
     * Creates a new SimpleDateFormat on each call, in the default locale.
     */
    private fun getDateFormat(format: String): SimpleDateFormat {
        return SimpleDateFormat(format)
    }

    /**
     * Returns the hour of day through Date.getHours.
     */
    private fun fetchStartTime(cal: Calendar): Int {
        return cal.time.hours
    }

    /**
     * Only a non-null timeZoneId other than -1 converts; otherwise, and on any exception, the
     * current time is returned. The text is read by DateHelper.format with the device zone, then
     * moved by the difference between UTC's offset and the chosen ETimeTrackingTimeZone's offset,
     * so a zone at +2 hours gives a result two hours later. The zone index comes from
     * VaultApplication.timeZoneId, not from this fragment's field.
     */
    private fun setTimeZoneForCalId(time: String?, format: String): Date {
        return try {
            if (timeZoneId == null || timeZoneId != -1) {
                timeZoneId?.let {
                    val tapFormat = DateHelper().format(time, TimeZone.getDefault(), format)

                    val currentTz = TimeZone.getTimeZone("UTC")
                    val offset = currentTz.getOffset(tapFormat.time).toLong()

                    val mTimeZoneId = ETimeTrackingTimeZone.values()[VaultApplication.timeZoneId.orDefault()].format
                    val remoteTz = TimeZone.getTimeZone(mTimeZoneId)
                    val remoteOffset = remoteTz.getOffset(tapFormat.time).toLong()

                    var timezoneTimeInMilliSec = tapFormat.time

                    timezoneTimeInMilliSec -= offset - remoteOffset

                    return Date(timezoneTimeInMilliSec)
                }
                Date()
            } else {
                Date()
            }
        } catch (ex: Exception) {
            Date()
        }
    }
}
