/*
 * Bundles time-tracking entities, groups, a two-level string-keyed map of mobile entities, and
 * recent and assigned item lists.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

/**
 * All properties but assignedToMe are var; groupedEntities is the only non-nullable one.
 */
data class TimeTrackingEntitiesGroupModel(
    var entityModels: List<TimeTrackingEntityModel>?,
    var groups: List<EntityGroupModel>?,
    var groupedEntities: Map<String, Map<String, List<TimeTrackingEntityMobileModel>>>,
    var recentEntities: List<TimeTrackingEntityMobileModel>?,
    var recentItems: List<TimeTrackingEntityRecentMobileModel>?,
    val assignedToMe: List<TimeTrackingEntityRecentMobileModel>?
)
