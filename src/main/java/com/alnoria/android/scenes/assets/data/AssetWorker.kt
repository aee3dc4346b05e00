/*
 * Wraps the asset API calls. createLog and getAssetDetails pass a service call, with a token from
 * fetchToken(), to callApi and forward its result or ErrorModel to the caller's lambdas.
 * uploadFile works on an IO coroutine: it decodes each picked image and rewrites it as PNG over
 * the same file. It then turns each rewritten file into an image/png multipart part and sends them
 * with the entity id and the ASSETS file type through callFileUploadApi.
 */
package com.alnoria.android.scenes.assets.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.alnoria.android.helpers.EAppFileType
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.services.AssetServices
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

class AssetWorker : BaseWorker<AssetServices>(AssetServices::class.java) {

    fun createLog(
        asserLocations: ArrayList<AssetLocation>,
        callback: (List<AssetLocation>) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        // fetchToken() sits inside the lambda, so the token is read when callApi runs the block,
        // not when createLog is called.
        callApi(
            { service.createLogAsync(fetchToken(), asserLocations) }, { callback(it) },
            { errorResponse(it) }, false
        )
    }

    fun getAssetDetails(
        tagNumber: ArrayList<String>,
        callback: (List<AssetModel>) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        callApi(
            { service.getAssetDetailsAsync(tagNumber, fetchToken()) }, { callback(it) },
            { errorResponse(it) }, false
        )
    }

    fun uploadFile(
        fileItem: ArrayList<Uri>,
        entityId: String,
        callback: (List<String>) -> Unit,
        errorCallback: (ErrorModel) -> Unit
    ) {

        // Runs on the IO dispatcher because decoding, compressing and file writes block;
        // uploadFile returns at once and the job is owned by no outer scope.
        CoroutineScope(Dispatchers.IO).launch {

            val imageListFile: ArrayList<File> = arrayListOf()
            imageListFile.clear()
            // Re-encode each picked image as PNG over its own file
            fileItem.map {
                // Uri.path is read as a file path; when decodeFile returns null, return@map skips
                // only this entry, so it is neither rewritten nor uploaded.
                val bitmap = BitmapFactory.decodeFile(it?.path ?: "") ?: return@map
                val newFile = File(it?.path ?: "")
                imageListFile.add(newFile)

                val bytes = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument 0 does not lower image quality.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bytes)
                val bitmapData = bytes.toByteArray()
                val fos = FileOutputStream(newFile)
                try {
                    // use closes the stream even if write throws; errors are only printed and the
                    // loop moves on to the next image.
                    fos.use { it.write(bitmapData) }
                } catch (e: IOException) {
                    System.out.print(e)
                } catch (e: Exception) {
                    System.out.print(e)
                }
            }
            val requestBodyList = arrayListOf<RequestBody>()
            val imageQuery: ArrayList<MultipartBody.Part> = ArrayList()

            imageListFile.map {
                if (it.path.isNotStringNullAndBlank()) {
                    val linkRequestBody: RequestBody =
                        RequestBody.create("image/png".toMediaTypeOrNull(), it)
                    requestBodyList.add(linkRequestBody)

                    imageQuery.add(
                        MultipartBody.Part
                            .createFormData(it.name ?: "", it.name ?: "", linkRequestBody)
                    )
                }
            }


            // entityId is sent as a text part with no media type.
            val entityBody: RequestBody = RequestBody.create(null, entityId)

            // Results are delivered on the main thread
            callFileUploadApi(
                {
                    fileUploadService.uploadImage(
                        fetchToken(),
                        entityBody,
                        EAppFileType.ASSETS.value,
                        imageQuery
                    )
                }, {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback(it)
                    }
                },
                {
                    CoroutineScope(Dispatchers.Main).launch {
                        errorCallback(it)
                    }
                }, isShowLoader = false
            )

        }
    }
}
