/*
 * Business layer of the time-off details screen. Each call either hands stored state to the
 * presenter or runs a worker request. A worker request's success or failure goes to the matching
 * presenter method, and on failure the error travels alongside a null result. The presenter must
 * be assigned before any call, since every method reaches it.
 */
package com.alnoria.android.scenes.time_off.time_off_details

import com.alnoria.android.scenes.time_off.create_edit_time_off.data.TimeOffStatusModel
import com.alnoria.android.scenes.time_off.time_off_details.model.TimeOffApproverItem
import com.alnoria.android.scenes.time_off.time_off_details.model.TimeOffDetailsPresentationLogic
import com.alnoria.android.scenes.time_off.time_off_details.model.TimeOffDetailsWorker
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem

class TimeOffDetailsInteractor : TimeOffDetailsBusinessLogic, TimeOffDetailsDataStore {

    lateinit var presenter: TimeOffDetailsPresentationLogic
    /**
     * Must be assigned before setData runs, or the lateinit access throws.
     */
    override lateinit var timeOffData: TimeOffListItem
    /**
     * Starts empty and nothing in this class assigns it, so setData passes whatever a caller
     * stored here, or else an empty list.
     */
    override var approvers: List<TimeOffApproverItem> = emptyList()
    val worker = TimeOffDetailsWorker()

    override fun setData() {
        presenter.setData(timeOffData, approvers)
    }

    override fun fetchTimeOffApprover(isShowLoader: Boolean) {
        // The lambda parameter shadows the approvers field, so fetched results go straight to the
        // presenter without being stored here.
        worker.fetchTimeOffApprovers(isShowLoader, { approvers ->
            presenter.fetchTimeOffApprover(approvers)
        }, { error ->
            presenter.fetchTimeOffApprover(null, error)
        })
    }

    override fun callApiForCancel(timeOffItem: TimeOffStatusModel) {
        // The first lambda handles success and the second failure; both end in
        // returnCancelResponse, with null standing in for the result on failure.
        worker.cancelTimeOffApi(timeOffItem,
        {
            presenter.returnCancelResponse(it)
        },
        {
            presenter.returnCancelResponse(null, it)
        })
    }

    override fun getUsers() {
        worker.getUsers({ presenter.returnUsers(it)}, {presenter.returnUsers(null, it)})
    }
}
