/*
 * Carries one employee's time-tracking figures (minute counts kept as strings, optional timestamps
 * and color, and day, week and month progress integers) and is Java-serializable as a whole.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

import java.io.Serializable

/**
 * Every property is a var, so instances can change after creation, and the generated equals,
 * hashCode and copy cover all fifteen properties.
 */
data class TimeTrackingEmployeeStatsModel(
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
    var progressBarForWeek: Int,
    var progressBarForMonth: Int,
): Serializable
