/*
 * Holds one employee's absence record (dates, day part, hours, type, status and request message)
 * as a serializable value whose fields are all fixed except specialDays.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.login.data.EmployeeBasicDetailModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeSimpleModel
import java.io.Serializable

/**
 * Java serialization also writes the nested employee, type and specialDays objects, so it fails
 * unless each non-null one is itself Serializable.
 */
data class AbsenteeStatusModel(
    val id: String,
    val employee: EmployeeBasicDetailModel?,
    val dateFrom: String?,
    val dateTo: String?,
    val dayPart: Int?,
    val hours: Float?,
    val status: Int?,
    val workingDayHours: Float?,
    val type: TimeOffTypeSimpleModel?,
    val requestMessage: String?,
    var specialDays: SpecialDayModel?,
    val employeeIsNotAtWork: Boolean?
) : Serializable
