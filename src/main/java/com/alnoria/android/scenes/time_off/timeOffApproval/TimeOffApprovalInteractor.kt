/*
 * Runs the approval request and hands every outcome to the presenter. Both presenter and
 * timeOffConfirm must be assigned before callApi runs. Each call builds a fresh worker from
 * timeOffConfirm, and both of the worker's callbacks feed the presenter's returnResponse.
 */
package com.alnoria.android.scenes.time_off.timeOffApproval

import com.alnoria.android.scenes.time_off.time_off_confirmation.data.TimeOffApprovalPresentationLogic
import com.alnoria.android.scenes.time_off.time_off_confirmation.data.TimeOffApprovalWorker
import com.alnoria.android.scenes.time_off.time_off_confirmation.data.TimeOffConfirm
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

class TimeOffApprovalInteractor : TimeOffApprovalBusinessLogic, TimeOffApprovalDataStore {

    lateinit var presenter: TimeOffApprovalPresentationLogic
    override lateinit var timeOffConfirm: TimeOffConfirm
    private lateinit var worker: TimeOffApprovalWorker

    override fun callApi() {
        worker = TimeOffApprovalWorker(timeOffConfirm)
        worker.approveDenyTimeOff({
            presenter.returnResponse(it)
        }, {
            // Failure sends a null result, so the presenter takes its error branch.
            presenter.returnResponse(null, it)
        })
    }

    override fun setData(pendingRequestObject: PendingRequest) {
        presenter.setData(pendingRequestObject)
    }
}
