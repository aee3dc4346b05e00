/*
 * Holds the resolved decision-center model and hands it to the presenter for display. It also
 * passes the model's id to the worker as a detail request.
 */
package com.alnoria.android.scenes.decision_center.decision_center_resolved_details

import com.alnoria.android.scenes.decision_center.decision_center_resolved_details.data.DCResolvedPresentationLogic
import com.alnoria.android.scenes.decision_center.decision_center_resolved_details.data.DCResolvedWorker
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCResolvedModel

class DCResolvedInteractor : DCResolvedBusinessLogic, DecisionCenterResolvedDetailsDataStore {
    /**
     * Must be assigned before setData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: DCResolvedPresentationLogic
    /**
     * Must be assigned before either call, since both read it.
     */
    override lateinit var decisionCenterResolvedData: DCResolvedModel

    val worker = DCResolvedWorker()
    override fun setData() {
        presenter.setData(data = decisionCenterResolvedData)
    }

    override fun fetchDecisionCenterResolvedData() {
        // The model's id is sent as the worker's only request parameter.
        worker.fetchDecisionCenterResolvedApprovers(
            id = decisionCenterResolvedData.id,
            callback = {

            },
            errorResponse = {

            }
        )
    }
}
