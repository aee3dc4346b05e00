/*
 * Holds the fields of a new time-off request; unlike the edit item, it has no id or response
 * message.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.data

data class NewTimeOffItem(
    val timeOffTypeId: String?,
    val timeOffDayPartId: Int?,
    val companyId: String?,
    val dateFrom: String?,
    val dateTo: String?,
    val timeOffHours: Double?,
    val requestMessage: String?,
    val notificationSubscribers: List<String>?
)
