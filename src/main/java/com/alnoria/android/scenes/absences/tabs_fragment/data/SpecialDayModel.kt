/*
 * Holds one special day: company details, name, day-type flags and expected hours, where every
 * field except id may be null.
 */
package com.alnoria.android.scenes.absences.tabs_fragment.data

data class SpecialDayModel(
    val id: String,
    val monthDayId: String?,
    val companyId: String?,
    val companyName: String?,
    val companyLogoUrl: String?,
    val specialDayName: String?,
    val isWeekEnd: Boolean?,
    val isPublicHoliday: Boolean?,
    val isWeekDay: Boolean?,
    val hoursExpected: Int?,
)
