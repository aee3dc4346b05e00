/*
 * Requests decision-center detail items over the DecisionCenterServices API through the shared
 * base worker.
 */
package com.alnoria.android.scenes.decision_center.decision_center_resolved_details.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DecisionCenter
import com.alnoria.android.services.DecisionCenterServices

class DCResolvedWorker : BaseWorker<DecisionCenterServices>(DecisionCenterServices::class.java) {

    /**
     * The id goes to the service's year argument with the stored token; a result list goes to
     * callback and an error model to errorResponse.
     */
    fun fetchDecisionCenterResolvedApprovers(id: String, callback: (approvers: List<DecisionCenter>) -> Unit, errorResponse: (error: ErrorModel) -> Unit) {
        callApi<List<DecisionCenter>>({ service.getDecisionCenterDetailAsync(auth_token = fetchToken(), year = id) },
            { response -> callback(response) }
        , { errorModel -> errorResponse(errorModel) })
    }
}
