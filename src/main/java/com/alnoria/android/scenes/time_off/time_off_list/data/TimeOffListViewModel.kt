/*
 * Holds a smaller set of time-off fields as a data class. Unlike TimeOffListItem, it is not
 * Serializable, and it keeps subscribers as NotifyUserModel objects rather than strings.
 */
package com.alnoria.android.scenes.time_off.time_off_list.data

import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel

data class TimeOffListViewModel(
    val id: String,
    val employeeId: String?,
    val timeOffType: TimeOffTypeSimpleModel?,
    val requestMsg: String?,
    val dateFrom: String?,
    val dateTo: String?,
    val hours: Float?,
    val workingDayHours: Float?,
    val timeOffStatus: Int?,
    val timeOffDayPart: Int?,
    val notificationSubscribers: List<NotifyUserModel>?
)
