/*
 * Holds one time-off record as a data class, and implements Serializable so it can be written with
 * Java serialization.
 */
package com.alnoria.android.scenes.time_off.time_off_list.data

import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel
import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel

import java.io.Serializable

/**
 * Only id and companyId are non-null, so readers must handle every other property being absent.
 * For Java serialization to succeed, the nested model types held here must also be serializable.
 */
data class TimeOffListItem (
    val id: String,
    val companyId: String,
    val employeeId: String?,
    val dateFrom: String?,
    val dateTo: String?,
    val timeOffType: TimeOffTypeSimpleModel?,
    val timeOffTypeId: String?,
    val timeOffStatusId: Int?,
    val timeOffDayPartId: Int?,
    val timeOffHours: Float?,
    val workingDayHours: Float?,
    val requestDate: String?,
    val requestByEmployee: EmployeeMinimumDetailModel?,
    val responseMessage: String?,
    val requestMessage: String?,
    val responseDate: String?,
    val responseByUser: UserMinimumDetailModel?,
    val IsActive: Boolean?,
    val notificationSubscribers: List<String>?
) : Serializable
