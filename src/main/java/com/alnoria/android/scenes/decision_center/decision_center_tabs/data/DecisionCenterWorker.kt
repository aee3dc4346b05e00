package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.services.DecisionCenterServices

class DecisionCenterWorker : BaseWorker<DecisionCenterServices>(DecisionCenterServices::class.java) {


    fun fetchResponseList(
        callback: (responseList: List<DCResolvedModel>) -> Unit,
        errorResponse: (errorCodeAndMsg: ErrorModel) -> Unit
    ) {
        // fetchToken() runs only when callApi invokes this lambda, not when fetchResponseList is
        // entered.
        callApi(
            { service.getDecisionCenterListAsync(fetchToken()) },
            EmptyResponseListCallback,
            ResponseListErrorMapper(errorResponse)
        )
    }

    fun fetchPendingList(
        callback: (responseList: List<DCPendingModel>) -> Unit,
        errorResponse: (errorCodeAndMsg: ErrorModel) -> Unit
    ) {
        // This sends the same request as fetchResponseList, but PendingListErrorMapper is the only
        // handler passed to callApi.
        callApi(
            { service.getDecisionCenterListAsync(fetchToken()) },
            PendingListErrorMapper(errorResponse)
        )
    }
}
