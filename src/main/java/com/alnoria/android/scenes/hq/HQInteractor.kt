/*
 * Implements HQBusinessLogic by forwarding each request to an HQWorker and handing its success or
 * error result to the presenter. presenter must be assigned before either method runs.
 */
package com.alnoria.android.scenes.hq

import com.alnoria.android.scenes.hq.data.HQPresentationLogic
import com.alnoria.android.scenes.hq.data.HQWorker

class HQInteractor : HQBusinessLogic {



    val worker = HQWorker()
    lateinit var presenter : HQPresentationLogic

    override fun getOrganizationLoginDetails() {
        // Success reaches the presenter with a null error and failure with null data, so one
        // presenter method handles both outcomes.
        worker.getOrganizationLoginDetails(callback = {
            presenter.getOrganizationLoginDetails(it, null)
        },
            errorResponse = {
                presenter.getOrganizationLoginDetails(null, it)

            })
    }

    override fun responseHQBaseUrl(pin: String) {
        worker.fetchBaseUrl(
            pin,
            {
                presenter.hQfetchBaseURL(it)
            },
            {
                presenter.hQfetchBaseURL(null, it)
            },
            false
        )
    }

}
