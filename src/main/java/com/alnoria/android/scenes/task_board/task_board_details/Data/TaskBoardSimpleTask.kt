/*
 * Holds one task-board task as a plain record. The data class derives equals, hashCode and copy
 * from all seventeen constructor properties.
 */
package com.alnoria.android.scenes.task_board.task_board_details.Data

/**
 * Because id, taskCode, subject and description are var, changing them after creation changes
 * equality and hashCode.
 */
data class TaskBoardSimpleTask(
    var id: String?,
    val taskBoardId: String?,
    val taskNumber: Int?,
    var taskCode: String?,
    var subject: String?,
    var description: String?,
    val taskTypeId: String?,
    val taskPriorityId: String?,
    val taskWeightId: String?,
    val taskStatusId: String?,
    val reportedBy: String?,
    val parentId: String?,
    val estimate: Int?,
    val createDate: String?,
    val dueDate: String?,
    val isActive: Boolean,
    val lastChangedOn: String?
)
