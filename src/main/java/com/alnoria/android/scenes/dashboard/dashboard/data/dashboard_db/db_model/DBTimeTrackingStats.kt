/*
 * Room entity for time-tracking figures: expected, non-working and tracked minutes for month, week
 * and day are stored as strings, and the three progress bar values as integers. Its var fields let
 * a loaded row be changed before it is written back.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardDBConst

/**
 * With autoGenerate, Room treats an id of 0 as unset on insert and assigns a new row id.
 */
@Entity(tableName = DashboardDBConst.ttStatsTable)
data class DBTimeTrackingStats(
    @PrimaryKey(autoGenerate = true) val id: Int,
    var minutesInMonthExpected: String,
    var minutesInWeekExpected: String,
    var minutesInDayExpected: String,
    var minutesInMonthNotWorking: String,
    var minutesInMonth: String,
    var minutesThisWeek: String,
    var minutesToday: String,
    var timeTrackingPrecision: String,
    var firstEntryToday: String?,
    var lastUpdateOn: String?,
    var lastUpdateDate: String?,
    var performanceColor: String?,
    var progressBarForDay: Int,
    var progressBarForWeek:Int,
    var progressBarForMonth: Int,
)
