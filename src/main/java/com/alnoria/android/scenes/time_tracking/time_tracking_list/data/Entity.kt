/*
 * Holds an entity's id with an optional name, numeric type, color and active flag.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.data

data class Entity (val id: String,
                   val name: String?,
                   val type: Int?,
                   val color: String?,
                   val isActive: Boolean?)
