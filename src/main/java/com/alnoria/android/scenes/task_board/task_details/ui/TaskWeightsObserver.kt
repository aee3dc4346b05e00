/*
 * Copies each weight update into the fragment's taskWeights and refreshes the weights drop-down
 * while the fragment is added; weights arrive as CreateTaskBoardTaskType items.
 */
package com.alnoria.android.scenes.task_board.task_details.ui

import androidx.lifecycle.Observer
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType

internal class TaskWeightsObserver(private val fragment: TaskDetailsFragment) :
    Observer<List<CreateTaskBoardTaskType>?> {

    override fun onChanged(response: List<CreateTaskBoardTaskType>?) {
        // isAdded is checked first because requireActivity throws when the fragment has no
        // activity.
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread {
                val weightsList = ArrayList<CreateTaskBoardTaskType>()

                weightsList.addAll(response.orDefault())

                fragment.taskWeights.clear()
                fragment.taskWeights.addAll(weightsList)

                fragment.setTypeWeightsToDropDown(fragment.taskWeights, fragment.weightsPickerRequested)
                fragment.weightsPickerRequested = false
            }
        }
    }
}
