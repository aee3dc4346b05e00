/*
 * Wraps business-trip service calls for a trip tab. Each fetch hands a service request to the
 * inherited callApi with the loader turned off, then passes the payload or the error on to the
 * caller's callbacks. fetchDocument and fetchDocs both go through fetchDocumentFromApi and differ
 * only in the entity type id they send. fetchDocs sends one request per file and gathers the
 * replies in one shared list before reporting them.
 */
package com.alnoria.android.scenes.business_trip.business_trip_tab.data

import com.alnoria.android.helpers.EnumBusinessTripDocumentType
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.business_trip.business_trip_document.data.BusinessTripDocumentListModel
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.services.BusinessTripServices

class BusinessTripTabWorker : BaseWorker<BusinessTripServices>(BusinessTripServices::class.java) {

    /**
     * Fetches transactions of specific business-trip.
     */
    fun fetchTransactionsFromApi(
        businessTripId: String,
        callback : (payload : List<BusinessTripTransactionListModel>) -> Unit,
        errorResponse : (errorModel : ErrorModel) -> Unit
    ){
        // The request runs inside the task lambda given to callApi, so the token from fetchToken
        // is read when callApi runs the task, not when this method is called.
        callApi(
            task = {service.getBusinessTripTransactionAsync(fetchToken(),businessTripId)},
            callback = { payload -> callback(payload)},
            errorResponse = {error -> errorResponse(error)},
            isShowLoader = false
        )
    }


    /**
     * Fetches document of specific business-trip.
     */
    fun fetchDocuments(
        businessTripId: String,
        callback : (payload : List<BusinessTripDocumentListModel>) -> Unit,
        errorResponse : (errorModel : ErrorModel) -> Unit
    ){
        // Same pattern as the transaction fetch: the trip id is passed on unchanged, and the
        // document list goes straight back to the caller.
        callApi(
            task = {service.getBusinessTripDocumentsAsync(fetchToken(), businessTripId)},
            callback = { payload -> callback(payload)},
            errorResponse = {error -> errorResponse(error)},
            isShowLoader = false
        )
    }

    /**
     * Fetches specific file with given file id.
     */
    fun fetchDocumentFromApi(
            fileId: String,
            businessTripId: String,
            entityTypeId: Int,
            callback : (payload : FileSimpleModel) -> Unit,
            errorResponse : (errorModel : ErrorModel) -> Unit
    ) {
        // The entityTypeId chosen by the caller decides which kind of file the service looks up
        // for this file id.
        callApi(
                task = {service.getDocumentInfo(fetchToken(), fileId ,businessTripId, entityTypeId)},
                callback = { payload -> callback(payload) },
                errorResponse = {error -> errorResponse(error)},
                isShowLoader = false
        )
    }


    /**
     * Fetches multiple docs of specific business-trip.
     */
    fun fetchDocs(
        files: ArrayList<FileSimpleModel>?,
        businessTripId: String,
        callback: (payload: ArrayList<FileSimpleModel>) -> Unit,
        errorResponse: (errorModel: ErrorModel) -> Unit
    ) {
        // Every per-file callback adds to this one list, so replies are stored in the order they
        // arrive, not in input order.
        val fileDocs = ArrayList<FileSimpleModel>()
        // This is the target count. For example, with three files the callback fires only when the
        // third reply makes the list size 3.
        val fileSize = files.orDefault().size
        // Add the docs asynchronously to arrayList for returning to user.
        files?.map {
            // A failed fetch goes to errorResponse and adds nothing to fileDocs. After a failure
            // the list cannot reach fileSize, and callback is not called.
            fetchDocumentFromApi(
                it?.id.orEmpty(),
                businessTripId,
                EnumBusinessTripDocumentType.BUSINESS_TRIP_TRANSACTION.entityTypeId,
                callback = { fileModel ->
                    fileDocs.add(fileModel)
                    // Return the files when all docs are fetched.
                    if (fileDocs.size == fileSize)
                        callback(fileDocs)
                },
                errorResponse = {
                    errorResponse(it)
                }
            )
        }
    }

    /**
     * Fetches single doc of specific business-trip.
     */
    fun fetchDocument(
        fileId: String,
        businessTripId: String,
        callback: (payload: FileSimpleModel) -> Unit,
        errorResponse: (errorModel: ErrorModel) -> Unit
    ) {
            // Sends the BUSINESS_TRIP_DOCUMENT entity type, while fetchDocs sends
            // BUSINESS_TRIP_TRANSACTION for the same kind of lookup.
            fetchDocumentFromApi(
                fileId,
                businessTripId,
                EnumBusinessTripDocumentType.BUSINESS_TRIP_DOCUMENT.entityTypeId,
                callback = { payload ->
                    callback(payload)
                },
                errorResponse = {
                    errorResponse(it)
                }
            )
    }

}
