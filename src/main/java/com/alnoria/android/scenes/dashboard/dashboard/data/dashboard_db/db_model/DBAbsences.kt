/*
 * Room entity caching one dashboard absence as a row; the employee, time-off type and special-day
 * objects need type converters on the database to be stored.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardDBConst
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.login.data.EmployeeBasicDetailModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeSimpleModel

/**
 * With id as the primary key each absence fills one row; specialDays alone is var, so it can be
 * set after construction.
 */
@Entity(tableName = DashboardDBConst.absencesTable)
data class DBAbsences(
    @PrimaryKey val id: String,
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
)
