/*
 * Turns picked document URIs into multipart parts and uploads them through a file-upload service.
 * It also fetches files from the business-trip service and hands each result to a callback.
 * uploadFile runs on an IO coroutine and uses the first URI to choose a PDF or image path. It
 * builds MultipartBody parts and passes them to upload, which posts success or error back on the
 * main thread. The two fetch calls go through callApi from BaseWorker with a token from
 * fetchToken. A lazily created shared instance is kept in the companion object.
 */
package com.alnoria.android.scenes.scanner.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment

import com.alnoria.android.R
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.services.BusinessTripServices

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ScannerRepository :
    BaseWorker<BusinessTripServices>(BusinessTripServices::class.java) {
    /**
     * fileItem must not be empty, because first() is called before any check and throws on an
     * empty list. Only the first URI's path decides the branch, so the whole list is treated as
     * PDF or as images.
     */
    fun uploadFile(
        fileItem: ArrayList<Uri>,
        callback: (List<String>) -> Unit,
        errorCallback: (ErrorModel?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val files = ArrayList<File>()
            files.clear()
            // This matches "pdf" anywhere in the path, not only the extension.
            if (fileItem.first()?.path?.contains("pdf").orDefault()) {
                val dir = VaultApplication.appContext
                    .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                // Rebuilds the path inside the app's external Downloads directory from the URI's
                // last segment, e.g. .../Download/report.pdf becomes <downloads dir>/report.pdf.
                // Only the first URI is sent in this branch.
                val selectedPdfFile = "${dir?.path}/${fileItem.first()?.path?.split("/")?.last()}"
                val selectedPdfFileUri: Uri = Uri.parse(selectedPdfFile)
                val pdfRequestBodys = ArrayList<RequestBody>()
                val pdfMultipartBodys: ArrayList<MultipartBody.Part> = ArrayList()
                if (fileItem.first()?.path.isNotStringNullAndBlank()) {
                    val pdfFile = File(selectedPdfFileUri.toString())
                    val pdfFormBody: RequestBody =
                        pdfFile.asRequestBody("application/pdf".toMediaTypeOrNull())
                    pdfRequestBodys.add(pdfFormBody)
                    // The file's last path segment serves as both the form field name and the
                    // part's file name.
                    val pdfFileBody: MultipartBody.Part =
                        MultipartBody.Part.createFormData(
                            fileItem.first()?.path?.split("/")?.last().orEmpty(),
                            fileItem.first()?.path?.split("/")?.last().orEmpty(),
                            pdfFormBody
                        )
                    pdfMultipartBodys.add(pdfFileBody)
                }
                upload(pdfMultipartBodys, callback, errorCallback)
            } else {
                // Re-encode each image as PNG, overwriting the original file
                fileItem.map {
                    val tempFile =
                        BitmapFactory.decodeFile(it?.path.orEmpty())
                    // An undecodable image ends the whole coroutine. Images already rewritten stay
                    // overwritten, nothing is uploaded, and only the error callback fires, on the
                    // main thread.
                    if (tempFile == null) {
                        CoroutineScope(Dispatchers.Main).launch {
                            errorCallback(ErrorModel(0, VaultApplication.appContext.getString(R.string.unexpected_error), null))
                        }
                        return@launch
                    }
                    val file = File(it?.path.orEmpty())
                    val bos = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument 0 does not lower image quality.
                    tempFile.compress(Bitmap.CompressFormat.PNG, 0, bos)
                    val bitmapdata: ByteArray = bos.toByteArray()
                    val fos = FileOutputStream(file)
                    // Write failures are only printed. The file is still added to files and
                    // uploaded in whatever state it is in.
                    try {
                        fos.use { it.write(bitmapdata) }
                    } catch (e: IOException) {
                        System.out.print("${e}")
                    } catch (e: Exception) {
                        System.out.print("${e}")
                    }
                    files.add(file)
                }
                val requestBodys = ArrayList<RequestBody>()
                val multipartBodys: ArrayList<MultipartBody.Part> = ArrayList()
                files.map { it ->
                    if (it.path.isNotStringNullAndBlank()) {
                        val requestFile: RequestBody = it.asRequestBody("image/png".toMediaTypeOrNull())
                        requestBodys.add(requestFile)
                        val fileBody: MultipartBody.Part =
                            MultipartBody.Part.createFormData("${it.name.orEmpty()}", it.name.orEmpty(), requestFile)
                        multipartBodys.add(fileBody)
                    }
                }
                upload(multipartBodys, callback, errorCallback)
            }
        }
    }

    /**
     * Results from callFileUploadApi are relaunched on the main dispatcher so callers can update
     * UI from the callbacks. The loader is turned off for uploads.
     */
    fun upload(
        body: ArrayList<MultipartBody.Part>,
        callback: (List<String>) -> Unit,
        errorCallback: (ErrorModel?) -> Unit
    ) {
        callFileUploadApi(
            {
                fileUploadService.uploadDocument(fetchToken(), body)
            }, {
                CoroutineScope(Dispatchers.Main).launch {
                    callback(it)
                }
            }, {
                CoroutineScope(Dispatchers.Main).launch {
                    errorCallback(it)
                }
            },
            isShowLoader = false
            )
    }

    /**
     * Passes the service result straight to callback, or the error to errorResponse, through
     * callApi.
     */
    fun GetAllFiles(
        callback: (List<String?>) -> Unit,
        errorResponse: (ErrorModel?) -> Unit
    ) {
        callApi({
            service.getAllFiles(fetchToken())
        }, {
            return@callApi callback(it)
        }, {
            return@callApi errorResponse(it)
        }, true)
    }


    fun GetFileByCode(
        searchString: String,
        callback: (FileSimpleModel?) -> Unit,
        errorResponse: (ErrorModel?) -> Unit
    ) {
        callApi({
            // searchString is sent to the service unchanged, together with the token.
            service.getFileByCode(fetchToken(),searchString)
        }, {
            return@callApi callback(it)
        }, {
            return@callApi errorResponse(it)
        }, true)
    }

    companion object {
        var instance: ScannerRepository? = null

        /**
         * The public var instance already generates a JVM getter named getInstance, so this
         * function needs a different JVM name. The first call creates the repository, and later
         * calls return the same object unless instance is reassigned.
         */
        @JvmName("getInstance1")
        fun getInstance(): ScannerRepository? {
            if (instance == null) {
                instance = ScannerRepository()
            }
            return instance
        }
    }
}
