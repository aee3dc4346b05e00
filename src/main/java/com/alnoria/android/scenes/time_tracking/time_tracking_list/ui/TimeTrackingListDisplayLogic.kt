/*
 * Receives time-tracking results for one DateData day: a possibly null list of entries, an
 * optional error and the refresh flag. TimeTrackingFragment implements both methods and moves
 * their work to the UI thread.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.ui

import com.alnoria.android.calendar_horizontal.model.DateData
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TimeTrackingModel

interface TimeTrackingListDisplayLogic {
    fun responseFromTimeTrackingList(
        response: List<TimeTrackingModel>?,
        dateData: DateData,
        errorModel: ErrorModel? = null,
        isRefreshing: Boolean
    )

    fun updateTimeTracking(
        response: List<TimeTrackingModel>?,
        dateData: DateData,
        errorModel: ErrorModel? = null,
        isRefreshing: Boolean
    )

}
