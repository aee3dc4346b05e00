/*
 * Result type of deleteApi: an entry's id, dates, time zone, company and active flag.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class DeleteModel(
    val id: String,
    val startDate: String,
    val endDate: String,
    val timeZoneId: Int,
    val companyId: String,
    val isActive: Boolean

)
