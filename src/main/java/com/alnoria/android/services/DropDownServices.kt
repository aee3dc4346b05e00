/*
 * Declares the time-tracking project and task lookups used by dropdowns. When the caller omits the
 * token, the default reads it through KFun on each call and falls back to an empty string if none
 * is stored.
 */
package com.alnoria.android.services

import com.alnoria.android.helpers.KFun
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.AddEntryModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingProjectModel

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface DropDownServices {

    /**
     * Retrofit leaves a null projectId out of the query entirely.
     */
    @GET("TimeTracking/GetTask")
    fun getTimeTrackingTasksAsync(
        @Header("Authorization") auth_token: String = KFun(VaultApplication.appContext).getToken() ?: "",
        @Query("projectId") projectId: String? = null, @Query("companyId") company_id: String
    )
            : Deferred<Response<AddEntryModel>>


    @GET("TimeTracking/GetProject")
    fun getTimeTrackingProjectsAsync(
        @Header("Authorization")
        auth_token: String = KFun(VaultApplication.appContext).getToken() ?: "",
        @Query("companyId") company_id: String
    )
            : Deferred<Response<List<TimeTrackingProjectModel>>>

    /**
     * This is the same endpoint as the first overload, but it has no projectId parameter at all.
     */
    @GET("TimeTracking/GetTask")
    fun getTimeTrackingTasksAsync(
        @Header("Authorization") auth_token: String = KFun(VaultApplication.appContext).getToken() ?: "",
        @Query("companyId") company_id: String
    )
            : Deferred<Response<AddEntryModel>>
}
