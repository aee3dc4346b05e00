/*
 * Connects the tab's data requests to a worker and passes each result or error to the presenter.
 * Every call gives the worker one success callback and one failure callback. Each callback calls
 * the presenter with either the data or the error, the other being null.
 */
package com.alnoria.android.scenes.business_trip.business_trip_tab

import com.alnoria.android.scenes.business_trip.business_trip_tab.data.BusinessTripTabPresentationLogic
import com.alnoria.android.scenes.business_trip.business_trip_tab.data.BusinessTripTabWorker

class BusinessTripTabInteractor : BTTabBusinessLogic {
    /**
     * This must be assigned before any fetch result arrives, or the callback fails on an
     * uninitialised property.
     */
    lateinit var presenter: BusinessTripTabPresentationLogic

    private var worker: BusinessTripTabWorker = BusinessTripTabWorker()

    override fun fetchTransactions(btId: String) {
        worker.fetchTransactionsFromApi(btId, {
            presenter.updateBTData(it, null)
        }, {
            presenter.updateBTData(null, it)
        })
    }


    override fun fetchDocuments(btId: String) {
        worker.fetchDocuments(btId, {
            presenter.updateBTDocumentData(it, null)
        }) {
            presenter.updateBTDocumentData(null, it)
        }
    }

    override fun fetchDocument(fileId: String, entityType: String) {
        worker.fetchDocument(fileId, entityType, {
            presenter.resultDocumentDownloadInfo(it)
        }) {
            presenter.resultDocumentDownloadInfo(null, it)
        }
    }
}
