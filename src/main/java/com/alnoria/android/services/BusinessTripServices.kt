/*
 * Declares the Retrofit endpoints for business trips: listing trips, their transactions and
 * documents, and transaction types, creating a transaction, and scanning or uploading files. Most
 * calls return a Deferred to be awaited in a coroutine. The two multipart uploads return a Call,
 * which the caller must execute or enqueue itself. Every call takes the Authorization value as an
 * argument.
 */
package com.alnoria.android.services

import com.alnoria.android.scenes.business_trip.business_trip_document.data.BusinessTripDocumentListModel
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data.NewBusinessTripTransactionModel
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data.TransactionTypeModel

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface BusinessTripServices {

    /**
     * Looks up a single file by the scanned searchString and returns one FileSimpleModel, not a
     * list.
     */
    @GET("mobile/v1.0/scanner/GetFileByCode")
    fun getFileByCode(@Header("Authorization") authToken: String,
                      @Query("searchString") searchString: String)
            : Deferred<Response<FileSimpleModel>>

    /**
     * The query key is BusinessTripId here but businessTripId in the types call below. Changing
     * either spelling changes the request that is sent.
     */
    @GET("mobile/v1.0/BusinessTrip/GetTransactionsForParticipant")
    fun getBusinessTripTransactionAsync(
        @Header("Authorization") auth_token: String,
        @Query("BusinessTripId") businessTripId: String,
    ): Deferred<Response<List<BusinessTripTransactionListModel>>>

    @GET("mobile/v1.0/BusinessTrip/GetTransactionTypesForParticipant")
    fun getBusinessTripTransactionTypeAsync(
        @Header("Authorization") auth_token: String,
        @Query("businessTripId") businesstripId: String
    ): Deferred<Response<List<TransactionTypeModel>>>

    @Multipart
    @POST("mobile/v1.0/scanner/UploadDocuments")
    fun uploadDocument(@Header("Authorization") auth_token: String,
                       @Part image: List<MultipartBody.Part?>): Call<List<String>>

    /**
     * entityId is sent as a ready-made RequestBody, while entityTypeId goes through the configured
     * converter. The file parts follow unnamed, as in uploadDocument.
     */
    @Multipart
    @POST("file/UploadFile")
    fun uploadImage(@Header("Authorization") auth_token: String,
                    @Part("entityId") id: RequestBody,
                    @Part("entityTypeId") entityTypeId: Int,
                    @Part file: List<MultipartBody.Part?>): Call<List<String>>

    @GET("mobile/v1.0/scanner/GetAllFiles")
    fun getAllFiles(@Header("Authorization") authToken: String): Deferred<Response<List<String>>>

    @GET("mobile/v1.0/BusinessTrip/GetTripsForParticipant")
    fun getBusinessTripsAsync(@Header("Authorization") auth_token: String)
            : Deferred<Response<List<BusinessTripListModel>>>

    @GET("mobile/v1.0/BusinessTrip/GetDocumentsForParticipant")
    fun getBusinessTripDocumentsAsync(@Header("Authorization") auth_token: String,
                                      @Query("BusinessTripId") businessTripId: String
    ): Deferred<Response<List<BusinessTripDocumentListModel>>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL. Callers may omit ct, in which case application/json is sent.
     */
    @POST("/mobile/v1.0/businessTrip/CreateTransactionForParticipant")
    fun createBusinessTripTransactionAsync(@Header("Content-Type") ct: String = "application/json",
                                           @Header("Authorization") auth_token: String,
                                           @Body newTransaction: NewBusinessTripTransactionModel)
            : Deferred<Response<NewBusinessTripTransactionModel>>

    /**
     * All three identifiers and the entity type travel as query parameters, so this GET has no
     * body.
     */
    @GET("mobile/v1.0/businesstrip/GetDocumentsFileUrlForParticipant")
    fun getDocumentInfo(
        @Header("Authorization") authToken: String,
        @Query("fileId") fileId: String,
        @Query("businesstripId") businesstripId: String,
        @Query("entityType") entityType: Int
    )
            : Deferred<Response<FileSimpleModel>>

}
