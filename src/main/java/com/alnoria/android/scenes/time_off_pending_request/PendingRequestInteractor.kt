/*
 * Fetches pending requests through a PendingRequestWorker and forwards each outcome to the
 * presenter.
 */
package com.alnoria.android.scenes.time_off_pending_request

import com.alnoria.android.scenes.PendingRequest.Data.PendingRequestPresentationLogic
import com.alnoria.android.scenes.PendingRequest.Data.PendingRequestWorker

class PendingRequestInteractor : PendingRequestBusinessLogic {

    /**
     * This must be assigned before either worker callback fires, or the lateinit access throws.
     */
    lateinit var presenter: PendingRequestPresentationLogic
    val worker = PendingRequestWorker()


    /**
     * Method to fetch list of pending Request
     */
    override fun fetchingRequestData() {
        // Both outcomes reach the same presenter method: success passes the data, and failure
        // passes null with the error.
        worker.fetchPendingRequest(
            callback = {pendingRequestData ->
                presenter.pendingRequestFetchData(pendingRequestData)
            },
            errorResponse = {error ->
                presenter.pendingRequestFetchData(null, error)
            }
        )
    }
}
