/*
 * Declares the callbacks that a presenter for the time-off create and edit screen must provide.
 * Each callback hands on a created or edited item, or lists of users, time-off types or day parts,
 * with an optional error.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeModel

interface CreateTimeOffPresentationLogic {
    fun returnResponse(result: NewTimeOff?)
    fun returnEditResponse(result: EditTimeOff?)
    fun returnUsers(result:List<NotifyUserModel>?, error: ErrorModel? = null)
    fun returnTimeOffTypeResponse(result: List<TimeOffTypeModel>?, error: ErrorModel? = null)
    /**
     * forHours defaults to false and is carried alongside the day-part list and error.
     */
    fun returnDayTypeResponse(result : List<DayPartModel>?, errorModel: ErrorModel? = null, forHours: Boolean = false)
    fun setData(timeOffModel: TimeOffListItem?)
}
