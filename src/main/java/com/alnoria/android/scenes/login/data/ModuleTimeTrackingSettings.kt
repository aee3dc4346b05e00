/*
 * Holds time tracking settings as nullable integers, with no defaults or checks.
 */
package com.alnoria.android.scenes.login.data

/**
 * Past limits are given in hours and the future logging limit in minutes, as each name states.
 */
data class ModuleTimeTrackingSettings(
    val entityTypeId: Int?,
    val timeEntryOptionLevelTypeId: Int?,
    val commentsOptionTypeId: Int?,
    val maxLoggingTimeInPastInHours: Int?,
    val maxLoggingTimeInFutureInMinutes: Int?,
    val maxDeletingTimeInPastInHours: Int?,
    val maxEditingTimeInPastInHours: Int?
)
