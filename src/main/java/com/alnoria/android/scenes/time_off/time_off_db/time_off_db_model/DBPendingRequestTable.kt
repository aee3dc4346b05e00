/*
 * Defines the row of the pending-requests table: one time-off request keyed by a string id. Dates
 * are kept as text, status and day part as integer codes, and hours and working-day hours as
 * floats.
 */
package com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.time_off.time_off_db.TimeOffConst
import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel
import com.alnoria.android.scenes.login.data.EmployeeBasicDetailModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeInfoItem

/**
 * The employee, timeOffType and requestByEmployee columns hold JSON text written and read by
 * TimeOffConverter. Every column except id may be null, and an insert through the pending-request
 * DAO replaces any row with the same id.
 */
@Entity(tableName = TimeOffConst.time_off_Requests_Table)
data class DBPendingRequestTable(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "companyId")
    val companyId: String?,
    @ColumnInfo(name = "employee")
    val employee: EmployeeBasicDetailModel?,
    @ColumnInfo(name = "dateFrom")
    val dateFrom: String?,
    @ColumnInfo(name = "dateTo")
    val dateTo: String?,
    @ColumnInfo(name = "timeOffType")
    val timeOffType: TimeOffTypeInfoItem?,
    @ColumnInfo(name = "timeOffStatus")
    val timeOffStatus: Int?,
    @ColumnInfo(name = "timeOffDayPart")
    val timeOffDayPart: Int?,
    @ColumnInfo(name = "timeOffHours")
    val timeOffHours: Float?,
    @ColumnInfo(name = "requestDate")
    val requestDate: String?,
    @ColumnInfo(name = "workingDayHours")
    val workingDayHours: Float?,
    @ColumnInfo(name = "requestByEmployee")
    val requestByEmployee: EmployeeMinimumDetailModel?,
    @ColumnInfo(name = "requestMessage")
    val requestMessage: String?,
    @ColumnInfo(name = "createdDate")
    val createdDate: String?,

    )
