/*
 * Declares Retrofit endpoints for time off: the entries for a year, types, day parts and
 * approvers; creating and editing an entry and changing its status; users to notify; and dashboard
 * data on pending requests, special days and absences. Each method takes the caller's
 * Authorization header and returns a Deferred Response to be awaited. The write calls take
 * Content-Type as a header parameter that defaults to application/json.
 */
package com.alnoria.android.services

import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.DayPartModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.EditTimeOffItem
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NewTimeOffItem
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.TimeOffStatusModel
import com.alnoria.android.scenes.time_off.time_off_confirmation.data.TimeOffConfirm
import com.alnoria.android.scenes.time_off.time_off_details.model.TimeOffApproverItem
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeModel
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TimeOffServices {

    /**
     * year and the company id go out as query strings, and the key is spelled CompanyId here,
     * unlike companyId in PermissionServices.
     */
    @GET("mobile/v1.0/timeoff/GetMyTimeOffs")
    fun getEmployeeTimeOffAsync(
        @Header("Authorization") authToken: String,
        @Query("year") year: String,
        @Query("CompanyId") companyId: String
    ): Deferred<Response<List<TimeOffListItem>>>

    @GET("mobile/v1.0/timeoff/GetMyTimeOffTypes")
    fun getTimeOffEmployeeTypeAsync(
        @Header("Authorization") authToken: String,
        @Query("year") year: String
    ): Deferred<Response<List<TimeOffTypeModel>>>
    /**
     * The value passed as year is sent as the timeOffTypeId query parameter, so day parts are
     * fetched per time-off type.
     */
    @GET("mobile/v1.0/timeoff/GetMyTimeOffDayParts")
    fun getTimeOffDayPartAsync(
        @Header("Authorization") authToken: String,
        @Query("timeOffTypeId") year: String
    ): Deferred<Response<List<DayPartModel>>>

    @GET("mobile/v1.0/timeoff/GetTimeOffApprovers")
    fun getApproversAsync(
        @Header("Authorization") authToken: String
    ): Deferred<Response<List<TimeOffApproverItem>>>

    /**
     * Because ct comes first and has a default, callers who skip it must pass authToken and
     * newTimeOffItem by name.
     */
    @POST("mobile/v1.0/timeoff/CreateMyTimeOff")
    fun createNewTimeOffAsync(
        @Header("Content-Type") ct: String = "application/json",
        @Header("Authorization") authToken: String,
        @Body newTimeOffItem: NewTimeOffItem
    ): Deferred<Response<NewTimeOffItem>>

    @POST("mobile/v1.0/timeoff/EditMyTimeOff")
    fun editTimeOffAsync(
        @Header("Content-Type") ct: String = "application/json",
        @Header("Authorization") authToken: String,
        @Body timeOffItem: EditTimeOffItem
    ): Deferred<Response<EditTimeOffItem>>

    /**
     * Posts to the same UpdateMyTimeOffStatus path as timeOffConfirmationAsync. The two send and
     * decode different body models: TimeOffStatusModel here and TimeOffConfirm there.
     */
    @POST("mobile/v1.0/timeoff/UpdateMyTimeOffStatus")
    fun cancelTimeOffAsync(
        @Header("Content-Type") ct: String = "application/json",
        @Header("Authorization") authToken: String,
        @Body timeOffItem: TimeOffStatusModel
    ): Deferred<Response<TimeOffStatusModel>>

    // used for Sending Time Off For Confirmation
    @POST("mobile/v1.0/timeoff/UpdateMyTimeOffStatus")
    fun timeOffConfirmationAsync(
        @Header("Content-Type") ct: String = "application/json",
        @Header("Authorization") authToken: String,
        @Body timeOffConfirm: TimeOffConfirm
    ): Deferred<Response<TimeOffConfirm>>

    @GET("mobile/v1.0/timeoff/GetUsersReference")
    fun getUserForNotify(
        @Header("Authorization") authToken: String
    ): Deferred<Response<List<NotifyUserModel>>>

    /**
     * This call and the two dashboard calls after it use paths without the mobile/v1.0 prefix, yet
     * resolve against the same base URL as the rest.
     */
    @GET("dashboard/GetTimeOffPendingRequests")
    fun getTimeOffPendingRequestsAsync(
        @Header("Authorization") authToken: String
    ): Deferred<Response<List<PendingRequest>>>

    @GET("dashboard/GetSpecialDays")
    fun getSpecialDayAsync(
        @Header("Authorization") authToken: String
    ): Deferred<Response<List<SpecialDayModel>>>

    @GET("dashboard/GetAbsenceStatus")
    fun getAbsentesStatusAsync(
        @Header("Authorization") authToken: String
    ): Deferred<Response<List<AbsenteeStatusModel>>>
}
