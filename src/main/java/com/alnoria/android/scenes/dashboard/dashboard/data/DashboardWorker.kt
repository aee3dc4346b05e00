/*
 * Wraps the dashboard's network requests. Each public method hands callApi a lambda that calls one
 * endpoint with the token from fetchToken, along with the caller's success and error callbacks and
 * a Boolean. Most requests use the inherited service, typed to DashboardServices; evaluation stats
 * use a separate EvaluationsServices instance. The methods return nothing, so results reach
 * callers through the callbacks.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats
import com.alnoria.android.services.DashboardServices
import com.alnoria.android.services.EvaluationsServices
import com.alnoria.android.services.ServiceFactory

/**
 * The type argument and the class reference both name DashboardServices, which ties the inherited
 * service to the endpoints called below.
 */
class DashboardWorker: BaseWorker<DashboardServices>(DashboardServices::class.java) {

    /**
     * This is the one method whose caller chooses the Boolean passed to callApi. The token is read
     * inside the lambda, so it is fetched when callApi invokes the lambda, not when this method is
     * called.
     */
    fun timeTrackingStatsApi(
        monthId: String,
        callback: (timeTrackingStats: TimeTrackingEmployeeStatsModel) -> Unit,
        errorResponse: (errorType: ErrorModel) -> Unit,
        isShowLoader: Boolean
    ) {
        callApi(
            { service.getTimeTrackingStatsAsync(monthId, fetchToken()) },
            callback,
            errorResponse,
            isShowLoader
        )
    }

    /**
     * Only reads: it calls a get endpoint for companyId and passes the resulting list to callback.
     */
    fun updateBankAccountFromApi(
        companyId: String,
        callback: (companyBankAccountList: List<CompanyBankAccountItem>) -> Unit,
        errorResponse: (errorType: ErrorModel) -> Unit
    ) {
        callApi(
            { service.getBankAccountAsync(companyId, fetchToken()) },
            callback,
            errorResponse,
            false
        )
    }

    fun fetchEvaluationsFromApi(
        callback: (evaluationStats: List<EvaluationStats>) -> Unit,
        errorResponse: (errorType: ErrorModel) -> Unit
    ) {
        // EvaluationsServices is a different interface from the inherited service, so each call
        // makes a new instance through ServiceFactory.
        callApi(
            { ServiceFactory.makeRetrofitService(EvaluationsServices::class.java)
                .getEvaluationStatsAsync(fetchToken()) },
            callback,
            errorResponse,
            false
        )
    }

    /**
     * Needs only the token, like specialDays, fetchGetPollData and fetchDecisionCenterData.
     */
    fun absencesData(
        callback: (absentesStatusList: List<AbsenteeStatusModel>) -> Unit,
        errorResponse: (errorType: ErrorModel) -> Unit
    ) {
        callApi(
            { service.getAbsentesStatusAsync(fetchToken()) },
            callback,
            errorResponse,
            false
        )
    }

    fun specialDays(
        callback: (specialDayList: List<SpecialDayModel>) -> Unit,
        errorResponse: (errorType: ErrorModel) -> Unit
    ) {
        callApi(
            { service.getSpecialDayAsync(fetchToken()) },
            callback,
            errorResponse,
            false
        )
    }

    fun fetchGetPollData(
        callback: (pollList: List<PollWidgetItem>) -> Unit,
        errorResponse: (errorType: ErrorModel) -> Unit
    ) {
        callApi(
            { service.getPollDataAsync(fetchToken()) },
            callback,
            errorResponse,
            false
        )
    }

    /**
     * Among the fixed values, this is the one call that passes true as callApi's last argument.
     * The success callback receives a PollResponseItem, the same type that was posted.
     */
    fun postPoll(
        pollResponseItem: PollResponseItem,
        callback: (Response: PollResponseItem) -> Unit,
        errorResponse: (errorType: ErrorModel) -> Unit
    ) {
        // the service's first parameter keeps its default value
        callApi(
            { service.getPollPostAsync(auth_token = fetchToken(), pollResponseItem = pollResponseItem) },
            callback,
            errorResponse,
            true
        )
    }

    fun fetchDecisionCenterData(
        callback: (pollList: List<DecisionCenterStatsItem>) -> Unit,
        errorResponse: (errorType: ErrorModel) -> Unit
    ) {
        callApi(
            { service.getDecisionCenterAsync(fetchToken()) },
            callback,
            errorResponse,
            false
        )
    }

}
