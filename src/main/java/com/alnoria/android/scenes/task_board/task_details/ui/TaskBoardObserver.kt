/*
 * Reacts to task board updates without reading the list it receives: each change makes the
 * fragment regroup its boards and repopulate the board drop-down.
 */
package com.alnoria.android.scenes.task_board.task_details.ui

import androidx.lifecycle.Observer
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard

internal class TaskBoardObserver(
    private val fragment: TaskDetailsFragment
) : Observer<List<MobileTaskBoard>?> {

    override fun onChanged(response: List<MobileTaskBoard>?) {
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread {
                // The fragment rebuilds the grouped boards from its own state
                val grouped = fragment.setGroupedTaskBoardToDropDown()

                // False is always passed here, unlike the picker-request flags that some other
                // observers forward.
                fragment.setTaskBoardToDropDownList(grouped, false)
            }
        }
    }
}
