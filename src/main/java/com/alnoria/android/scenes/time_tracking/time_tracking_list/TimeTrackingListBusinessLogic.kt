/*
 * Declares the two ways the list screen asks for time tracking entries: from the local database or
 * from a remote request.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list

import com.alnoria.android.calendar_horizontal.model.DateData

interface TimeTrackingListBusinessLogic {
    fun getTimeTrackingFromDB(startDate:String, dateData: DateData, isRefreshing: Boolean)
    fun fetchTimeTrackingFromApi(startTime:String,endTime:String, timeZoneId: Int,
                                 companyId:String, dateData: DateData, isRefreshing: Boolean)
}
