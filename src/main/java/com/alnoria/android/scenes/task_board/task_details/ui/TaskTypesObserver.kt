/*
 * Stores each task type update in the fragment's taskTypeList and shows it in the task type
 * drop-down sorted by name, while the fragment is added.
 */
package com.alnoria.android.scenes.task_board.task_details.ui

import androidx.lifecycle.Observer
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType

internal class TaskTypesObserver(private val fragment: TaskDetailsFragment) :
    Observer<List<CreateTaskBoardTaskType>?> {

    override fun onChanged(response: List<CreateTaskBoardTaskType>?) {
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread {
                val taskTypes = ArrayList<CreateTaskBoardTaskType>()

                taskTypes.addAll(response.orDefault())

                fragment.taskTypeList.clear()
                fragment.taskTypeList.addAll(taskTypes)

                // sortedWith returns a new list, so taskTypeList keeps arrival order: received
                // Bug, Alpha is shown as Alpha, Bug.
                fragment.setTaskToDropDownList(
                    fragment.taskTypeList.sortedWith(ResponseTaskTypeComparator()).orDefault(),
                    fragment.taskTypesPickerRequested
                )
                // Reset so a picker request applies to one update only.
                fragment.taskTypesPickerRequested = false
            }
        }
    }
}
