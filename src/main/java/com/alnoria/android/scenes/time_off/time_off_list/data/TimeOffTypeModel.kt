/*
 * Immutable holder for one time-off type with its flags and balance figures; as a data class it
 * gets equals, hashCode, copy and toString from its constructor properties.
 */
package com.alnoria.android.scenes.time_off.time_off_list.data

/**
 * Only id, isWorkingDay and daysUsedPast are non-null, so callers must handle null for every other
 * property.
 */
data class TimeOffTypeModel (
    val id: String,
    val employeeId: String?,
    val name: String?,
    val description: String?,
    val companyId: String?,
    val abbreviation: String?,
    val eventColor: Int?,
    val eventIcon: String?,
    val isWorkingDay: Boolean,
    val isSickDay: Boolean?,
    val isAttachmentRequired: Boolean?,
    val durationType: Int?,
    val limitType: Int?,
    val isRequestable: Boolean?,
    val isPartDay: Boolean?,
    val isMultiDay: Boolean?,
    val isHours: Boolean?,
    val isBusinessTrip: Boolean?,
    val sortOrder: Int?,
    val openingBalance: Double?,
    val daysAvailable: Double?,
    val daysUsedPast: Double,
    val daysUsedTotal: Double?,
    val year: String?,
    val workingDayHours: Double?
)
