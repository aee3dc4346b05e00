/*
 * Receives the strings emitted for an upload, turns each into a FileSimpleModel attachment on the
 * pending AssetTaskItem, and asks the fragment's view model to create the task. It works only
 * while the fragment is added.
 */
package com.alnoria.android.scenes.task_board.create_task_board.UI

import androidx.lifecycle.Observer
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.task_board.create_task_board.data.AssetTaskItem

class UploadFileObserver(
    private val fragment: CreateTaskBoardFragment,
    private val assetTaskItem: AssetTaskItem
) : Observer<List<String>> {
    override fun onChanged(value: List<String>?) {
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread {
                // Null and empty lists both fall to the elvis branch, so emptyList() creates no
                // task and only calls isLoading(false).
                value?.takeIf { it.isNotEmpty() }?.let {
                    val fileModelList = mutableListOf<FileSimpleModel>()
                    it.forEach { docId ->
                        fileModelList.add(
                            FileSimpleModel(
                                docId, null, null, null, null
                            )
                        )
                    }
                    // Replaces any earlier attachments instead of appending to them.
                    assetTaskItem.attachments = fileModelList.toList()
                    fragment.createTaskBoardiewModel.createTask(assetTaskItem)
                } ?: (fragment.activity as MainActivity).isLoading(false)
            }
        }
    }
}
