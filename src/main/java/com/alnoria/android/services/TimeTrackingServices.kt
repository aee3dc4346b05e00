/*
 * Declares the Retrofit endpoints for time tracking: listing the user's entries in a time window,
 * loading the entities and tasks an entry can be booked against, searching those entities, and
 * creating, editing and deactivating entries. Each method returns a Deferred Response, so a caller
 * starts the request and awaits it in a coroutine, then checks for success before reading the
 * body. Most calls take the Authorization token from the caller. Create and edit default both that
 * token and the JSON content type, so those two can be called with only the body.
 */
package com.alnoria.android.services

import com.alnoria.android.helpers.KFun
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.CreateTimeTrackingModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.DeleteModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EditTimeTrackingModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskModel
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TimeTrackingModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TimeTrackingServices {
    /**
     * Retrofit drops null query values, so a null start, end or companyId sends the request
     * without that parameter. The Int timeZone is always sent.
     */
    @GET("mobile/v1.0/TimeTracking/GetMyEntries")
    fun getTimeTrackingListAsync(@Header("Authorization") token: String?,
                                 @Query("entryStartTime") entryStartTime: String?,
                                 @Query("entryEndTime") entryEndTime: String?,
                                 @Query("timeZone") timeZone: Int,
                                 @Query("companyId") companyId: String?): Deferred<Response<List<TimeTrackingModel>>>

    /**
     * This uses the same path as getTimeTrackingEntitiesForSearchAsync, which adds isAll and
     * searchInput. Here companyId is non-null, so it is always on the query.
     */
    @GET("mobile/v1.0/timeTracking/GetMyEntities")
    fun getTimeTrackingEntitiesAsync(@Header("Authorization") token: String,
                                     @Query("companyId") companyId: String,
                                     @Query("entityTypes") entityType: String?): Deferred<Response<TimeTrackingEntitiesGroupModel>>

    /**
     * A null getAllTasks leaves that flag off the query instead of sending false. The same holds
     * for each of the nullable id filters.
     */
    @GET("mobile/v1.0/timeTracking/GetMyEntityTasks")
    fun getEntitiesTaskAsync(@Header("Authorization") token: String,
                             @Query("taskListId") taskListId: String?,
                             @Query("entityTypeId") entityType: String?,
                             @Query("timeTrackingEntityId") timeTrackingEntityId: String?,
                             @Query("getAllTasks") getAllTasks: Boolean?): Deferred<Response<TimeTrackingEntityTaskModel>>

    @GET("mobile/v1.0/timeTracking/GetMyEntities")
    fun getTimeTrackingEntitiesForSearchAsync(@Header("Authorization") token: String,
                                              @Query("isAll") isAll: Boolean,
                                              @Query("companyId") companyId: String,
                                              @Query("entityTypes") entityType: String?,
                                              @Query("searchInput") searchInput: String?): Deferred<Response<TimeTrackingEntitiesGroupModel>>

    /**
     * The Authorization default is evaluated on every call that omits it. So the token is read
     * from KFun.getToken at call time, not once when the service is built.
     */
    @POST("mobile/v1.0/TimeTracking/CreateEntry")
    fun createNewTimeTrackingAsync(@Header("Content-Type") ct: String = "application/json",
                                   @Header("Authorization") authToken: String? = KFun(VaultApplication.appContext).getToken(),
                                   @Body newTimeOffItem: CreateTimeTrackingModel): Deferred<Response<CreateTimeTrackingModel>>

    @POST("mobile/v1.0/TimeTracking/EditEntry")
    fun editTimeTrackingAsync(@Header("Content-Type") ct: String = "application/json",
                              @Header("Authorization") authToken: String? = KFun(VaultApplication.appContext).getToken(),
                              @Body editTimeOffItem: EditTimeTrackingModel): Deferred<Response<EditTimeTrackingModel>>

    /**
     * The start, end, time zone and company parameters use the same names as in
     * getTimeTrackingListAsync. Here they are non-null, so all of them are always sent along with
     * the id and the IsActive flag.
     */
    @GET("mobile/v1.0/TimeTracking/DeactivateEntry")
    fun deleteTimeTracking(@Header("Authorization") authToken: String?,
                           @Query("id") id: String,
                           @Query("entryStartTime") entryStartTime: String,
                           @Query("entryEndTime") entryEndTime: String,
                           @Query("timeZone") timeZone: Int,
                           @Query("companyId") companyId: String,
                           @Query("IsActive") isActive: Boolean): Deferred<Response<DeleteModel>>
}
