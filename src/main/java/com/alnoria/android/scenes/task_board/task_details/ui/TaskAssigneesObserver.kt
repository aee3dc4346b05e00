/*
 * Copies each assignee list update into the fragment's taskAssignees and rebuilds the assignee
 * drop-down, provided the fragment is still added to its activity.
 */
package com.alnoria.android.scenes.task_board.task_details.ui

import androidx.lifecycle.Observer
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardAssigneeFilter

internal class TaskAssigneesObserver(private val fragment: TaskDetailsFragment) :
    Observer<List<TaskBoardAssigneeFilter>?> {

    override fun onChanged(response: List<TaskBoardAssigneeFilter>?) {
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread {
                // The update is copied before taskAssignees is cleared, so clearing cannot empty
                // the incoming data even if both refer to the same list.
                val assigneeList = ArrayList<TaskBoardAssigneeFilter>()

                assigneeList.addAll(response.orDefault())

                fragment.taskAssignees.clear()
                fragment.taskAssignees.addAll(assigneeList)

                fragment.setAssigneeDropDown(fragment.taskAssignees, fragment.assigneesPickerRequested)
                fragment.assigneesPickerRequested = false
            }
        }
    }
}
