/*
 * Declares Retrofit endpoints that fetch an organisation's module permissions, its system access
 * list and its settings. Each takes the caller's Authorization header and returns a Deferred
 * Response.
 */
package com.alnoria.android.services

import com.alnoria.android.main_activity.data.PermissionModel
import com.alnoria.android.scenes.login.data.OrganizationDetailModel
import com.alnoria.android.scenes.login.data.OrganizationSystemPermissionModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface PermissionServices {

    /**
     * A null latitude or longitude makes Retrofit omit that query parameter. The other values are
     * non-null and are always sent.
     */
    @GET("mobile/v1.0/mobile/GetModules")
    fun getOrganisationPermissionAsync(
        @Header("Authorization") authToken : String,
        @Query("deviceToken") deviceToken: String,
        @Query("fcmToken") fcmToken: String,
        @Query("ipAddress") ipAddress: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("providerTypeId") providerTypeId: Int
    ): Deferred<Response<OrganizationSystemPermissionModel>>


    /**
     * The value passed as month is sent as the companyId query parameter.
     */
    @GET("Permission/GetSystemAccess")
    fun getPermissionListAsync(
        @Header("Authorization") authToken : String,
        @Query("companyId") month: String
    ): Deferred<Response<PermissionModel>>


    @GET("Organization/GetSettings")
    fun getOrganisationDetailsAsync(
        @Header("Authorization") authToken : String
    ): Deferred<Response<OrganizationDetailModel>>
}
