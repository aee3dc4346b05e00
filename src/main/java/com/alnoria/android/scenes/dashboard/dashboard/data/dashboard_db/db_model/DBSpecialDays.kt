/*
 * Room entity for one special day of a company, keyed by a string id, with flags for weekend,
 * public holiday or weekday and the hours expected; every other column is nullable.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardDBConst

/**
 * The table name comes from the shared DashboardDBConst constant, so queries should use that
 * constant and not a literal.
 */
@Entity(tableName = DashboardDBConst.specialDaysTable)
data class DBSpecialDays(
    @PrimaryKey val id: String,
    val monthDayId: String?,
    val companyId: String?,
    val companyName:String?,
    val companyLogoUrl:String?,
    val specialDayName:String?,
    val isWeekEnd:Boolean?,
    val isPublicHoliday:Boolean?,
    val isWeekDay:Boolean?,
    val hoursExpected:Int?
)
