/*
 * Carries the fields of a new time tracking entry, with dates and times held as strings and every
 * field nullable.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class NewTimeTrackingEntryModel(
    val companyId: String?,
    val projectTaskListTaskId: String?,
    val startDate: String?,
    val endDate: String?,
    val startTime: String?,
    val endTime: String?,
    val notes: String?,
    val timeZoneId: Int?,
    val sourceId: Int?
)
