/*
 * Loads a task board's tasks through the repository and exposes them as LiveData, with failures
 * published on a separate LiveData. Nothing loads until setData is called.
 */
package com.alnoria.android.scenes.task_board.task_board_details.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.task_board.task_board_details.Data.TaskBoardSimpleTask
import com.alnoria.android.scenes.task_board.task_details.repository.TaskDetailsRepository

class TaskBoardSimpleTaskViewModel : ViewModel() {

    private var taskDetailsRepo: TaskDetailsRepository? = null

    val taskBoardSimpleTaskList by lazy { MutableLiveData<ArrayList<TaskBoardSimpleTask>>() }

    val taskBoardSimpleTaskErrorModel by lazy { MutableLiveData<ErrorModel>() }

    fun setData(taskBoardId: String) {

        // The repository instance is looked up again on every call.
        taskDetailsRepo = TaskDetailsRepository.getInstance1()

        // Both values are assigned directly, which LiveData allows only on the main thread; a null
        // error is ignored, so the error LiveData keeps its previous value.
        taskDetailsRepo?.getTasks(taskBoardId,
            callback = {
                taskBoardSimpleTaskList.value = it.orDefault()
            },errorResponse = { errorModel ->
                if (errorModel != null) {
                    taskBoardSimpleTaskErrorModel.value = errorModel
                }
            })
    }


}
