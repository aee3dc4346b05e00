/*
 * Holds one drop-down choice for a new time entry: ids, display name, colors, and mutable
 * selection and comment-required flags.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

import java.io.Serializable

/**
 * Implements Serializable, so every property type must stay serializable too.
 */
data class EntityDropDownModel(
    var id: String,
    var subId:Int?,
    var entityTypeId:Int?,
    val name: String?,
    var isSelected: Boolean,
    var isCommentRequired: Boolean?,
    val entitySettingsOptionLevelType:Int?,
    var entityId: String? = null,
    val timeTrackingEntityId: String? = null,
    val fontColor: String? = null,
    val colorReference: String? = null,
    val taskListId: String? = null,
    val taskId:String? = null

) : Serializable
