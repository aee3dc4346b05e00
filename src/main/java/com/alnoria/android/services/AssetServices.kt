/*
 * Declares Retrofit endpoints for asset details and location logs. Each call gives a Deferred that
 * the caller awaits before checking the Response, and the caller supplies the Authorization value
 * on every call.
 */
package com.alnoria.android.services

import com.alnoria.android.scenes.assets.data.AssetLocation
import com.alnoria.android.scenes.assets.data.AssetModel

import java.util.ArrayList

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AssetServices {
    /**
     * A list query is repeated once per element, so tags A and B are sent as
     * tagNumber=A&tagNumber=B.
     */
    @GET("mobile/v1.0/assets/GetDetails")
    fun getAssetDetailsAsync(@Query("tagNumber") tagNumber: ArrayList<String>,
                             @Header("Authorization") authToken: String)
            : Deferred<Response<List<AssetModel>>>

    @POST("mobile/v1.0/assets/CreateLogs")
    fun createLogAsync(@Header("Authorization") authToken: String,
                       @Body assetLocations: ArrayList<AssetLocation>)
            : Deferred<Response<List<AssetLocation>>>

    /**
     * This path has no mobile/v1.0 prefix, so it reaches a different path than
     * getAssetDetailsAsync.
     */
    @GET("assets/GetDetails")
    fun getAssetStatsAsync(@Query("tagNumber") tagNumber: List<String>,
                           @Header("Authorization") authToken: String)
            : Deferred<Response<List<AssetModel>>>
}
