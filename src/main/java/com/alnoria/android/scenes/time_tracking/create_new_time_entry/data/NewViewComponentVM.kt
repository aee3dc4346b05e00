/*
 * Immutable holder for the twelve values of one new time entry; every property is nullable, and
 * data class equality and copy cover all twelve.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class NewViewComponentVM(
    val entityTypeId: Int?,
    val entitySubId: Int?,
    val entityId: String?,
    val entityName: String?,
    val taskId: String?,
    val taskName: String?,
    val taskListId: String?,
    val taskListName: String?,
    val comment: String?,
    val startDateTime: String?,
    val endDateTime: String?,
    val optionLevelType: Int?
)
