/*
 * Wraps the asset endpoints of AssetServices: each request method passes the caller's data and
 * fetchToken() to callApi, which reports to the caller's result or error lambda. uploadFile works
 * on an IO coroutine. It first rewrites each image Uri in place as PNG, then builds multipart
 * parts from those files and sends them through callFileUploadApi. Both outcomes of the upload are
 * moved to the main dispatcher before the caller's lambdas run. A single shared repository is kept
 * in the companion object.
 */
package com.alnoria.android.scenes.assets.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.alnoria.android.helpers.EAppFileType
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.assets.data.AssetLocation
import com.alnoria.android.scenes.assets.data.AssetModel
import com.alnoria.android.services.AssetServices

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AssetRepository : BaseWorker<AssetServices>(AssetServices::class.java) {
    companion object {
        var instance: AssetRepository? = null
        /**
         * Creates the repository on the first call and returns the stored object on later calls.
         */
        fun getInstance1(): AssetRepository? {
            if (instance == null) {
                instance = AssetRepository()
            }
            return instance
        }
    }
    fun getAssetStats(
        tagNumbers: List<String>,
        callback: ((List<AssetModel>) -> Unit),
        errorResponse: ((ErrorModel) -> Unit)
    ) {

        callApi(
            task = {
                service.getAssetStatsAsync(
                    tagNumbers.toList(),
                    fetchToken()
                )
            },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) },
        )

    }
    fun createLog(
        asserLocations : ArrayList<AssetLocation>,
        callback: ((List<AssetLocation>) -> Unit),
        errorResponse: ((ErrorModel) -> Unit)
    ) {
        callApi(
            task = {
                service.createLogAsync(
                    fetchToken(),
                    asserLocations
                )
            },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) },
        )
    }
    fun getAssetDetails(
        tagNumber : ArrayList<String>,
        callback: ((List<AssetModel>) -> Unit),
        errorResponse: ((ErrorModel) -> Unit)
    ) {
        callApi(
            task = {
                service.getAssetDetailsAsync(
                    tagNumber,
                    fetchToken()
                )
            },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) },
        )

    }
    fun uploadFile(
        fileItem: ArrayList<Uri>,
        entityId: String,
        callback: ((List<String>) -> Unit),
        errorCallback: ((ErrorModel) -> Unit)
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            var fileToUpload = ArrayList<File>()
            fileToUpload.clear()
            for (fileObject in fileItem) {
                // A Uri whose path does not decode to a bitmap is skipped and never uploaded. A
                // null path becomes an empty path, which fails to decode.
                val bitmap = BitmapFactory.decodeFile(fileObject.path ?: "") ?: continue

                val file = File(fileObject.path ?: "")
                // The file is queued before the rewrite, so if rewriting fails it is still
                // uploaded with its original bytes.
                fileToUpload.add(file)
                val bos = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument of 0 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
                val bitmapdata = bos.toByteArray()
                //write the bytes in file
                var tmp: File? = null
                var fos: FileOutputStream? = null
                try {
                    // The temp file is created in the same directory, so renameTo can replace the
                    // original within one filesystem.
                    tmp = File.createTempFile("img", ".tmp", file.parentFile)
                    fos = FileOutputStream(tmp)
                    fos.write(bitmapdata)
                    fos.flush()
                    fos.close()
                    // A failed rename is raised as an IOException, so it is printed and the
                    // original file stays unchanged.
                    if (!tmp.renameTo(file)) throw IOException("Could not replace " + file.path)
                } catch (e: IOException) {
                    System.out.print(e)
                } catch (e: Exception) {
                    System.out.print(e)
                } finally {
                    // Closing an already closed stream has no effect. After a successful rename
                    // the temp file no longer exists, so the delete does nothing.
                    fos?.close()
                    tmp?.delete()
                }
            }

            val requestFiles = ArrayList<RequestBody>()
            var multiParts: MutableList<MultipartBody.Part> = ArrayList()
            for (file in fileToUpload) {
                // Only files with a non-blank path become parts.
                if (file.path.isNotStringNullAndBlank()) {
                    // MultipartBody.Part is used to send also the actual file name
                    val type: MediaType? =
                        "image/png".toMediaTypeOrNull()
                    val requestFile: RequestBody =
                        RequestBody.create(type, file)
                    requestFiles.add(requestFile)
                    // The file name is used as both the form field name and the filename of the
                    // part.
                    multiParts.add(
                        MultipartBody.Part.createFormData(
                            file.name,
                            file.name,
                            requestFile
                        )
                    )
                }
            }
            // The entity id is sent as a plain body with no media type.
            val entityIdBody: RequestBody = RequestBody.create(null, entityId)

            callFileUploadApi(
                task = {
                    fileUploadService.uploadImage(
                        fetchToken(),
                        entityIdBody,
                        EAppFileType.ASSETS.value,
                        multiParts
                    )
                },
                callback = {
                    CoroutineScope(Dispatchers.Main).launch {
                        // The result is delivered on the main dispatcher rather than on the IO
                        // coroutine.
                        callback(it)
                    }

                },
                errorResponse = {
                    CoroutineScope(Dispatchers.Main).launch {
                        errorCallback(it)
                    }

                },
            )

        }
    }
}
