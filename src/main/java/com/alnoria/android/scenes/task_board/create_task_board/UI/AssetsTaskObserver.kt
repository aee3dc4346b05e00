/*
 * Reacts to each emitted AssetTaskItem by posting an UploadSuccessRunnable, built with this
 * observer, to the fragment's activity UI thread.
 */
package com.alnoria.android.scenes.task_board.create_task_board.UI

import androidx.lifecycle.Observer
import com.alnoria.android.scenes.task_board.create_task_board.data.AssetTaskItem

class AssetsTaskObserver(
    internal val fragment: CreateTaskBoardFragment,
) : Observer<AssetTaskItem> {
    override fun onChanged(value: AssetTaskItem?) {
        // A detached fragment is skipped, because requireActivity would throw.
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread(UploadSuccessRunnable(this))
        }
    }
}
