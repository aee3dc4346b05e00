/*
 * Holds one project with its company id, client summary and details; no field may be null.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

import com.alnoria.android.scenes.business_trip.models.ClientSimpleModel

data class TimeTrackingProjectModel(
    val id: String,
    val companyId: String,
    val client: ClientSimpleModel,
    val name: String,
    val details: String
)
