/*
 * Repository behind the task details screen, built on BaseWorker with TaskBoardServices as its
 * service type. Each fetch method hands BaseWorker's callApi a lambda that calls one service
 * endpoint with fetchToken(), then forwards the decoded result or the ErrorModel to the caller's
 * own callbacks. uploadFile works differently: on an IO coroutine it re-encodes the picked images
 * as PNG, wraps them as multipart parts and sends them through callFileUploadApi, switching to the
 * main dispatcher for its callbacks. The companion object keeps one lazily created shared
 * instance.
 */
package com.alnoria.android.scenes.task_board.task_details.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.alnoria.android.helpers.EAppFileType
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.task_board.create_task_board.data.AssetTaskItem
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskPriority
import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType
import com.alnoria.android.scenes.task_board.task_board_details.Data.TaskBoardSimpleTask
import com.alnoria.android.scenes.task_board.task_board_list.data.MobileTaskBoard
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardAssigneeFilter
import com.alnoria.android.scenes.task_board.task_details.data.TaskBoardParentTask
import com.alnoria.android.scenes.task_board.task_details.data.TaskComponent
import com.alnoria.android.scenes.task_board.task_details.data.TaskDetails
import com.alnoria.android.services.TaskBoardServices
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Passing TaskBoardServices::class.java to BaseWorker is what lets the methods below call
 * `service` and `fileUploadService` as that API.
 */
class TaskDetailsRepository : BaseWorker<TaskBoardServices>(
    classType = TaskBoardServices::class.java
) {

    fun getTaskBoardListFromApi(
        callback: (result: List<MobileTaskBoard>) -> Unit,
        errorResponse: ((error: ErrorModel) -> Unit),
    ) {
        // fetchToken() sits inside the task lambda, so the token is read only when callApi runs
        // the task, not when this method is called.
        callApi(
            task = { service.getTaskBoardAsync(fetchToken()) },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) },
        )
    }


    /**
     * A null taskKey or taskNumber is replaced through orDefault() before the request, so the
     * service call never receives null for either.
     */
    fun getTaskDetails(
        taskKey: String?,
        taskNumber: String?,
        callback: (result: TaskDetails) -> Unit,
        errorResponse: ((error: ErrorModel) -> Unit),
    ) {
        callApi(
            task = { service.getTaskDetailsAsync(taskKey.orDefault(), taskNumber.orDefault(), fetchToken()) },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) }
        )
    }

     /**
      * Loads the priorities defined by the template with this id; isFieldNotSelected is not read
      * in the body.
      */
     fun getTaskBoardTemplateTaskPriorities(
        templateId: String,
        isFieldNotSelected: Boolean,
        callback: (List<CreateTaskBoardTaskPriority>) -> Unit,
        errorResponse: (ErrorModel) -> Unit,
    ) {
        callApi(
            task = { service.getTaskBoardTemplateTaskPrioritiesAsync(templateId, fetchToken()) },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) },
        )
    }


     /**
      * Loads task types for the template through the same getTaskBoardTemplateTaskTypesAsync
      * endpoint that getTaskBoardTemplateTaskTypesForStatus calls.
      */
     fun getTaskBoardTemplateTaskTypes(
        templateId: String,
        isFieldNotSelected: Boolean,
        callback: (List<CreateTaskBoardTaskType>) -> Unit,
        errorResponse: (ErrorModel) -> Unit,
    ) {
        callApi(
            task = { service.getTaskBoardTemplateTaskTypesAsync(templateId, fetchToken()) },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) },
        )
    }


    /**
     * Makes the same request as getTaskBoardTemplateTaskTypes but takes no isFieldNotSelected
     * flag.
     */
    fun getTaskBoardTemplateTaskTypesForStatus(
        templateId: String,
        callback: (List<CreateTaskBoardTaskType>) -> Unit,
        errorResponse: (ErrorModel) -> Unit,
    ) {
        callApi(
            task = { service.getTaskBoardTemplateTaskTypesAsync(templateId, fetchToken()) },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) },
        )
    }


    /**
     * Weights come from getTaskWeightAsync but are delivered as a list of CreateTaskBoardTaskType,
     * the same element type used for task types.
     */
    fun getWeights(
        templateId: String,
        isFieldNotSelected: Boolean,
        callback: (List<CreateTaskBoardTaskType>) -> Unit,
        errorResponse: (ErrorModel) -> Unit,
    ) {
        callApi(
            task = { service.getTaskWeightAsync(templateId, fetchToken()) },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) },
        )
    }


    fun getComponents(
        taskBoardId: String,
        isFileNotSelected: Boolean,
        callback: (List<TaskComponent>) -> Unit,
        errorResponse: (ErrorModel) -> Unit,
    ) {
        callApi(
            task = { service.getTaskComponentAsync(taskBoardId, fetchToken()) },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) },
        )
    }

    /**
     * isAssignee is passed straight through to getTaskUserAsync; isFileNotSelected is not read in
     * the body.
     */
    fun getAssinees(
        taskBoardId: String,
        isAssignee: Boolean,
        isFileNotSelected: Boolean,
        callback: (List<TaskBoardAssigneeFilter>) -> Unit,
        errorResponse: (ErrorModel) -> Unit,
    ) {
        callApi(
            task = { service.getTaskUserAsync(taskBoardId, isAssignee, fetchToken()) },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) },
        )
    }

    fun getTaskBoardVersionList(
        taskBoardId: String?,
        callback: (List<TaskBoardParentTask>) -> Unit,
        errorResponse: ((error: ErrorModel) -> Unit),
    ) {
        callApi(
            task = { service.getTaskVersionAsync(taskBoardId.orDefault(), fetchToken()) },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) }
        )
    }


    /**
     * Sends the given item to the create endpoint, and the callback receives the AssetTaskItem the
     * service returns.
     */
    fun createTask(
        assetTaskItem: AssetTaskItem,
        callback: (result: AssetTaskItem) -> Unit,
        errorResponse: (error: ErrorModel) -> Unit
    ) {
        callApi(
            task = { service.createTaskAsync(fetchToken(), assetTaskItem) },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) },
        )
    }



     /**
      * Uploads the picked images for one entity; results reach the callbacks on the main thread,
      * and the method itself returns immediately.
      */
     fun uploadFile(fileItem: ArrayList<Uri>, entityId: String, callback: (list: List<String>) -> Unit, errorCallback: (error: ErrorModel) -> Unit) {
        // Decoding and file writes block, so the work runs on Dispatchers.IO in a new scope that
        // is not tied to any screen lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            lateinit var file: File
            lateinit var  body: RequestBody
            val tempFileX : MutableList<File> = arrayListOf()
            val reqImageFileX : MutableList<RequestBody> = arrayListOf()
            val multipartBodyX : MutableList<MultipartBody.Part> = arrayListOf()
            tempFileX.clear()
            for (i in fileItem){
                val selectedImage: String = i?.path ?: ""
                // A Uri whose path BitmapFactory cannot decode is skipped before its File is
                // added, so it is never uploaded.
                val bitmap = BitmapFactory.decodeFile(selectedImage) ?: continue
                // The File points at the same path that was just decoded, so the PNG bytes written
                // below replace that file's contents in place.
                file = File(i?.path ?: "")

                tempFileX.add(file)

                var os: OutputStream

                val stream = ByteArrayOutputStream()


                // PNG is lossless, so the quality value has no effect. For example, a picked
                // /x/a.jpg keeps its name but now holds PNG data.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, stream)
                val bitmapdata = stream.toByteArray()

                os = FileOutputStream(file)
                try {
                    // use() closes the stream even if the write throws, and any exception is
                    // dropped; the file is already in tempFileX either way.
                    os.use { it.write(bitmapdata) }
                } catch (e: Exception) { }
            }

            // Each file becomes one multipart part typed image/png, with both the form field name
            // and the filename set to the file's name.
            for (p in tempFileX){
                body = RequestBody.create("image/png".toMediaTypeOrNull(), p)
                reqImageFileX.add(body)
                multipartBodyX.add(MultipartBody.Part.createFormData(p.name ?: "", p.name ?: "", body))
            }

            // entityId is sent as a text body with no media type.
            val requestEntityId = RequestBody.create(null, entityId)

            // The request is made even when every Uri was skipped, and in that case it carries an
            // empty part list.
            callFileUploadApi(
                task = { fileUploadService.uploadImage(fetchToken(), requestEntityId, EAppFileType.INVENTORY_App_FILE_UPLOAD.value, multipartBodyX) },
                callback = { result ->
                    CoroutineScope(Dispatchers.IO).launch {
                        // The result is delivered on Dispatchers.Main so callers can update views
                        // directly from the callback.
                        withContext(Dispatchers.Main) {
                            callback(result)
                        }
                    }
                },
                errorResponse = { error ->
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.Main) {
                            errorCallback(error)
                        }
                    }
                }
            )
        }
    }


    /**
     * Fetches the simple task list for one task board id.
     */
    fun getTasks(
        taskBoardId: String,
        callback: (result: List<TaskBoardSimpleTask>) -> Unit,
        errorResponse: ((error: ErrorModel) -> Unit),
    ) {
        callApi(
            task = { service.getTasksAsync(taskBoardId, fetchToken()) },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) },
        )
    }


    companion object {
        var instance: TaskDetailsRepository? = null

        /**
         * Creates the repository on the first call and returns that same object afterwards;
         * because instance is a public var, other code can replace or clear it.
         */
        fun getInstance1(): TaskDetailsRepository? {
            if (instance == null)
                instance = TaskDetailsRepository()
            return instance
        }
    }
}
