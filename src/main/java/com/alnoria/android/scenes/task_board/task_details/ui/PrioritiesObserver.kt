/*
 * Mirrors each priority list update into the fragment's priorities list and refreshes its priority
 * drop-down, on the activity's UI thread and only while the fragment is added.
 */
package com.alnoria.android.scenes.task_board.task_details.ui

import androidx.lifecycle.Observer
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskPriority

internal class PrioritiesObserver(private val fragment: TaskDetailsFragment) :
    Observer<List<CreateTaskBoardTaskPriority>?> {

    override fun onChanged(response: List<CreateTaskBoardTaskPriority>?) {
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread {
                val priorityList = ArrayList<CreateTaskBoardTaskPriority>()

                priorityList.addAll(response.orDefault())

                fragment.priorities.clear()
                fragment.priorities.addAll(priorityList)

                fragment.setPriorityTaskToDropDownList(fragment.priorities, fragment.prioritiesPickerRequested)
                // The flag is reset after use, so a pending picker request applies to one update
                // only, and later updates pass false until it is set again.
                fragment.prioritiesPickerRequested = false
            }
        }
    }
}
