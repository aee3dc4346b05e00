/*
 * Plain data for one option entry; only the two flags are non-null.
 */
package com.alnoria.android.scenes.task_board.create_task_board.data

/**
 * Data-class equality and hashing compare all sixteen properties.
 */
data class CreateTaskBoardTaskType(
    val companyId: String?,
    val dependentId: String?,
    val sortOrder: Int?,
    val isActive: Boolean,
    val isDisabled: Boolean,
    val iconClass: String?,
    val imageUrl: String?,
    val parentLabel: String?,
    val parentIcon: String?,
    val option: String?,
    val alias: String?,
    val subId: String?,
    val id: String?,
    val colorReference: String?,
    val name: String?,
    val type: String?,
)
