/*
 * Passes each non-null task details update to the fragment's setTaskDetailsApiCalls on the UI
 * thread; null updates and updates while the fragment is detached are ignored.
 */
package com.alnoria.android.scenes.task_board.task_details.ui

import androidx.lifecycle.Observer
import com.alnoria.android.scenes.task_board.task_details.data.TaskDetails

internal class TaskDetailsObserver(private val fragment: TaskDetailsFragment) : Observer<TaskDetails?> {

    override fun onChanged(response: TaskDetails?) {
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread {
                if (response != null) {
                    fragment.setTaskDetailsApiCalls(response)
                }
            }
        }
    }
}
