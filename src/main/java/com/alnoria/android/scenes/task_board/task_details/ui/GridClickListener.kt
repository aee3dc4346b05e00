/*
 * Callback that GridAdapter calls when a grid cell is tapped.
 */
package com.alnoria.android.scenes.task_board.task_details.ui

import com.alnoria.android.scenes.task_board.task_details.data.Component

interface GridClickListener {
    fun onGridClick(position: Int, item: Component)
}
