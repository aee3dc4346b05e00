/*
 * Implements the business-logic requests by passing each one to a worker and relaying the worker's
 * answer to a presenter. Each method hands the worker two lambdas. The success lambda calls the
 * matching presenter method with the result and a null error, and the failure lambda calls it with
 * a null result and the error. Flags such as isFieldNotSelected pass through untouched, so the
 * presenter gets them back with the response. The presenter must be assigned before any worker
 * callback runs.
 */
package com.alnoria.android.scenes.task_board.create_task_board

import android.net.Uri

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_document.data.Files
import com.alnoria.android.scenes.task_board.create_task_board.data.AssetTaskItem
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardPresenter
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskPriority
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardWorker
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardAssigneeFilter
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardParentTask
import com.alnoria.android.scenes.task_board.task_details.data.TaskComponent

import java.util.ArrayList

class CreateTaskBoardInteractor : CreateTaskBoardBusinesssLogic {

    /**
     * Created with the interactor, so each interactor instance owns its own worker.
     */
    val worker = CreateTaskBoardWorker()
    /**
     * This is read only inside the callbacks. If it is unset, UninitializedPropertyAccessException
     * is thrown when the worker answers, not when the request is made.
     */
    lateinit var presenter: CreateTaskBoardPresenter

    override fun getTaskVersions(taskBoardId: String?, isFileNotSelected: Boolean) {
        worker.getTaskBoardVersionList(
            taskBoardId,
            { presenter.responseFromGetTaskVersions(it, null, isFileNotSelected) },
            { presenter.responseFromGetTaskVersions(null, it, isFileNotSelected) })
    }

    override fun getTaskBoardListFromApi() {
        worker.getTaskBoardListFromApi(
            { presenter.getTaskBoardList(it, null) },
            { presenter.getTaskBoardList(null, it) })
    }

    override fun getTaskBoardTemplateTaskPriorities(taskTemplateId: String, isFieldNotSelected: Boolean) {
        worker.getTaskBoardTemplateTaskPriorities(taskTemplateId,
            { presenter.responseFromGetTaskPriority(it, null, isFieldNotSelected) },
            { presenter.responseFromGetTaskPriority(null, it, isFieldNotSelected) })
    }

    override fun getTaskBoardTemplateTaskTypes(taskTemplateId: String, isFieldNotSelected: Boolean) {
        worker.getTaskBoardTemplateTaskTypes(taskTemplateId,
            { presenter.responseFromGetTask(it, null, isFieldNotSelected) },
            { presenter.responseFromGetTask(null, it, isFieldNotSelected) })
    }

    override fun createTask(assetTask: AssetTaskItem) {
        worker.createTask(assetTask,
            { presenter.responseFromCreateTask(it, null) },
            { presenter.responseFromCreateTask(null, it) })
    }

    /**
     * Success and failure both go through presentFile, so the presenter receives this same
     * assetTaskItem with a Files. That Files holds either the uploaded list in its first slot or
     * the error in its second.
     */
    override fun uploadFile(assetTaskItem: AssetTaskItem, data: ArrayList<Uri>, entityId: String) {
        worker.uploadFile(data, entityId,
            {
                presentFile(
                    assetTaskItem, Files(it.toMutableList(),null))
            }, {
                presentFile(
                    assetTaskItem, Files(null, it)
                )
            })
    }

    private fun presentFile(assetTaskItem: AssetTaskItem, files: Files) {
        presenter.returnAfterFileUpload(
            assetTaskItem,
            files
        )
    }

    /**
     * This makes the same worker.getUser call, with the same arguments, as getReportedBy. Only the
     * presenter method that receives the answer differs.
     */
    override fun getTaskAssignee(taskBoardId: String?, isAssignee: Boolean, isFileNotSelected: Boolean) {
        worker.getUser(taskBoardId.orDefault(), isAssignee,
            { presenter.resposneFromAssignee(it, null, isFileNotSelected) },
            { presenter.resposneFromAssignee(null, it, isFileNotSelected) })
    }

    override fun getReportedBy(taskBoardId: String?, isAssignee: Boolean, isFileNotSelected: Boolean) {
        worker.getUser(taskBoardId.orDefault(), isAssignee,
            { presenter.resposneFromReportedBy(it, null, isFileNotSelected) },
            { presenter.resposneFromReportedBy(null, it, isFileNotSelected) })
    }

    override fun getTaskComponents(taskBoardId: String?, isFileNotSelected: Boolean) {
        // orEmpty turns a null taskBoardId into an empty string, whereas the user lookups above
        // use orDefault instead.
        worker.getComponents(taskBoardId.orEmpty(),
            { presenter.responseFromGetTaskComponents(it, null, isFileNotSelected) },
            { presenter.responseFromGetTaskComponents(null, it, isFileNotSelected) })
    }

    /**
     * Like priorities and types, this takes a template id rather than a board id.
     */
    override fun getTaskWeights(templateId: String, isFieldNotSelected: Boolean) {
        worker.getWeights(templateId,
            { presenter.responseFromGetTaskWeights(it, null, isFieldNotSelected) },
            { presenter.responseFromGetTaskWeights(null, it, isFieldNotSelected) })
    }
}
