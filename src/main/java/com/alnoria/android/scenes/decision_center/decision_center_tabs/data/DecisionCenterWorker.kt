/*
 * Loads decision center items and splits them into pending and resolved lists. Both fetch methods
 * send the same endpoint request with fetchToken() through callApi, then filter on
 * responseApprovalStatus: NOT_SET means pending and any other value means resolved. The caller's
 * errorResponse goes to callApi along with the request.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

import com.alnoria.android.helpers.EnumResponseApprovalStatus
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.services.DecisionCenterServices

class DecisionCenterWorker : BaseWorker<DecisionCenterServices>(DecisionCenterServices::class.java) {


    fun fetchResponseList(
        callback: (responseList: List<DCResolvedModel>) -> Unit,
        errorResponse: (errorCodeAndMsg: ErrorModel) -> Unit
    ) {
        // Resolved items reuse toPending, then copy its fields positionally into DCResolvedModel,
        // so a change to either model's fields must be made in both places.
        callApi(
            { service.getDecisionCenterListAsync(fetchToken()) },
            { list -> callback(list.filter { it.responseApprovalStatus != EnumResponseApprovalStatus.NOT_SET.value }.map { with(it.toPending()) { DCResolvedModel(id, dCIcon, email, title, decription, symbol, amount, dateTime, status, quantity, transactionAmount, transactionName, transactionDescription) } }) },
            errorResponse
        )
    }

    fun fetchPendingList(
        callback: (responseList: List<DCPendingModel>) -> Unit,
        errorResponse: (errorCodeAndMsg: ErrorModel) -> Unit
    ) {
        callApi(
            { service.getDecisionCenterListAsync(fetchToken()) },
            { list -> callback(list.filter { it.responseApprovalStatus == EnumResponseApprovalStatus.NOT_SET.value }.map { it.toPending() }) },
            errorResponse
        )
    }

    private fun DecisionCenter.toPending(): DCPendingModel {
        // Only the first line item is read. Without one, quantity becomes 0, the icon becomes
        // empty and the other line fields stay null; a missing amount gives currency 0.
        val line = lineItemsToApprove?.firstOrNull()
        return DCPendingModel(id, line?.transaction?.transactionType?.icon.orEmpty(), requestedBy.email, name, requestedBy.fullName,
            amount?.currency ?: 0, amount?.value, dateFrom, responseApprovalStatus, line?.quantity ?: 0, line?.amount?.value,
            line?.transaction?.transactionType?.name, line?.desription)
    }
}
