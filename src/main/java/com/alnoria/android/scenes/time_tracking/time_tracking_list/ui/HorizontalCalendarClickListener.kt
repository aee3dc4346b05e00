/*
 * Opens a date picker seeded with the day given at construction. Once the user picks a date, it
 * moves the fragment's horizontal calendar to that week and loads that day as if it had been
 * tapped. The whole flow runs only through checkNetworkAndExecute.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.ui

import android.annotation.SuppressLint
import android.view.View
import com.alnoria.android.R
import com.alnoria.android.calendar_horizontal.HorizontalCalendarView
import com.alnoria.android.calendar_horizontal.model.WeekViewModel
import com.alnoria.android.helpers.ESettingsDateFormat
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.UIHelper
import java.text.SimpleDateFormat

internal class HorizontalCalendarClickListener(
    private val fragment: TimeTrackingFragment,
    private val year: Int,
    private val month: Int,
    private val day: Int
) : View.OnClickListener {

    @SuppressLint("SimpleDateFormat")
    override fun onClick(v: View?) {
        fragment.checkNetworkAndExecute(true, {
            UIHelper().showDatePickerDialog(
                fragment.requireContext(),
                fragment.formatDate("$year-$month-$day" + "T00:00:00"),
                { date ->
                    val sharedPref = SharedPreferenceHelper("settingsPrefDBRef")
                    var dateFormat = sharedPref.getString("dateFormatRef")

                    // With no saved date format, it falls back to dd_MM_yyyy so parsing still has
                    // a pattern.
                    if (dateFormat.isEmpty()) {
                        dateFormat = ESettingsDateFormat.dd_MM_yyyy.format
                    }

                    val sdf = SimpleDateFormat(dateFormat)
                    // parse(String) reads from the start and ignores text after the pattern, so
                    // the appended time counts only if the pattern reads it.
                    val parsedDate = sdf.parse("${date}T00:00:00")

                    if (parsedDate != null) {
                        fragment.rootView.findViewById<HorizontalCalendarView>(
                            R.id.horizontalCalendarView
                        ).setWeekForSelectedDate(parsedDate)

                        fragment.onWeekDayClick(0, WeekViewModel(parsedDate, true))
                    }
                }
            )
        })

    }
}
