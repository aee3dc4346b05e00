/*
 * Holds the fields of a task to create: nullable ids and text, plus attachment, assignee and
 * component lists. Because it is Java Serializable, every nested type must also be serializable
 * for it to serialize.
 */
package com.alnoria.android.scenes.task_board.create_task_board.data

import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardAssigneeFilter
import com.alnoria.android.scenes.task_board.task_details.data.TaskComponent
import java.io.Serializable

data class AssetTaskItem(
    val taskBoardId: String?,
    val description: String?,
    val subject: String?,
    val latitude: String?,
    val longitude: String?,
    val taskTypeId: String?,
    val taskPriorityId: String?,
    var attachments: List<FileSimpleModel>,
    val taskBoardVersionId: String?,
    val taskBoardVersionName: String?,
    val assignees: List<TaskBoardAssigneeFilter?>,
    val components: List<TaskComponent?>,
    val taskWeightId:String?,
    val isParent: Boolean?,
    val estimate: String?,
    val dueDate: String?,
    val reportedBy: String?,
    val parentId: String?,
    val ColorReferenceId:String?,
    ) : Serializable
