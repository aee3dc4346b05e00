/*
 * Immutable value describing one entity that time can be logged against, with its parent's name
 * and colors, an active flag and option level settings; implementing Serializable lets instances
 * go through Java serialization.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

import java.io.Serializable

/**
 * All fifteen fields are nullable, so any reader must handle absent values; the generated equals
 * compares every field.
 */
data class TimeTrackingEntityMobileModel(
    val timeTrackingEntityId: String?, val entityTypeId: Int?, val subEntityTypeId: Int?, val entityId: String?,
    val entityParentName: String?, val entityParentTypeId: Int?, val entityColor: String?, val entityParentColor: String?,
    val name: String?, val colorReference: String?, val isActive: Boolean?, val timeEntryOptionLevelType: Int?,
    val commentOptionType: Int?, val icon: String?, val iconColor: String?) : Serializable
