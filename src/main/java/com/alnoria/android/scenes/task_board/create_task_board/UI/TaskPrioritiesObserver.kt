/*
 * Replaces the fragment's task priority list with each emitted list and feeds an alphabetically
 * sorted copy to the priority drop-down, on the UI thread and only while the fragment is attached.
 */
package com.alnoria.android.scenes.task_board.create_task_board.UI

import androidx.lifecycle.Observer
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskPriority

internal class TaskPrioritiesObserver(private val fragment: CreateTaskBoardFragment) :
    Observer<List<CreateTaskBoardTaskPriority>> {
    override fun onChanged(list: List<CreateTaskBoardTaskPriority>?) {
        if (fragment.isAdded) {

            fragment.requireActivity().runOnUiThread {
                val arrayList = arrayListOf<CreateTaskBoardTaskPriority>()
                arrayList.addAll(list.orDefault())
                fragment.taskPriorityList.clear()
                fragment.taskPriorityList.addAll(arrayList.orDefault())
                // Sorts a copy, so taskPriorityList keeps the received order; names High, Low,
                // Medium show in that order.
                fragment.setPriorityTaskToDropDownList(
                    fragment.taskPriorityList.sortedBy { it.name }.orDefault(), false
                )
            }
        }
    }

}
