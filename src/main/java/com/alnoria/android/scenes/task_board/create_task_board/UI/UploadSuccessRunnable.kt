/*
 * Resets the create-task form after a successful upload: hides the loader, shows a success banner,
 * clears images, subject and description, then triggers a refresh.
 */
package com.alnoria.android.scenes.task_board.create_task_board.UI

import com.alnoria.android.R
import com.alnoria.android.main_activity.ui.MainActivity

internal class UploadSuccessRunnable(private val observer: AssetsTaskObserver) : Runnable {
    override fun run() {
        val fragment = observer.fragment
        (fragment.activity as MainActivity).isLoading(false)
        fragment.showBanner(fragment.getString(R.string.task_success_msg), true)
        fragment.imageList.clear()
        fragment.viewBinding.subjectView.subtitle = ""
        fragment.viewBinding.descriptionView.subtitle = ""
        // Pushes the now empty imageList back through updateImageList.
        fragment.apply { updateImageList(imageList) }
        fragment.refreshListener.onRefresh()
    }

}
