/*
 * Wraps the TaskBoardServices calls used when creating a task board task: the version list,
 * boards, template priorities and types, users, weights and components, plus creating a task and
 * uploading images. Most methods build a lambda that calls one service method with fetchToken(),
 * hand it to callApi, and forward the success and error results unchanged to the caller's
 * callbacks. uploadFile takes a different path: on an IO coroutine it rewrites each decodable
 * image as PNG, wraps the files as multipart parts, sends them through callFileUploadApi and
 * delivers the outcome on the main thread. The class holds no state of its own beyond what it
 * inherits.
 */
package com.alnoria.android.scenes.task_board.create_task_board.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.alnoria.android.helpers.EAppFileType
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardAssigneeFilter
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardParentTask
import com.alnoria.android.scenes.task_board.task_details.data.TaskComponent
import com.alnoria.android.services.TaskBoardServices
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * service, fileUploadService, fetchToken, callApi and callFileUploadApi are not declared here, so
 * they come from BaseWorker, which is typed to TaskBoardServices.
 */
class CreateTaskBoardWorker : BaseWorker<TaskBoardServices>(TaskBoardServices::class.java) {
    fun getTaskBoardVersionList(
        taskBoardId: String?,
        callback: (List<TaskBoardParentTask>) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        // fetchToken() sits inside the lambda, so the token is read only when callApi invokes the
        // lambda, not when this method is called.
        val parameters = { service.getTaskVersionAsync(taskBoardId.orDefault(), fetchToken()) }
        callApi(
            parameters,
            callback = {
                callback(it)
            },
            errorResponse = {
                errorResponse(it)
            }
        )
    }
    fun getTaskBoardListFromApi(
        callback: (List<MobileTaskBoard>) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        // The board list reaches the caller exactly as the service returned it, with no filtering
        // or sorting.
        callApi({ service.getTaskBoardAsync(fetchToken()) }, callback = { taskBoards ->
            callback(taskBoards)
        }, errorResponse = {
            errorResponse(it)
        })
    }
    fun getTaskBoardTemplateTaskPriorities(
        templateId: String,
        callback: (List<CreateTaskBoardTaskPriority>) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        // The lookup lists for priorities, types, users, weights and components all pass
        // isShowLoader = true.
        callApi({ service.getTaskBoardTemplateTaskPrioritiesAsync(templateId, fetchToken()) }, callback = { taskPriorities ->
            callback(taskPriorities)
        }, errorResponse = {
            errorResponse(it)
        }, isShowLoader = true)
    }
    fun getTaskBoardTemplateTaskTypes(
        templateId: String,
        callback: (List<CreateTaskBoardTaskType>) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        callApi({ service.getTaskBoardTemplateTaskTypesAsync(templateId, fetchToken()) }, callback = { taskType ->
            callback(taskType)
        }, errorResponse = {
            errorResponse(it)
        }, isShowLoader = true)
    }
    fun createTask(
        assetTaskItem: AssetTaskItem,
        callback: (AssetTaskItem) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        // Unlike the lookup calls in this class, creating a task passes isShowLoader = false.
        var parameters = { service.createTaskAsync(fetchToken(),assetTaskItem) }
        callApi(parameters, callback = {
            callback(it)
        }, errorResponse = {
            errorResponse(it)
        }, isShowLoader = false)
    }
    /**
     * Returns at once: the work runs in a fresh CoroutineScope on Dispatchers.IO that is not tied
     * to any lifecycle, so the caller cannot cancel it and learns the result only through the
     * callbacks.
     */
    fun uploadFile(
        fileItem: ArrayList<Uri>,
        entityId: String,
        callback: (updatedContent: List<String>) -> Unit,
        errorCallback: (ErrorModel) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val imageList = ArrayList<File>()
            imageList.clear()
            // Re-encode each picked image as PNG, overwriting the original file
            var params = fileItem.map {
                val imagePath = it?.path ?: ""
                // A URI whose path is null, missing or not a decodable image makes decodeFile
                // return null, and return@map skips that element, so it never enters imageList and
                // is never uploaded; for example, three URIs with one unreadable file produce two
                // parts.
                val bitmap = BitmapFactory.decodeFile(imagePath) ?: return@map
                val fileImage = File(it?.path ?: "")
                imageList.add(fileImage)
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument 0 is ignored and does not shrink the
                // file.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
                val byteArray = stream.toByteArray()
                val fos = FileOutputStream(fileImage)
                try {
                    fos.use { it.write(byteArray) }
                } catch (e: Exception) {}
            }
            val imageBodyList: ArrayList<RequestBody> = ArrayList()
            val imageMultipartList: ArrayList<MultipartBody.Part> = ArrayList()
            // Builds one part per rewritten file, using the file name both as the form field name
            // and as the file name.
            params = imageList.map { file ->
                if (file != null) {
                    val imageBody: RequestBody = RequestBody
                        .create("image/png".toMediaTypeOrNull(), file)
                    imageBodyList.add(imageBody)
                    imageMultipartList.add(
                        MultipartBody.Part
                            .createFormData(file.name ?: "", file.name ?: "", imageBody)
                    )
                }
            }
            // entityId travels as its own plain text part with no media type, alongside the image
            // parts.
            val compId = RequestBody.create(null, entityId)
            // If no URI decoded, imageMultipartList is empty and the upload request is still sent.
            callFileUploadApi({
                fileUploadService.uploadImage(
                    fetchToken(),
                    compId,
                    EAppFileType.INVENTORY_App_FILE_UPLOAD.value,
                    imageMultipartList)
                },
                callback = {
                    CoroutineScope(Dispatchers.IO).launch {
                        // Switching to Dispatchers.Main means callback and errorCallback always
                        // run on the main thread, even though the upload ran on IO.
                        withContext(Dispatchers.Main) {
                            callback(it)
                        }
                    }
                },
                errorResponse = {
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.Main) {
                            errorCallback(it)
                        }
                    }
                })
        }
    }
    /**
     * isAssignee is passed straight to the service, so the same method serves both user lists the
     * service distinguishes by that flag.
     */
    fun getUser(
        taskBoardId:String,
        isAssignee:Boolean,
        callback: (List<TaskBoardAssigneeFilter>) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ){
        callApi({ service.getTaskUserAsync(taskBoardId,isAssignee,fetchToken()) }, callback = { taskUser->
            callback(taskUser)
        }, errorResponse = {
            errorResponse(it)
        }, isShowLoader = true)
    }
    fun getWeights(
        templateId:String,
        callback: (List<CreateTaskBoardTaskType>) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ){
        // Weights are returned as CreateTaskBoardTaskType, the same type
        // getTaskBoardTemplateTaskTypes uses, so callers handle both lists with one model.
        callApi({ service.getTaskWeightAsync(templateId,fetchToken()) }, callback = { taskWeight->
            callback(taskWeight)
        }, errorResponse = {
            errorResponse(it)
        }, isShowLoader = true)
    }
    fun getComponents(
        taskBoardId: String,
        callback: (List<TaskComponent>) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ){
        // Components are keyed by taskBoardId, while priorities, types and weights are keyed by
        // templateId.
        callApi({ service.getTaskComponentAsync(taskBoardId,fetchToken()) }, callback = { components->
            callback(components)
        }, errorResponse = {
            errorResponse(it)
        }, isShowLoader = true)
    }

}
