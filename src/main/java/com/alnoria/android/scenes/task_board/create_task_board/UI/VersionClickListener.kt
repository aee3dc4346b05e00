/*
 * Requests the version list for the currently selected task board on each click and observes the
 * result and error LiveData. Successful results replace the fragment's versionList and refresh the
 * version drop-down; errors show a banner and per-field error views. Observers from the previous
 * click are removed before new ones are added, so repeated clicks leave only one pair attached.
 */
package com.alnoria.android.scenes.task_board.create_task_board.UI

import android.view.View
import androidx.lifecycle.Observer
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardParentTask

internal class VersionClickListener(private val fragment: CreateTaskBoardFragment) :
    View.OnClickListener {
    /**
     * Last registered observers, kept so the next click can detach them.
     */
    private var boardListObserver: Observer<List<TaskBoardParentTask>>? = null
    private var boardListErrorObserver: Observer<ErrorModel>? = null

    override fun onClick(v: View) {
        fragment.createTaskBoardiewModel.setTaskBoardVersionList(
            fragment.taskBoardDropDownType?.id, true
        )

        val boardList = Observer<List<TaskBoardParentTask>> {
            if (fragment.isAdded) {
                fragment.requireActivity().runOnUiThread {
                    val arrayList = arrayListOf<TaskBoardParentTask>()
                    arrayList.addAll(it.orDefault())
                    fragment.versionList.clear()
                    fragment.versionList.addAll(arrayList)
                    fragment.setVersionFromDropDown(fragment.versionList, true)
                }

            }
        }
        // The banner reads Message through orDefault even for a null emission, while field errors
        // are set only for non-null ones; each Errors entry passes its first value to
        // setErrorView.
        val boardListError = Observer<ErrorModel> {
            UIHelper().showBanner(it.orDefault().Message, false)
            it?.let {
                it.Errors?.map { error ->
                    fragment.setErrorView(error.value?.first())
                }
            }
        }
        boardListObserver?.let { fragment.createTaskBoardiewModel.taskBoardVersionList.removeObserver(it) }
        boardListErrorObserver?.let { fragment.createTaskBoardiewModel.taskBoardVersionListErrorModel.removeObserver(it) }
        boardListObserver = boardList
        boardListErrorObserver = boardListError
        fragment.createTaskBoardiewModel.taskBoardVersionList.observe(
            fragment.viewLifecycleOwner, boardList
        )
        fragment.createTaskBoardiewModel.taskBoardVersionListErrorModel.observe(
            fragment.viewLifecycleOwner, boardListError
        )
    }

}
