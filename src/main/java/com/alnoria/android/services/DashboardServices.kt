/*
 * Declares the Retrofit endpoints behind the dashboard widgets: time-tracking stats, pending
 * time-off requests, absences, special days, decision-center stats, currencies, bank accounts and
 * polls. It also declares a token update and a poll answer post. Each call returns a Deferred
 * awaited in a coroutine, with the Authorization value supplied by the caller.
 */
package com.alnoria.android.services

import com.alnoria.android.main_activity.data.LogoutRequestModel
import com.alnoria.android.main_activity.data.LogoutResponseModel
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.business_trip.models.CurrencyModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.dashboard.dashboard.data.DecisionCenterStatsItem
import com.alnoria.android.scenes.dashboard.dashboard.data.PollResponseItem
import com.alnoria.android.scenes.dashboard.dashboard.data.PollWidgetItem
import com.alnoria.android.scenes.dashboard.dashboard.data.TimeTrackingEmployeeStatsModel
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface DashboardServices {
    @GET("dashboard/GetMyTimeTrackingStats")
    fun getTimeTrackingStatsAsync(@Query("monthId") monthId: String,
                                  @Header("Authorization") auth_token: String)
            : Deferred<Response<TimeTrackingEmployeeStatsModel>>

    @GET("dashboard/GetTimeOffPendingRequests")
    fun getTimeOffPendingRequestsAsync(@Header("Authorization") auth_token: String)
            : Deferred<Response<List<PendingRequest>>>

    @GET("dashboard/GetAbsenceStatus")
    fun getAbsentesStatusAsync(@Header("Authorization") auth_token: String)
            : Deferred<Response<List<AbsenteeStatusModel>>>

    /**
     * The body type is LogoutRequestModel, but the endpoint is users/UpdateToken, and the reply is
     * parsed as LogoutResponseModel.
     */
    @POST("users/UpdateToken")
    fun updateTokenAsync(@Header("Authorization") auth_token: String,
                        @Body logoutRequestModel: LogoutRequestModel): Deferred<Response<LogoutResponseModel>  >

    @GET("dashboard/GetSpecialDays")
    fun getSpecialDayAsync(@Header("Authorization") auth_token: String)
            : Deferred<Response<List<SpecialDayModel>>>

    /**
     * The listing and detail calls for the same area are declared in DecisionCenterServices.
     */
    @GET("DecisionCenter/GetStats")
    fun getDecisionCenterAsync(@Header("Authorization") auth_token: String)
            : Deferred<Response<List<DecisionCenterStatsItem>>>

    @GET("Currency/Get")
    fun getCurrencyDataAsync(@Header("Authorization") auth_token: String)
            : Deferred<Response<List<CurrencyModel>>>

    @GET("company/GetBankAccount")
    fun getBankAccountAsync(@Query("companyId") companyId: String,
                            @Header("Authorization") authToken: String)
            : Deferred<Response<List<CompanyBankAccountItem>>>

    /**
     * This path uses mobile/V1.0 with a capital V, unlike the other paths here, which have no
     * mobile prefix. The string is sent exactly as written.
     */
    @GET("mobile/V1.0/poll/GetMyPolls")
    fun getPollDataAsync(@Header("Authorization") auth_token: String)
            : Deferred<Response<List<PollWidgetItem>>>

    /**
     * Despite the get prefix, this is a POST that sends a PollResponseItem and parses the reply as
     * the same type. ct defaults to application/json, so callers usually omit it.
     */
    @POST("poll/AnswerMyPoll")
    fun getPollPostAsync(@Header("Content-Type") ct: String = "application/json",
                            @Header("Authorization") auth_token: String,
                            @Body pollResponseItem: PollResponseItem)
            : Deferred<Response<PollResponseItem>>


}
