/*
 * Holds a task's id with an optional name, url, icon, color and active flag.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.data

data class Task (val id: String,
                 val name: String?,
                 val url: String?,
                 val icon: String?,
                 val color: String?,
                 val isActive: Boolean?)
