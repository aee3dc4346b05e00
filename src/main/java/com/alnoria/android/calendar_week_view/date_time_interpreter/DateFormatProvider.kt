/*
 * Supplies whether times should be displayed using a 24-hour clock.
 */
package com.alnoria.android.calendar_week_view.date_time_interpreter

interface DateFormatProvider {
    fun is24HourFormat(): Boolean
}
