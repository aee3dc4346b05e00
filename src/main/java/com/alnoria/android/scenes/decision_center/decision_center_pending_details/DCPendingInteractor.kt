/*
 * Holds the selected pending item and routes it two ways: setData hands it unchanged to the
 * presenter, while fetchDecisionCenterPendingData asks the worker for that item's approvers by its
 * id. Both decisionCenterPendingData and presenter are lateinit, so they must be assigned before
 * either call.
 */
package com.alnoria.android.scenes.decision_center.decision_center_pending_details

import com.alnoria.android.scenes.decision_center.decision_center_pending_details.data.DCPendingPresentationLogic
import com.alnoria.android.scenes.decision_center.decision_center_pending_details.data.DCPendingWorker
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel

class DCPendingInteractor : DecisionCenterPendingDetailsDataStore,
        DCPendingBusinessLogic {
    override lateinit var decisionCenterPendingData: DCPendingModel
    val worker: DCPendingWorker = DCPendingWorker()
    lateinit var presenter: DCPendingPresentationLogic

    override fun setData() {
        presenter.setData(decisionCenterPendingData)
    }

    override fun fetchDecisionCenterPendingData() {
        // The !! throws a NullPointerException when the item's id is null, and the empty lambdas
        // drop both the result list and any ErrorModel.
        worker.fetchDecisionCenterPendingApprovers(decisionCenterPendingData?.id!!, {}, {})
    }
}
