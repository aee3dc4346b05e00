/*
 * Holds one organization's settings as immutable values: its module list, time limits in the units
 * each field name states, and a currency id.
 */
package com.alnoria.android.scenes.login.data

import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotificationEntitySubscriberVisibilityModel

/**
 * Only notificationEntitySubscriberVisibility is nullable, so readers must handle its absence.
 */
data class OrganizationDetailModel(
    val organizationId: String,
    val organizationModule: List<OrganizationPermissionModel>,
    val maxTimeEntryDurationInMinutes: Int,
    val maxLoggingTimeInPastInHours: Int,
    val maxLoggingTimeInFutureInMinutes: Int,
    val maxDeletingTimeInPastInHours: Int,
    val maxEditingTimeInPastInHours: Int,
    val currencyId: Int,
    val notificationEntitySubscriberVisibility: NotificationEntitySubscriberVisibilityModel?
)
