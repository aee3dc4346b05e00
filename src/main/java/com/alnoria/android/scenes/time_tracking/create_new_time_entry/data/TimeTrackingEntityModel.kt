/*
 * Plain immutable value holding an entity's type, id, name, description, raw settings JSON string,
 * icon styling, color reference and a tracking flag, all nullable.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class TimeTrackingEntityModel(val entityTypeId: Int?, val entityId: String?, val name: String?, val description: String?,
                                   val settingsDetailsJson: String?, val icon: String?, val iconColor: String?,
                                   val trackTimeAgainstEntity: Boolean?, val colorReference: String?)
