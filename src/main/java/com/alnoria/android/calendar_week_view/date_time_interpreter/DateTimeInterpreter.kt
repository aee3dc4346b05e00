package com.alnoria.android.calendar_week_view.date_time_interpreter

import java.util.Calendar

/**
 * An interface for interpreting the date and time shown in the calendar. Implementations
 * decide how the Dates/Times are formatted.
 */
interface DateTimeInterpreter {
    /**
     * Returns the text to be shown for the given date.
     */
    fun interpretDate(date: Calendar): String

    /**
     * Returns the text to be shown for the given hour.
     */
    fun interpretTime(hour: Float): String

    /**
     * This is called whenever the number of days is changed.
     */
    fun onSetNumberOfDays(days: Int) {}
}
