/*
 * Holds one pending time-off request. Only id is non-null; all thirteen other fields, dates
 * included as strings, may be null. It is Serializable, so Java serialization also needs the
 * nested model types to be serializable.
 */
package com.alnoria.android.scenes.time_off_pending_request.data

import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel
import com.alnoria.android.scenes.login.data.EmployeeBasicDetailModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeInfoItem

import java.io.Serializable

data class PendingRequest (
    val id: String,
    val companyId: String?,
    val employee: EmployeeBasicDetailModel?,
    val dateFrom: String?,
    val dateTo: String?,
    val timeOffType: TimeOffTypeInfoItem?,
    val timeOffStatus: Int?,
    val timeOffDayPart: Int?,
    val timeOffHours:Float?,
    val requestDate: String?,
    val workingDayHours: Float?,
    val requestByEmployee: EmployeeMinimumDetailModel?,
    val requestMessage:String?,
    val createdDate: String?
): Serializable
