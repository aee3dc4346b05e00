package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model

/**
 * Minute counts are strings that need parsing before arithmetic, and mutable fields change equals
 * and hashCode after edits.
 */
data class DBTimeTrackingStats(
    val id: Int,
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
