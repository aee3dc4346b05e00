/*
 * Declares Retrofit endpoints for task boards: listing boards and their tasks, fetching a board's
 * component, user and version filter lists, reading one task's details, creating a task, and
 * loading a template's priorities, types and weights. Each call takes the caller's Authorization
 * header and returns a Deferred Response. Board calls are keyed by taskBoardId and template calls
 * by templateId.
 */
package com.alnoria.android.services

import com.alnoria.android.scenes.task_board.create_task_board.data.AssetTaskItem
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskPriority
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType
import com.alnoria.android.scenes.task_board.task_board_details.Data.TaskBoardSimpleTask
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardAssigneeFilter
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardParentTask
import com.alnoria.android.scenes.task_board.task_details.data.TaskComponent
import com.alnoria.android.scenes.task_board.task_details.data.TaskDetails
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TaskBoardServices {

    /**
     * The only call here that needs no id, so it can supply the board ids that the later board
     * calls take.
     */
    @GET("mobile/v1.0/TaskBoard/GetBoard")
    fun getTaskBoardAsync(
        @Header("Authorization") authToken: String
    ): Deferred<Response<List<MobileTaskBoard>>>

    @GET("mobile/v1.0/TaskBoard/GetBoardTask")
    fun getTasksAsync(
        @Query("taskBoardId") taskBoardId: String,
        @Header("Authorization") authToken: String
    ): Deferred<Response<List<TaskBoardSimpleTask>>>

    @GET("Task/GetTaskBoardComponentsForFilter")
    fun getTaskComponentAsync(
        @Query("taskBoardId") taskBoardId: String,
        @Header("Authorization") authToken: String
    ): Deferred<Response<List<TaskComponent>>>

    /**
     * isAssignee is sent as the query text true or false, alongside the board id.
     */
    @GET("Task/GetTaskBoardUsersForFilter")
    fun getTaskUserAsync(
        @Query("taskBoardId") taskBoardId: String,
        @Query("isAssignee") isAssignee: Boolean,
        @Header("Authorization") authToken: String
    ): Deferred<Response<List<TaskBoardAssigneeFilter>>>

    @GET("Task/GetTaskBoardVersionsForFilter")
    fun getTaskVersionAsync(
        @Query("taskBoardId") taskBoardId: String,
        @Header("Authorization") authToken: String
    ): Deferred<Response<List<TaskBoardParentTask>>>

    /**
     * Both taskKey and taskNumber are required query strings, and the task is looked up by the
     * pair.
     */
    @GET("task/GetTaskDetailsByTaskCode")
    fun getTaskDetailsAsync(
        @Query("taskKey") taskKey: String,
        @Query("taskNumber") taskNumber: String,
        @Header("Authorization") authToken: String
    ): Deferred<Response<TaskDetails>>

    /**
     * No Content-Type is set here, so the body's media type comes from the converter of whichever
     * Retrofit instance built this interface.
     */
    @POST("task/CreateTask")
    fun createTaskAsync(
        @Header("Authorization") authToken: String,
        @Body assetTaskItem: AssetTaskItem
    ): Deferred<Response<AssetTaskItem>>

    @GET("Task/GetTaskBoardTemplateTaskPriorities")
    fun getTaskBoardTemplateTaskPrioritiesAsync(
        @Query("templateId") templateId: String,
        @Header("Authorization") authToken: String
    ): Deferred<Response<List<CreateTaskBoardTaskPriority>>>

    @GET("Task/GetTaskBoardTemplateTaskTypes")
    fun getTaskBoardTemplateTaskTypesAsync(
        @Query("templateId") templateId: String,
        @Header("Authorization") authToken: String
    ): Deferred<Response<List<CreateTaskBoardTaskType>>>

    /**
     * Weights decode into CreateTaskBoardTaskType, the same model used for task types, so that
     * model's fields must fit both responses.
     */
    @GET("Task/GetTaskBoardTemplateTaskWeights")
    fun getTaskWeightAsync(
        @Query("templateId") templateId: String,
        @Header("Authorization") authToken: String
    ): Deferred<Response<List<CreateTaskBoardTaskType>>>

}
