package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.roundToTwoDigits
import com.alnoria.android.helpers.extensions.setSubtitleFontSize
import com.alnoria.android.helpers.extensions.setSearchBoxHeight
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.OnErrorClickListener
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class NewEntryWizardView : BaseFragment(),
    DropDownClickListener, NewEntryWizardDisplayLogic, OnErrorClickListener,
    TaskDropDownClickListener {

    private fun setFontSize() {
        getViewBinding().viewTitle.setSubtitleFontSize()
        getViewBinding().searchInputEt.setSubtitleFontSize()
        getViewBinding().searchOpenView.setSearchBoxHeight()
    }

    private fun ifStartDate(dataItem: NewTimeEntryListVM): Boolean {
        return dataItem.viewComponent == ETimeTrackingViewComponent.START_DATE_TIME_PICKER
    }

    private fun ifEndDate(dataItem: NewTimeEntryListVM): Boolean {
        return dataItem.viewComponent == ETimeTrackingViewComponent.END_DATE_TIME_PICKER
    }

    override fun onErrorClick() {
        UIHelper().removeErrorView(getViewBinding().errorView.errorRecyclerView)
    }

    fun getDate(dateStr: String): Date? {
        var selectedDate: Date? = null
        // Null or blank input skips parsing and returns null.
        if (dateStr.isNotStringNullAndBlank()) {
            val dateFormat = SharedPreferenceHelper("settingsPrefDBRef").getString(
                "dateFormatRef")
            val timeFormat = SharedPreferenceHelper("settingsPrefDBRef").getBoolean(
                "timeFormatRef")
            // Pattern is the saved date format, or "dd-MM-yyyy" when none is saved, plus " -
            // HH:mm" when the 24-hour preference is on, else " - hh:mm aa" (12-hour with AM/PM),
            // so input must match the current settings.
            val dateTimeFormat = (if (!dateFormat.isNotStringNullAndBlank()) "dd-MM-yyyy" else dateFormat) + (
                    if (timeFormat) " - HH:mm" else " - hh:mm aa")
            selectedDate = fetchFormatedDate(dateTimeFormat, dateStr)
        }
        return selectedDate
    }

    fun fetchFormatedDate(dateFormat: String, date: String): Date? {
        // A new SimpleDateFormat per call, since instances aren't thread-safe; parse throws
        // ParseException when the text doesn't match and reads AM/PM in the default locale.
        val df = SimpleDateFormat(dateFormat)
        return df.parse(date)
    }

    fun fetchDate(selectedDate: Date? = null): String? {
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate
        val day = calendar.get(Calendar.DATE).roundToTwoDigits()
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        val month = (calendar.get(Calendar.MONTH) + 1)
        val year = calendar[Calendar.YEAR].toString()
        return DateHelper().fetchFormatedDate(day, month, year)
    }

}
