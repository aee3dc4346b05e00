/*
 * Runs each fetch through the worker and passes the outcome to the presenter: the result on
 * success, or null together with the error on failure.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs

import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DecisionCenterPresenter
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DecisionCenterWorker

class DecisionCenterInteractor: DecisionCenterBusinessLogic {

    /**
     * Created with the interactor, so each interactor has its own worker.
     */
    val worker = DecisionCenterWorker()
    /**
     * Must be assigned before either fetch runs, because the callbacks read it and an unset
     * lateinit property throws.
     */
    lateinit var presenter: DecisionCenterPresenter

    override fun fetchDCPendingList() {
        worker.fetchPendingList(callback = {
            presenter.displayPendingListLogic(it)
        }, errorResponse = {
            presenter.displayPendingListLogic(null, it)
        })
    }

    override fun fetchDCResolvedList() {
        worker.fetchResponseList(callback = {
            presenter.displayResolvedListLogin(it)
        }, errorResponse = {
            presenter.displayResolvedListLogin(null, it)
        })
    }
}
