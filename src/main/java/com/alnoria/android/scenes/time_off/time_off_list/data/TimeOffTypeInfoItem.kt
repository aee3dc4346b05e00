/*
 * Holds the settings of one time-off type, such as colour, icon, request rules and sort position,
 * in read-only properties that Java serialization can carry.
 */
package com.alnoria.android.scenes.time_off.time_off_list.data

import java.io.Serializable

/**
 * Only companyId is non-null, so any other property may be missing; data-class equality and copy
 * cover all nineteen fields.
 */
data class TimeOffTypeInfoItem (
    val id: String?,
    val name: String?,
    val description: String?,
    val companyId: String,
    val companyName: String?,
    val abbreviation: String?,
    val eventColor: String?,
    val eventIcon: String?,
    val isWorkingDay: Boolean?,
    val isSickDay: Boolean?,
    val isAttachmentRequired: Boolean?,
    val durationType: Int?,
    val limitType: Int?,
    val isRequestable: Boolean?,
    val isPartDay: Boolean?,
    val isMultiDay: Boolean?,
    val isHours: Boolean?,
    val isBusinessTrip: Boolean?,
    val sortOrder: Int?
) : Serializable
