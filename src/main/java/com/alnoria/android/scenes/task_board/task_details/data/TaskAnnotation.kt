/*
 * Wraps one nullable text value, so an instance may hold no text.
 */
package com.alnoria.android.scenes.task_board.task_details.data

data class TaskAnnotation(
    val text: String?
)
