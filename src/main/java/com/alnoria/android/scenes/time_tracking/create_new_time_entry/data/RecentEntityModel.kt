/*
 * Immutable record of a recent entity with optional task list and task; only entityId must be
 * non-null.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class RecentEntityModel(
    val entityId: String,
    val entityName: String?,
    val entityTypeId: Int?,
    val taskListId: String?,
    val taskListName: String?,
    val taskId: String?,
    val taskName: String?
)
