package com.alnoria.android.storage.login

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.business_trip.models.CurrencyModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.login.data.EmployeeProject
import com.alnoria.android.scenes.login.data.EmployeeTeam
import com.alnoria.android.scenes.login.data.Office
import com.alnoria.android.scenes.login.data.TimeZoneModel
import com.alnoria.android.scenes.settings_module.data.DateTimeSettings

/**
 * Apart from id, currency is the only non-null field; fullName, team and project are var so they
 * can be changed on an instance in memory.
 */
@Entity(tableName = "userInfo_table")
data class DBUserInfo(
    @PrimaryKey(autoGenerate = false) val id: String,
    val organizationId: String?,
    val email: String?,
    var fullName: String?,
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
    var team: List<EmployeeTeam>?,
    var project: List<EmployeeProject>?,
    val dateTimeSettings: DateTimeSettings?
)
