/*
 * Holds one time entry's edit values as an immutable data class; only the start and end dates may
 * be null, while times and notes are required strings.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class EditTimeTrackingEntryModel(
    val id: String,
    val companyId:String,
    val projectTaskListTaskId:String,
    val startDate: String?,
    val endDate: String?,
    val startTime: String,
    val endTime: String,
    val notes: String,
    val timeZoneId: Int,
    val sourceId: Int
)
