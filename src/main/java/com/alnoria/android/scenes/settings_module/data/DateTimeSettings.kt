/*
 * Holds the user's week start and numeric time and date format codes.
 */
package com.alnoria.android.scenes.settings_module.data

data class DateTimeSettings(
    val startDayOfWeek:Int,
    val timeFormat:Int,
    val dateFormat:Int
)
