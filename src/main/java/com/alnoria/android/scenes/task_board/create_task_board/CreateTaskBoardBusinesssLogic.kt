/*
 * Declares what the create-task-board business layer can be asked to do: load boards, template
 * priorities, types and weights, components, versions and users, create a task, and upload files.
 * Every method returns Unit, so results travel back some other way.
 */
package com.alnoria.android.scenes.task_board.create_task_board

import android.net.Uri

import com.alnoria.android.scenes.task_board.create_task_board.data.AssetTaskItem

import java.util.ArrayList

interface CreateTaskBoardBusinesssLogic {
    fun getTaskBoardListFromApi()

    fun getTaskBoardTemplateTaskPriorities(taskTemplateId: String, isFieldNotSelected: Boolean)

    fun getTaskBoardTemplateTaskTypes(taskTemplateId: String, isFieldNotSelected: Boolean)

    fun getTaskComponents(taskBoardId: String?, isFileNotSelected: Boolean)

    fun getTaskWeights(templateId: String, isFieldNotSelected: Boolean)

    fun createTask(assetTask: AssetTaskItem)

    /**
     * The task item travels with the URIs so an implementation can return it alongside the upload
     * outcome.
     */
    fun uploadFile(assetTaskItem: AssetTaskItem, data: ArrayList<Uri>, entityId: String)

    fun getTaskAssignee(taskBoardId: String?, isAssignee: Boolean, isFileNotSelected: Boolean)

    fun getReportedBy(taskBoardId: String?, isAssignee: Boolean, isFileNotSelected: Boolean)

    fun getTaskVersions(taskBoardId: String?, isFileNotSelected: Boolean)
}
