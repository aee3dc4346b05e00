/*
 * Holds an editable time entry's values as an immutable data class; every property is nullable, so
 * an instance may leave any field unset, including the comment-required flag.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class EditTimeTrackingModel(
    val id: String?,
    val companyId: String?,
    val entityId: String?,
    val taskId: String?,
    val taskListId: String?,
    val startDate: String?,
    val startTime: String?,
    val endDate: String?,
    val endTime: String?,
    val comment: String?,
    val timeZoneId: Int?,
    val sourceId: Int?,
    val entityTypeId: String?,
    val isCommentRequired :Boolean ?,
    val timeTrackingEntityId:String?,
    val optionLevelTypeId:Int?,

)
