package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.widget.CalendarView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TimePicker
import com.alnoria.android.R
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.extensions.*
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import java.util.Calendar
import java.util.Date
import java.util.logging.Logger

class NewEntryWizardView : BaseFragment(), NewEntryWizardDisplayLogic, OnErrorClickListener, DropDownClickListener, TaskDropDownClickListener {

    private val entityApiData: TimeTrackingEntitiesGroupModel? = null
    var index = 0
    val viewElementList = ArrayList<NewTimeEntryListVM>()

    /**
     * Recomputes the duration label from the start and end entries in viewElementList. If a
     * component appears more than once, the last match wins. Any exception is caught, so a bad
     * stored string leaves the label as it was.
     */
    fun checkAndSetDuration() {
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
            // A duration is shown only when both ends parse. Otherwise the default text and the
            // warning are shown.
            if (startTime != null && endTime != null) {
                var difference = DateHelper().calculateDuration(startTimeCal, endTimeCal)
                // Any "null" part of the result becomes "00" so that toInt() below can parse it.
                difference = difference.replace("null", "00") // Cover null case.
                val hrs = difference.split(":").first().toInt()
                val minutes = difference.split(":").last().toInt()
                // For example, "2:30" gives "2 hrs 30 min".
                val dur = "$hrs hrs $minutes min"
                // A zero result shows the end-before-start warning rather than "0 hrs 0 min".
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
            Logger.getLogger(e.localizedMessage.orDefault().toString())
        }
    }

    private fun checkAndSetDate(
        it: NewTimeEntryListVM,
        year: Int?,
        month: Int?,
        dayOfMonth: Int?
    ): String? {
        // All three parts must be present. Otherwise the stored value is kept. The day is padded
        // to two digits.
        return if (dayOfMonth != null && month != null && year != null) {
            DateHelper().fetchFormatedDate(dayOfMonth.roundToTwoDigits(), month, year.toString())
        } else it.dataName
    }

    private fun checkAndSetTime(it: NewTimeEntryListVM, hours: Int?, min: Int?): String? {
        return try {
            // Numbers are not padded here, so 9 and 5 give "9:5".
            if (hours != null && min != null) {
                "$hours:$min"
            } else {
                if (it.dataName?.isStringNullAndBlank() == false) {
                    // The stored value has the form "date - time", and the time is taken from the
                    // part after the separator. With no separator, get(1) throws and "" is
                    // returned.
                    it.dataName?.split(" - ")?.get(1)
                } else ""
            }
        } catch (e: Exception) {
            Logger.getLogger(e.localizedMessage.orDefault())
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
        // With no date, the calendar's current date is used and the time picker is left as it is.
        val dateObj = if (date != null) {
            val dateObj = fetchDate(date)
            calView.date = dateObj.time
            assignTime(time, timeView)
            dateObj
        } else {
            Date(calView.date)
        }
        val dateStr = fetchDate(dateObj)
        // This builds the same "date - time" form that checkAndSetTime and assignTime split on " -
        // ".
        val fullDateMsg = dateStr + " - " + fetchTime(timeView)
        for (i in viewElementList) {
            if (isStartTime && i.viewComponent == ETimeTrackingViewComponent.START_DATE_TIME_PICKER) {
                i.dataName = fullDateMsg
            }
            if (!isStartTime && i.viewComponent == ETimeTrackingViewComponent.END_DATE_TIME_PICKER) {
                i.dataName = fullDateMsg
            }
        }

        // Both pickers are re-synced from their stored strings, not only the one just edited.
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
        // The header shows this date whether the start or the end was set.
        viewBinding.dateTimeView.startTimeDateHeaderTitle.text = dateStr
    }

    /**
     * Accepts "h:mm" or "h:mm am/pm". For example, "1:30 pm" sets 13:30, while "12:15 pm" stays
     * 12:15. Text that is not numeric throws NumberFormatException to the caller.
     */
    private fun assignTime(time: String?, timeView: TimePicker) {

        if (time != null) {
            val hrs = time.split(":")[0].toInt()
            val minutesWithPeriod = time.split(":")[1].lowerCase().trim()
            var minutes = minutesWithPeriod
            if (minutes.contains("am") || minutes.contains("pm")) {
                minutes = minutes.replace("am", "").replace("pm", "").trim()
            }
            val minInt = minutes.toInt()
            val finalHrs = if (minutesWithPeriod.contains("pm") && hrs != 12) hrs + 12 else hrs
            timeView.currentHour = finalHrs
            timeView.currentMinute = minInt

        }
    }

    private fun fetchDate(it: String): Date {
        val sharedPref = SharedPreferenceHelper("settingsPrefDBRef")
        val defaultDateFormat = sharedPref.getString("dateFormatRef")
        // Falls back to "dd-MM-yyyy" when no format is saved in the settings.
        val dateFormat = defaultDateFormat.ifEmpty { "dd-MM-yyyy" }
        return fetchFormatedDate(dateFormat, it)
    }

    private fun setupForNotes() {
        viewBinding.commentView.setViewVisibility(true)
        // The notes entry is taken to be the last element. last() throws on an empty list.
        setThemeForComments(viewElementList.last())
    }

    private fun resetViews() {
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
        btn.isEnabled = isEnabled
        btn.imageTintList = ColorStateList.valueOf(resources.getColor(if (isEnabled) R.color.colorBlack else R.color.colorLightGray))
        // A disabled button is also hidden, not only greyed out.
        btn.setViewVisibility(isEnabled)
    }

    internal fun setTextWatcherForNotes() {
        viewBinding.commentView.findViewById<EditText>(R.id.editable_text_subtitle).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val str = text.toString()
                // Every keystroke is written into the entry of the current step.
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
                if (text.isNullOrBlank()) {
                    searchCloseButtonPressed()
                } else {
                    viewBinding.searchCloseBtn.setViewVisibility(true)
                    // The search runs only from the third character on. The search button below
                    // has no such minimum.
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

        viewBinding.executeSearchButton.setOnClickListener {
            val searchInputText = viewBinding.searchInputEt.text.toString().trim()
            checkAndSearch(searchInputText)
        }
    }

    private fun searchCloseButtonPressed() {
        setSearchEmpty()
        viewBinding.searchCloseBtn.setViewVisibility(false)
        // On the first step, if there is exactly one group, the index moves to 1 so the group step
        // is skipped.
        if (index == 0) index = if (entityApiData?.groups?.size.orDefault() == 1) 1 else 0
        checkViews()
    }

    private fun checkAndSearch(text: String) {
        // Only the three drop-down steps search. Other components ignore the text.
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


}
