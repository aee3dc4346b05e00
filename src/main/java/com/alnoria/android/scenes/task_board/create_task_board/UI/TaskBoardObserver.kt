/*
 * Copies task boards from a LiveData into the fragment's tasks list and rebuilds the board
 * drop-down, only while the fragment is attached and on the UI thread.
 */
package com.alnoria.android.scenes.task_board.create_task_board.UI

import androidx.lifecycle.Observer
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard

internal class TaskBoardObserver(private val fragment: CreateTaskBoardFragment) :
    Observer<List<MobileTaskBoard>> {
    override fun onChanged(list: List<MobileTaskBoard>?) {
        // requireActivity throws when the fragment is detached, so updates that arrive after
        // detach are dropped.
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread {
                val arrayList = arrayListOf<MobileTaskBoard>()
                arrayList.addAll(list.orDefault())
                fragment.tasks.apply {
                    clear()
                    addAll(arrayList)
                }
                fragment.setTaskBoardToDropDownList(fragment.setGroupedTaskBoardToDropDown(), false)
            }

        }
    }

}
