/*
 * A read-only profile record with nineteen fields, of which only id and currency are non-null.
 * Contact details, office, time zone, file, teams, projects and dateTimeSettings may all be null.
 * Data-class equality compares all nineteen fields.
 */
package com.alnoria.android.scenes.login.data

import com.alnoria.android.scenes.business_trip.models.CurrencyModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.settings_module.data.DateTimeSettings

data class User(
    val id: String,
    val organizationId: String?,
    val email: String?,
    val fullName: String?,
    val shortName: String?,
    val phoneNumber: String?,
    val companyId: String?,
    val employeeId: String?,
    val currency: CurrencyModel,
    val office: Office?,
    val department: String?,
    val position: String?,
    val dateHiredYear: String?,
    val dateTerminatedYear: String?,
    val timeZone: TimeZoneModel?,
    val file: FileSimpleModel?,
    val teams: List<EmployeeTeam>?,
    val projects: List<EmployeeProject>?,
    val dateTimeSettings: DateTimeSettings?
)
