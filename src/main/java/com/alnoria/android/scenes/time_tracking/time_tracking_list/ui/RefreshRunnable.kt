/*
 * Reloads the fragment for the day of the given Calendar. It records that calendar's time in
 * responseCal so the next scroll targets it, and it empties the week view. When a day is already
 * selected, it switches selectedDate to the new day and refetches it. It touches views, so
 * TimeTrackingFragment.onRefresh posts it to the UI thread.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.ui

import com.alnoria.android.R
import com.alnoria.android.calendar_horizontal.model.DateData
import com.alnoria.android.calendar_week_view.WeekView
import com.alnoria.android.helpers.DateHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class RefreshRunnable(private val fragment: TimeTrackingFragment,
                      private val cal: Calendar
) : Runnable {

    override fun run() {
        fragment.responseCal = fragment.responseCal ?: DateHelper().fetchCurrentCalendar()
        fragment.responseCal?.time = cal.time
        fragment.eventsList.clear()
        fragment.rootView.findViewById<WeekView<*>>(R.id.weekView).notifyDataSetChanged()
        if (fragment.selectedDate != null) {
            val year = cal.get(Calendar.YEAR)
            // Calendar.MONTH is 0-based, while DateData holds 1-based months.
            val month = cal.get(Calendar.MONTH) + 1
            val day = cal.get(Calendar.DAY_OF_MONTH)
            fragment.selectedDate = DateData(year, month, day)
            val dateData = fragment.selectedDate
            if (dateData != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    fragment.isLoading(true)
                }
                // Unpadded M/d/yyyy, the same shape the fragment's own requests use.
                val startDate = dateData.month.toString() + "/" + dateData.day + "/" + dateData.year
                val endDate: String = fragment.fetchEndDate(dateData)
                fragment.callApi(startDate, endDate, dateData, true)
            }
        }
    }
}
