/*
 * Extension functions on NewEntryWizardView that set up the date, time, comment and error parts of
 * the entry wizard. The calendar and the two time pickers read the 24-hour and first-day-of-week
 * settings from SharedPreferenceHelper. Each change is passed to setupForDateTimePicker for the
 * element of viewElementList that is the start or end picker. Error messages build up in errorList
 * without duplicates and feed errorAdapter. setThemeForComments either inserts the comment element
 * into viewElementList or locks the comment field when comments are off, and fetchTime formats a
 * picker's time using the same 24-hour setting.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import android.widget.CalendarView
import android.widget.EditText
import android.widget.TimePicker

import androidx.core.content.ContextCompat

import com.alnoria.android.R
import com.alnoria.android.helpers.ETimeTrackingEntitySettingOptionType
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.roundToTwoDigits
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.storage.login.DBUserInfo

/**
 * Null, empty and already-listed messages are ignored, so each message appears once; after an add
 * the list is non-empty, so the error list is always made visible.
 */
fun NewEntryWizardView.setErrorView(errorMsg: String?) {
    errorMsg?.let { mErrorMsg ->
        if (mErrorMsg.isNotEmpty() && !errorList.contains(mErrorMsg)) {
            errorList.add(mErrorMsg)
            errorAdapter.updateList(errorList)
            viewBinding.errorView.errorRecyclerView.setViewVisibility(errorList.isNotEmpty())
        }
    }
}

fun NewEntryWizardView.fetchTime(timeView: TimePicker): String {
    val spf = SharedPreferenceHelper("settingsPrefDBRef")
    val is24HourFormat: Boolean = spf.getBoolean("timeFormatRef")

    // In 12-hour mode, hours above 12 drop by 12 (15 becomes 3). Hour 12 is left as 12, and hour 0
    // becomes 12.
    val hour =
        (if (is24HourFormat || timeView.currentHour in 1..12) timeView.currentHour else if (timeView.currentHour == 0) 12 else timeView.currentHour - 12)
            .roundToTwoDigits()
    val min = timeView.currentMinute.roundToTwoDigits()
    // The suffix is chosen from the raw 0–23 hour, so 15:05 in 12-hour mode shows hour 3 with the
    // pm string, and 0:30 shows 12 with the am string.
    val amPm = if (timeView.currentHour < 12) getString(R.string.am) else getString(R.string.pm)
    return if (is24HourFormat) "$hour:$min" else "$hour:$min $amPm"
}

fun NewEntryWizardView.initCalendarView() {
    val spf = SharedPreferenceHelper("settingsPrefDBRef")
    // A value of -1 means no first day is stored locally, so the user's date-time settings supply
    // it, shifted down by one.
    var currentDay = spf.getWeekFirstDayInt("firstDayOfWeekRef")
    if (currentDay == -1) {
        // currentDay changes here only if this callback runs before the when below reads it;
        // otherwise it stays -1 and maps to 2.
        VaultUserManager(requireContext()).getUserInfo { userInfo: DBUserInfo? ->
            currentDay = userInfo?.dateTimeSettings?.startDayOfWeek.orDefault()
            currentDay -= 1
        }
    }
    // Convert the stored first-day setting into a Calendar day-of-week value
    val dayNo =
        when (currentDay) {
            // Example: a stored 3 becomes 4 through the else branch, 0 and 7 both become 1, and -1
            // becomes 2.
            0 -> 1
            6 -> 7
            7 -> 1
            -1 -> 2
            else -> currentDay + 1
        }

    viewBinding.dateTimeView.customDialogCalendarView.firstDayOfWeek = dayNo
    val calenderView = viewBinding.dateTimeView.root.findViewById<CalendarView>(R.id.custom_dialog_calendar_view)
    // CalendarView reports months from 0, hence month + 1; hours and minutes are passed as null,
    // so only the date part is supplied.
    calenderView.setOnDateChangeListener { _, year, month, dayOfMonth ->
        viewElementList.map { newTimeEntryListVM ->
            if (newTimeEntryListVM.viewComponent == ETimeTrackingViewComponent.START_DATE_TIME_PICKER) {
                setupForDateTimePicker(
                    true,
                    viewBinding.dateTimeView.startTimeTimePicker,
                    newTimeEntryListVM,
                    month + 1,
                    dayOfMonth,
                    hours = null,
                    min = null,
                    year = year,
                )
                // Only a start-date change recalculates the duration here; an end-date change does
                // not call checkAndSetDuration.
                checkAndSetDuration()
            }
            if (newTimeEntryListVM.viewComponent == ETimeTrackingViewComponent.END_DATE_TIME_PICKER) {
                setupForDateTimePicker(
                    false,
                    viewBinding.dateTimeView.endTimeTimePicker,
                    newTimeEntryListVM,
                    month + 1,
                    dayOfMonth,
                    hours = null,
                    min = null,
                    year = year,
                )
            }
        }
    }
}

fun NewEntryWizardView.initTimePicker() {
    val startTimeTimePicker = viewBinding.dateTimeView.startTimeTimePicker
    val endTimeTimePicker = viewBinding.dateTimeView.endTimeTimePicker
    // Both pickers use the same setting that fetchTime reads, so the displayed mode and the
    // formatted string agree.
    val is24HourFormat: Boolean = SharedPreferenceHelper("settingsPrefDBRef").getBoolean("timeFormatRef")
    startTimeTimePicker.setIs24HourView(is24HourFormat)
    endTimeTimePicker.setIs24HourView(is24HourFormat)

    // Time changes pass null for day, month and year, and each listener updates only the list
    // element of its own component type.
    startTimeTimePicker.setOnTimeChangedListener { view, hour, min ->
        viewElementList.map { newTimeEntryListVM ->
            if (newTimeEntryListVM.viewComponent == ETimeTrackingViewComponent.START_DATE_TIME_PICKER) {
                setupForDateTimePicker(
                    true,
                    viewBinding.dateTimeView.startTimeTimePicker,
                    newTimeEntryListVM,
                    dayOfMonth = null,
                    month = null,
                    hours = hour,
                    min = min,
                    year = null,
                )
            }
        }
    }

    endTimeTimePicker.setOnTimeChangedListener { view, hour, min ->
        viewElementList.map { newTimeEntryListVM ->
            if (newTimeEntryListVM.viewComponent == ETimeTrackingViewComponent.END_DATE_TIME_PICKER) {
                setupForDateTimePicker(
                    false,
                    viewBinding.dateTimeView.endTimeTimePicker,
                    newTimeEntryListVM,
                    dayOfMonth = null,
                    month = null,
                    hours = hour,
                    min = min,
                    year = null,
                )
            }
        }
    }
}

fun NewEntryWizardView.hideKeyboard() {
    val softKeyboardController = UIHelper()
    // The cast requires the hosting activity to be a MainActivity; any other activity, or none,
    // makes it throw.
    softKeyboardController.hideSoftKeyboard(viewBinding.commentView, activity as MainActivity)
}

fun NewEntryWizardView.setThemeForComments(newTimeEntry: NewTimeEntryListVM) {
    viewBinding.commentView.setViewVisibility(true)
    newTimeEntry.commentOption = newTimeEntry.commentOption
    newTimeEntry.isCommentReqired = newTimeEntry.isCommentReqired
    newTimeEntry.dataName?.let {
        viewBinding.commentView.subtitle = it
    }

    // The title is set before the when, so only the OFF branch replaces it.
    viewBinding.commentView.title = getString(R.string.enter_comment)
    // NOT_SET, REQUIRED, OPTIONAL and VISIBLE each insert the element once, just before the last
    // element; a list of 3 gets it at index 2 and the old last item moves to index 3. An empty
    // list gives index -1 and throws, and values matching no branch change nothing more.
    when (newTimeEntry.commentOption) {
        ETimeTrackingEntitySettingOptionType.NOT_SET.value -> {
            if (!viewElementList.contains(newTimeEntry)) {
                viewElementList.add(viewElementList.size - 1, newTimeEntry)
            }
        }

        ETimeTrackingEntitySettingOptionType.REQUIRED.value -> {
            if (!viewElementList.contains(newTimeEntry)) {
                viewElementList.add(viewElementList.size - 1, newTimeEntry)
            }
        }

        ETimeTrackingEntitySettingOptionType.OPTIONAL.value -> {
            if (!viewElementList.contains(newTimeEntry)) {
                viewElementList.add(viewElementList.size - 1, newTimeEntry)
            }
        }

        ETimeTrackingEntitySettingOptionType.VISIBLE.value -> {
            if (!viewElementList.contains(newTimeEntry)) {
                viewElementList.add(viewElementList.size - 1, newTimeEntry)
            }
        }

        // OFF keeps the element out of viewElementList, clears the subtitle set above and disables
        // the comment's EditText.
        ETimeTrackingEntitySettingOptionType.OFF.value -> {
            viewBinding.commentView.subtitle = ""
            viewBinding.commentView.findViewById<EditText>(R.id.editable_text_subtitle).isFocusable = false
            viewBinding.commentView.findViewById<EditText>(R.id.editable_text_subtitle).isClickable = false
            viewBinding.commentView.findViewById<EditText>(R.id.editable_text_subtitle).isEnabled = false
            viewBinding.commentView.title = getString(R.string.comment)
            // context!! throws if the fragment has no context.
            viewBinding.commentView.background = ContextCompat.getDrawable(this.context!!, R.color.pale_grey)
        }
    }
}
