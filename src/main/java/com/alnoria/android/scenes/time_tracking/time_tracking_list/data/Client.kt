/*
 * Holds a client's id plus an optional name, color and active flag.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.data

data class Client (val id: String,
                   val name: String?,
                   val color: String?,
                   val isActive: Boolean?)
