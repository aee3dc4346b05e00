/*
 * Fetches the task board list through TaskDetailsRepository when setData is called and publishes
 * either the list or a non-null error model to two LiveData fields that a screen can observe.
 */
package com.alnoria.android.scenes.task_board.task_board_list.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.repository.TaskDetailsRepository

class TaskBoardListViewModel : ViewModel() {

    /**
     * Holds no value until the success callback in setData assigns it.
     */
    val taskBoardList : MutableLiveData<ArrayList<MobileTaskBoard>> by lazy{
        MutableLiveData<ArrayList<MobileTaskBoard>>()
    }

    val taskBoardErrorModel : MutableLiveData<ErrorModel> by lazy{
        MutableLiveData<ErrorModel>()
    }

    private var taskDetailsRepo: TaskDetailsRepository? = null

    fun setData() {
        taskDetailsRepo = TaskDetailsRepository.getInstance1()
        taskDetailsRepo?.getTaskBoardListFromApi({ boardlist ->
            taskBoardList.value = boardlist.orDefault()
        }, { errorModel ->
            errorModel?.let {
                // A null error model is skipped, so this field only receives non-null values.
                taskBoardErrorModel.value = it
            }
        })
    }
}
