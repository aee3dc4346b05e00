/*
 * Declares the task-details requests, covering the board list, task details and template field
 * options, that a screen can start. Every method returns Unit, so results come back through other
 * paths.
 */
package com.alnoria.android.scenes.task_board.task_details

interface TaskDetailsBusinessLogic {
    fun getTaskBoardListFromApi()
    fun getTaskDetails(taskKey: String?, taskNumber: String?)
    fun getTaskWeights(templateId: String, isFieldNotSelected: Boolean)
    fun getTaskBoardTemplateTaskTypes(s: String, isFieldNotSelected: Boolean)
    fun getTaskBoardTemplateTaskTypesForStatus(templateId: String, isFieldNotSelected: Boolean)
    fun getTaskBoardTemplateTaskPriorities(s: String, isFieldNotSelected: Boolean)
    fun getTaskAssignee(taskBoardId: String?, isAssignee: Boolean, isFileNotSelected: Boolean)
    fun getTaskComponents(taskBoardId: String?, isFileNotSelected: Boolean)
}
