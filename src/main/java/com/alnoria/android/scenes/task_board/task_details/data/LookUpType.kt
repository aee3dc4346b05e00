/*
 * Immutable value with an id, a name and a color reference, all nullable.
 */
package com.alnoria.android.scenes.task_board.task_details.data

data class LookUpType(
    val id: String?,
    val name: String?,
    val colorReference: String?
)
