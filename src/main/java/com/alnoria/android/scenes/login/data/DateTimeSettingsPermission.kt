/*
 * Holds three nullable integers: start day of week, time format and date format.
 */
package com.alnoria.android.scenes.login.data

data class DateTimeSettingsPermission(
    val startDayOfWeek: Int?,
    val timeFormat: Int?,
    val dateFormat: Int?
)
