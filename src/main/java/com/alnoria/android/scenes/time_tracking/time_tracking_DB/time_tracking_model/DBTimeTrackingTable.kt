/*
 * Holds one time tracking record: a required id and access level, optional links to its entity,
 * client, task, task list and employee, start and end times in two forms, durations in seconds,
 * and edit and delete flags with reason text.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model

import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.Client
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.Entity
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.Task
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TaskList

/**
 * Only the four time strings are var. Equality and hashCode in this data class cover every field,
 * so changing a time also changes how the instance compares and hashes.
 */
data class DBTimeTrackingTable(
        val id: String,

        val entity: Entity?,

        val client: Client?,

        val task: Task?,

        val taskList: TaskList?,

        val employee: UserMinimumDetailModel?,

        val optionLevelType: Int?,

        val timeTrackingEntityId: String?,

        val monthId: String?,

        var startTime: String?,

        var endTime: String?,

        var startTimeLocal: String?,

        var endTimeLocal: String?,

        val durationInSeconds: Long?,

        val durationOfTaskInSeconds: Long?,

        val estimatedEffortOfTaskInHours: Int?,

        val delta: Double?,

        val source: Int?,

        val timeZone: Int?,

        val comment: String?,

        val isActive: Boolean?,

        val lastUpdatedDate: String?,

        val taskNotes: String?,

        val userCantChangeReason: String?,

        val userCantDeleteReason: String?,

        val isCommentRequired: Boolean?,

        val accessLevel: Int,

        val canEdit: Boolean?,

        val canDelete: Boolean?,

        val validationJSON: String?

)
