/*
 * Holds a task list's id with an optional name, icon, color, active flag and url.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.data

data class TaskList (
    val id: String,
    val name: String?,
    val icon: String?,
    val color: String?,
    val isActive: Boolean?,
    val url: String?

)
