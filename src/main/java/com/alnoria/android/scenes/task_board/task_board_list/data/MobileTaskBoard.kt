/*
 * Carries one task board's data for the board list: identifiers, display name, entity type, color
 * string, counters, permission flags and requirement status codes, with nearly every field
 * nullable.
 */
package com.alnoria.android.scenes.task_board.task_board_list.data

/**
 * Only id and entityTypeId are non-null. Both id and name are var, so they can be reassigned after
 * construction.
 */
data class MobileTaskBoard(
    var id: String,
    val key: String?,
    var name: String?,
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
