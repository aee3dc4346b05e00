/*
 * Callbacks for drop-down taps: one receives a TaskDropDownModel for a task row, the other an
 * EntityDropDownModel for a task-list row.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TaskDropDownModel

interface TaskDropDownClickListener {
    fun onTaskClicked(data: TaskDropDownModel)
    fun onTaskListTaskClicked(data: EntityDropDownModel)
}
