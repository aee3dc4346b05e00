/*
 * Immutable record of a recently used entry, linking a task list and a tracking entity with names
 * and comment rules; it is not Serializable.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

/**
 * childName is the only non-nullable field, so code building this from nullable data must supply a
 * value for it.
 */
data class TimeTrackingEntityRecentMobileModel(val id: String?, val taskListId: String?, val timeTrackingEntityId: String?,
                                               val entityTypeId: Int?, val entityId: String?, val entityName: String?,
                                               val parentName: String?, val childName: String, val isCommentRequired: Boolean?,
                                               val timeEntryOptionLevelType: Int?, val commentOptionType: Int?)
