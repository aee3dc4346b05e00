/*
 * Reports the 24-hour clock setting from a stored boolean preference.
 */
package com.alnoria.android.calendar_week_view.date_time_interpreter

import android.content.Context

import com.alnoria.android.helpers.SharedPreferenceHelper

class RealDateFormatProvider(private val context: Context) : DateFormatProvider {
    /**
     * Read once at construction, so later preference changes go unseen by this instance.
     */
    private val is24Hours =
        SharedPreferenceHelper("settingsPrefDBRef").getBoolean("timeFormatRef")

    override fun is24HourFormat() = is24Hours
}
