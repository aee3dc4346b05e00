/*
 * Wraps BusinessTripServices calls for creating a business-trip transaction, loading its
 * transaction types, giving a fixed currency list and uploading attachments. The network calls go
 * through BaseWorker's callApi and callFileUploadApi, and results reach the caller only through
 * the callbacks passed in. Attachment upload has two stages. The public uploadFile turns each Uri
 * into multipart parts on the IO dispatcher: PDFs are sent as they are, and other files are
 * re-encoded as PNG in place. The private overload then sends each part list as its own request
 * and counts completions on the Main dispatcher until it reaches the number of input Uris.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.alnoria.android.R
import com.alnoria.android.helpers.EAppFileType
import com.alnoria.android.helpers.EnumCurrency
import com.alnoria.android.helpers.KFun
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui.ImageFilePath
import com.alnoria.android.scenes.dropdown.models.Dropdown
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

class NewBusinessTripTransactionWorker :
    BaseWorker<BusinessTripServices>(BusinessTripServices::class.java) {

    val context = VaultApplication.appContext

    /**
     * Sends the model with the token from fetchToken, and hands the model the server returns to
     * callBack.
     */
    fun createBusinessTripTransaction(
        newBusinessTripTransactionType: NewBusinessTripTransactionModel,
        callBack: ((NewBusinessTripTransactionModel) -> Unit),
        errorCallback: ((ErrorModel) -> Unit)
    ) {
        callApi({
            service.createBusinessTripTransactionAsync(
                auth_token = fetchToken(),
                newTransaction = newBusinessTripTransactionType
            )
        }, {
            callBack(it)
        }, {
            errorCallback(it)
        }, false)
    }

    /**
     * A null businessTripId is sent as an empty string. The token here comes from
     * KFun(context).getToken() rather than fetchToken.
     */
    fun getTransactionType(
        businessTripId: String?,
        callBack: ((List<TransactionTypeModel>) -> Unit),
        errorCallback: ((ErrorModel) -> Unit)
    ) {
        callApi({
            service.getBusinessTripTransactionTypeAsync(
                KFun(context).getToken(), businessTripId.orEmpty()
            )
        }, {
            callBack(it)
        }, {
            errorCallback(it)
        }, true)
    }

    /**
     * Makes no network call: callBack runs at once on the caller's thread with eight entries built
     * from EnumCurrency, each with a null third argument.
     */
    fun getTransactionCurrency(
        callBack: ((ArrayList<Dropdown>) -> Unit)
    ) {
        callBack(
            arrayListOf<Dropdown>(
                Dropdown(
                    EnumCurrency.EURO.value, EnumCurrency.EURO.Name, null
                ),
                Dropdown(
                    EnumCurrency.INDIAN_RUPEE.value, EnumCurrency.INDIAN_RUPEE.Name, null
                ),
                Dropdown(
                    EnumCurrency.SERBIAN_DINAR.value,
                    EnumCurrency.SERBIAN_DINAR.Name,
                    null
                ),
                Dropdown(
                    EnumCurrency.US_DOLLAR.value, EnumCurrency.US_DOLLAR.Name, null
                ),
                Dropdown(
                    EnumCurrency.CZECH_CROWN.value, EnumCurrency.CZECH_CROWN.Name, null
                ),
                Dropdown(
                    EnumCurrency.POUND_STERLING.value,
                    EnumCurrency.POUND_STERLING.Name,
                    null
                ),
                Dropdown(
                    EnumCurrency.EGYPTIAN_POUND.value,
                    EnumCurrency.EGYPTIAN_POUND.Name,
                    null
                ),
                Dropdown(
                    EnumCurrency.HUNGARIAN_FORINT.value,
                    EnumCurrency.HUNGARIAN_FORINT.Name,
                    null
                ),
            )
        )
    }

    /**
     * Runs on a new IO coroutine, so the caller returns before any file is read. errorCallback
     * from the conversion loop is invoked on that background thread.
     */
    fun uploadFile(
        fileItems: ArrayList<Uri>,
        entityId: String,
        callback: ((List<String>) -> Unit),
        errorCallback: ((ErrorModel) -> Unit)
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val files = ArrayList<File>()
            files.clear()

            // Each inner list holds one part, and each inner list becomes one upload request in
            // the private overload.
            val multipleFiles: ArrayList<ArrayList<MultipartBody.Part>> = ArrayList()


            fileItems.forEach { uri ->
                try {
                    // A Uri counts as a PDF if its path merely contains "pdf" or the content
                    // resolver reports application/pdf. For example, a path ending in report.pdf
                    // matches on the path alone.
                    if ((uri?.path?.contains("pdf") == true) || (context.contentResolver.getType(
                            uri
                        )
                                == "application/pdf")
                    ) {
                        val requestBodyFiles: ArrayList<RequestBody> = ArrayList()
                        val parts = ArrayList<MultipartBody.Part>()

                        // If the path is blank, nothing is added for this Uri. It is still counted
                        // in fileItems.size, which is passed on as the expected number of
                        // completions.
                        if ((uri?.path ?: "").isNotStringNullAndBlank()) {
                            val file = RequestBody.create(
                                "application/pdf".toMediaTypeOrNull(),
                                File(ImageFilePath.getPath(context, uri))
                            )
                            requestBodyFiles.add(file)
                            // Both the form field name and the filename are the file's name,
                            // resolved through ImageFilePath.getPath.
                            val part = MultipartBody.Part.createFormData(
                                File(ImageFilePath.getPath(context, uri)).name ?: "",
                                File(ImageFilePath.getPath(context, uri)).name
                                    ?: "",
                                file
                            )
                            parts.add(part)
                            multipleFiles.add(parts)
                        }

                    } else {
                        // Anything not detected as a PDF is treated as an image and decoded
                        // straight from the raw Uri path, not through the content resolver.
                        val imagePath = (uri?.path ?: "")

                        val originalImage =
                            BitmapFactory.decodeFile(imagePath)

                        // fileToSave has the same path as the source, so the PNG bytes overwrite
                        // the original file on disk.
                        val fileToSave = File(uri?.path ?: "")
                        files.add(fileToSave)
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        val compressionQuality = 0 // quality hint; PNG ignores it
                        originalImage.compress(
                            Bitmap.CompressFormat.PNG,
                            compressionQuality,
                            byteArrayOutputStream
                        )
                        val byteArray = byteArrayOutputStream.toByteArray()
                        val fos = FileOutputStream(fileToSave)
                        try {
                            // use closes the stream. Write failures are only printed, and the part
                            // below is still built from the file.
                            fos.use { it.write(byteArray) }
                        } catch (e: IOException) {
                            print(e)
                        } catch (e: Exception) {
                            print(e)
                        }

                        val requestBodyFiles: ArrayList<RequestBody> = ArrayList()
                        val parts = ArrayList<MultipartBody.Part>()

                        // Wraps the single file in a list so it goes through the same
                        // part-building step as the PDF branch.
                        listOf(fileToSave).map { file ->
                            if (file.path.isNotStringNullAndBlank()) {
                                val requestFile = RequestBody.create(
                                    "image/png".toMediaTypeOrNull(), file
                                )
                                requestBodyFiles.add(requestFile)
                                // MultipartBody.Part is used to send also the actual file name
                                val part = MultipartBody.Part.createFormData(
                                    file.name ?: "", file.name ?: "", requestFile
                                )
                                parts.add(part)
                                multipleFiles.add(parts)
                            }
                        }
                    }

                } catch (ex: Exception) {
                    // A failure on one Uri reports unexpected_error and moves on to the next Uri.
                    // The upload below still runs with whatever parts were built.
                    print(ex.localizedMessage.orDefault())
                    errorCallback.invoke(
                        ErrorModel(
                            0, context.getString(R.string.unexpected_error), null
                        )
                    )

                }
            }

            // The entity id is sent as a plain request body with no media type.
            val fileEntityId =
                RequestBody.create(null, entityId)

            uploadFile(fileItems.size, fileEntityId, multipleFiles, callback, errorCallback)
        }
    }

    /**
     * Starts one upload call for each part list. The callers' callbacks fire at most once, when
     * the completion count equals numberOfFiles.
     */
    private fun uploadFile(
        numberOfFiles: Int,
        fileEntityId: RequestBody,
        multipleFiles: ArrayList<ArrayList<MultipartBody.Part>>,
        callback: ((List<String>) -> Unit),
        errorCallback: ((ErrorModel) -> Unit)
    ) {
        // This one counter is shared by successes and failures, so the last request to finish
        // decides which callback fires.
        var fileDownloadCount = 0
        val remotePaths = mutableListOf<String>()

        multipleFiles.map { fileToUpload ->
            callFileUploadApi({
                fileUploadService.uploadImage(
                    fetchToken(),
                    fileEntityId,
                    EAppFileType.BUSINESS_TRIP_TRANSACTION.value,
                    fileToUpload
                )
            }, {
                // The counter and remotePaths are changed only inside Main-dispatcher coroutines,
                // so the upload responses never update them at the same time.
                CoroutineScope(Dispatchers.Main).launch {
                    fileDownloadCount++

                    remotePaths.addAll(it.orDefault())

                    // Example with three Uris: if the results arrive as success, success, failure,
                    // the third completion is a failure, so errorCallback fires and the two
                    // collected paths are never delivered. If they arrive as failure, success,
                    // success, callback gets the paths from the two successes.
                    if (fileDownloadCount == numberOfFiles) {
                        callback(remotePaths)
                    }
                }
            }, {
                // A failure also counts toward the total, but errorCallback runs only when this
                // failure is the last completion.
                CoroutineScope(Dispatchers.Main).launch {
                    fileDownloadCount++

                    if (fileDownloadCount == numberOfFiles) {
                        errorCallback(it)
                    }
                }
            })
        }

    }
}
