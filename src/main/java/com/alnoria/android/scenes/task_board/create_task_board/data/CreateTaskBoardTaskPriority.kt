/*
 * Holds one task-priority option, in the form delivered through the presenter's
 * responseFromGetTaskPriority callback.
 */
package com.alnoria.android.scenes.task_board.create_task_board.data

/**
 * Every field except sortOrder, subId, isActive and isDisabled is nullable, so readers must handle
 * missing values.
 */
data class CreateTaskBoardTaskPriority(
    val companyId: String?,
    val dependentId: String?,
    val sortOrder: Int,
    val isActive: Boolean,
    val isDisabled: Boolean,
    val iconClass: String?,
    val imageUrl: String?,
    val parentLabel: String?,
    val parentIcon: String?,
    val option: String?,
    val alias: String?,
    val subId: Int,
    val id: String?,
    val colorReference: String?,
    val name: String?,
    val type: String?,
)
