/*
 * Passes time-tracking results to the display fragment, with one forwarding call per interface
 * method. The fragment must be assigned before either method runs, or the lateinit access throws.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.data

import com.alnoria.android.calendar_horizontal.model.DateData
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_tracking.time_tracking_list.ui.TimeTrackingListDisplayLogic

class TimeTrackingListPresenter : TimeTrackingListPresentationLogic {

    lateinit var fragment: TimeTrackingListDisplayLogic
    override fun responseFromTimeTrackingList(response: List<TimeTrackingModel>?, dateData: DateData, errorModel: ErrorModel?, isRefreshing: Boolean) {
        // errorModel goes through orDefault() here, but updateTimeTrackingFromDB forwards it as
        // received.
        fragment.responseFromTimeTrackingList(response, dateData, errorModel.orDefault(), isRefreshing)
    }

    override fun updateTimeTrackingFromDB(response: List<TimeTrackingModel>?, dateData: DateData, errorModel: ErrorModel?, isRefreshing: Boolean) {
        // Routes to the fragment's updateTimeTracking, which is named differently from the method
        // it implements.
        fragment.updateTimeTracking(response, dateData, errorModel, isRefreshing)
    }
}
