/*
 * Turns a Calendar day-of-week number into the code of the matching ETimeTrackingWeek entry, used
 * as a cell's day label.
 */
@file:JvmName("GridViewAdapterKt")

package com.alnoria.android.calendar_horizontal

import com.alnoria.android.helpers.ETimeTrackingWeek

/**
 * The day is matched against each entry's value in turn; a number that no entry carries yields an
 * empty label.
 */
internal fun returnDayOfWeek(day: Int): String =
    when (day) {
        ETimeTrackingWeek.SUNDAY.value -> ETimeTrackingWeek.SUNDAY.code
        ETimeTrackingWeek.MONDAY.value -> ETimeTrackingWeek.MONDAY.code
        ETimeTrackingWeek.TUESDAY.value -> ETimeTrackingWeek.TUESDAY.code
        ETimeTrackingWeek.WEDNESDAY.value -> ETimeTrackingWeek.WEDNESDAY.code
        ETimeTrackingWeek.THURSDAY.value -> ETimeTrackingWeek.THURSDAY.code
        ETimeTrackingWeek.FRIDAY.value -> ETimeTrackingWeek.FRIDAY.code
        ETimeTrackingWeek.SATURDAY.value -> ETimeTrackingWeek.SATURDAY.code
        else -> ""
    }
