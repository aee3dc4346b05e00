/*
 * Holds one time-tracking entry as a data class whose properties are read-only, except the four
 * start and end time strings, which are var and can be reassigned after construction.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.data

import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel

/**
 * Equality, hashCode and copy cover every constructor property, including the mutable times; only
 * id and accessLevel are non-nullable, so every other field may be null.
 */
data class TimeTrackingModel(
    val id :String ,
    val entity : Entity? ,
    val client : Client? ,
    val task : Task? ,
    val taskList : TaskList? ,
    val employee : UserMinimumDetailModel? ,
    val optionLevelType : Int? ,
    val timeTrackingEntityId : String? ,
    val monthId : String? ,
    var startTime : String? ,
    var endTime : String? ,
    var startTimeLocal: String? ,
    var endTimeLocal : String? ,
    val durationInSeconds : Long? ,
    val durationOfTaskInSeconds : Long? ,
    val estimatedEffortOfTaskInHours :Int?,
    val delta : Double? ,
    val source : Int? ,
    val timeZone : Int? ,
    val comment : String? ,
    val isActive : Boolean? ,
    val lastUpdatedDate : String? ,
    val taskNotes : String? ,
    val userCantChangeReason :String? ,
    val userCantDeleteReason :String? ,
    val isCommentRequired : Boolean? ,
    val accessLevel : Int ,
    val canEdit : Boolean? ,
    val canDelete : Boolean? ,
    val validationJSON : String?
)
