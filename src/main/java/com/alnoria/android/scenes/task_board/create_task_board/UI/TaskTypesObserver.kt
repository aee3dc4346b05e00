/*
 * Keeps the fragment's taskList in step with emitted task types and rebuilds the task drop-down
 * from a name-sorted copy; updates are ignored once the fragment is detached.
 */
package com.alnoria.android.scenes.task_board.create_task_board.UI

import androidx.lifecycle.Observer
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType

internal class TaskTypesObserver(private val fragment: CreateTaskBoardFragment) :
    Observer<List<CreateTaskBoardTaskType>> {
    override fun onChanged(list: List<CreateTaskBoardTaskType>?) {

        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread {
                // Copying first keeps the data even if the emitted list is taskList itself, which
                // clear would empty.
                val arrayList = arrayListOf<CreateTaskBoardTaskType>()
                arrayList.addAll(list.orDefault())
                fragment.taskList.clear()
                fragment.taskList.addAll(arrayList)
                fragment.setTaskToDropDownList(fragment.taskList.sortedBy { it.name }.orDefault(), false)
            }
        }
    }

}
