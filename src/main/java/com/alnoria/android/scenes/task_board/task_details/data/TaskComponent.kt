/*
 * Holds one task component's optional id, name and colour reference.
 */
package com.alnoria.android.scenes.task_board.task_details.data

data class TaskComponent(
        val id: String?,
        val name: String?,
        val colorReference: String?
)
