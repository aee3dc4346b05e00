/*
 * Replaces the fragment's taskComponents with each update and refreshes the components drop-down
 * on the UI thread, skipping updates that arrive while the fragment is not added.
 */
package com.alnoria.android.scenes.task_board.task_details.ui

import androidx.lifecycle.Observer
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.task_board.task_details.data.TaskComponent

internal class TaskComponentsObserver(private val fragment: TaskDetailsFragment) :
    Observer<List<TaskComponent>?> {

    override fun onChanged(response: List<TaskComponent>?) {
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread {
                val taskComponentsList = ArrayList<TaskComponent>()

                taskComponentsList.addAll(response.orDefault())

                fragment.taskComponents.clear()
                fragment.taskComponents.addAll(taskComponentsList)

                // The second argument is always false; no picker request flag is read or reset
                // here.
                fragment.setComponentsToDropDown(fragment.taskComponents, false)
            }
        }
    }
}
