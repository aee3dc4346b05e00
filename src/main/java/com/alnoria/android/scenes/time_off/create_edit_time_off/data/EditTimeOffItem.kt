/*
 * Holds the fields of an existing time-off record, including its id and response message; dates
 * are strings and every field may be null.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.data

data class EditTimeOffItem(
    val id: String?,
    val companyId: String?,
    val dateFrom: String?,
    val dateTo: String?,
    val timeOffTypeId: String?,
    val timeOffDayPartId: Int?,
    val timeOffHours: Double?,
    val requestMessage: String?,
    val responseMessage: String?,
    val notificationSubscribers: List<String>?
)
