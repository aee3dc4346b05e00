/*
 * Room row caching one organization's settings; its list and model fields can only be stored
 * through registered type converters.
 */
package com.alnoria.android.storage.login

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.login.data.OrganizationPermissionModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotificationEntitySubscriberVisibilityModel

/**
 * Limit units differ by field: minutes for entry duration and future logging, hours for past
 * logging, editing and deleting.
 */
@Entity(tableName = "organizationDetailsModel_table")
data class DBOrganizationDetailsModel(
    @PrimaryKey(autoGenerate = true) val id: Int,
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
