/*
 * Same shape as LookUpType: nullable id, name and color reference, compared by value.
 */
package com.alnoria.android.scenes.task_board.task_details.data

data class TaskBoardVersions(
    val id: String?,
    val name: String?,
    val colorReference: String?
)
