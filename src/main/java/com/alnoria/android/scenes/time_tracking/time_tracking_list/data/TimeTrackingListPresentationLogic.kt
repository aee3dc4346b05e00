package com.alnoria.android.scenes.time_tracking.time_tracking_list.data

import com.alnoria.android.calendar_horizontal.model.DateData
import com.alnoria.android.scenes.ErrorModel

/**
 * Both calls carry a possibly null list, the date it belongs to, an optional error and whether
 * this is a refresh.
 */
interface TimeTrackingListPresentationLogic {

    /**
     * response from TimeTracking list with List<TimeTrackingModel> + ErrorModel
     * In FragmentDisplay fun => responseFromTimeTrackingList
     * @param response (List<TimeTrackingModel>,ErrorModel)
     */
    fun responseFromTimeTrackingList(response: List<TimeTrackingModel>?, dateData: DateData, errorModel: ErrorModel? = null, isRefreshing: Boolean)

    /**
     * Update time tracking with data from db
     * @param response (List<TimeTrackingModel>,ErrorModel)
     */
    fun updateTimeTrackingFromDB(response: List<TimeTrackingModel>?, dateData: DateData, errorModel: ErrorModel? = null, isRefreshing: Boolean)
}
