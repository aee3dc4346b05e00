/*
 * Names the weekdays with short codes and titles. value runs from 1 for Sunday to 7 for Saturday,
 * matching java.util.Calendar rather than java.time.DayOfWeek.
 */
package com.alnoria.android.helpers

enum class ETimeTrackingWeek(val value: Int, val code: String, val title: String) {
    SUNDAY(1, "Sun", "Sunday"),
    MONDAY(2, "Mon", "Monday"),
    TUESDAY(3, "Tue", "Tuesday"),
    WEDNESDAY(4, "Wed", "Wednesday"),
    THURSDAY(5, "Thu", "Thursday"),
    FRIDAY(6, "Fri", "Friday"),
    SATURDAY(7, "Sat", "Saturday")
}
