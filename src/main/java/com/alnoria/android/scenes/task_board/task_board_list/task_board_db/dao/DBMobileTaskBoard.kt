/*
 * Holds one task board's values as an immutable data class, whose generated equals, hashCode and
 * copy cover every listed field; it has no behavior or shared state of its own.
 */
package com.alnoria.android.scenes.task_board.task_board_list.task_board_db.dao

/**
 * Only id and entityTypeId are non-nullable, so every other field may arrive as null and callers
 * must handle its absence.
 */
data class DBMobileTaskBoard (
    val id: String,
    val key: String?,
    val name: String?,
    val taskBoardTemplateId: String?,
    val sourceTaskStatusId: String?,
    val entityId: String?,
    val entityTypeId: Int,
    val entityTypeName: String?,
    val color: String?,
    val isTimeTrackingEnabled: Boolean?,
    val itemNameSingular: String?,
    val itemNamePlural: String?,
    val countOpen: Int?,
    val countNew: Int?,
    val countRecentlyLoggedByUser: Int?,
    val countAssignedToUser: Int?,
    val canCreate: Boolean?,
    val canChangeReporter: Boolean?,
    val canAssign: Boolean?,
    val canClose: Boolean?,
    val assigneeRequirementStatusId: Int?,
    val locationRequirementStatusId: Int?,
    val pictureRequirementStatusId: Int?,
    val assetsRequirementStatusId: Int?
)
