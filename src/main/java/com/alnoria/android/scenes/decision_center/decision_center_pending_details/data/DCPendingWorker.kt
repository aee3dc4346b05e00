/*
 * Requests a pending item's decision-center detail from DecisionCenterServices, with a token from
 * fetchToken and the item id, and relays either the DecisionCenter list or an ErrorModel through
 * BaseWorker.callApi to the caller's two lambdas.
 */
package com.alnoria.android.scenes.decision_center.decision_center_pending_details.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DecisionCenter
import com.alnoria.android.services.DecisionCenterServices

class DCPendingWorker : BaseWorker<DecisionCenterServices>(DecisionCenterServices::class.java) {

    fun fetchDecisionCenterPendingApprovers(id: String, callback: (List<DecisionCenter>) -> Unit, errorResponse: (ErrorModel) -> Unit) {
        callApi({ service.getDecisionCenterDetailAsync(fetchToken(), id) }, { callback(it) }, { errorResponse(it) })
    }
}
