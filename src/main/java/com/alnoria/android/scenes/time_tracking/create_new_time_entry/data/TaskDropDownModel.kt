/*
 * Holds one expandable drop-down group of entity entries, with titles, expansion flags and
 * optional icon and colour strings.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

import java.io.Serializable
import java.util.ArrayList

/**
 * Implements Serializable with an ArrayList of entries; the two expansion flags are var so they
 * can change in place.
 */
data class TaskDropDownModel(
    val taskListId: String?,
    val parentTitle: String?,
    val title: String?,
    var isExpanded: Boolean?,
    var isParentExpanded: Boolean?,
    val tasks: ArrayList<EntityDropDownModel>,
    val activeTaskCount: Int?,
    val icon: String? = null,
    val iconColor: String? = null,
    val colorReference: String? = null,
    val entityParentColor: String? = null,
    val entityColor: String? = null

) : Serializable
