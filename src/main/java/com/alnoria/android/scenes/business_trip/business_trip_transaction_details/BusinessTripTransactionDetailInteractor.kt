/*
 * Holds the transaction to show and passes it, with its files, to the presenter, either at once or
 * after the worker loads documents. The presenter and the transaction are lateinit, so both must
 * be assigned before any method runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.alnoria.android.scenes.business_trip.business_trip_transaction_details

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.business_trip_tab.data.BusinessTripTabWorker
import com.alnoria.android.scenes.business_trip.business_trip_transaction_details.data.BusinessTripTransactionDetailPresenterLogic
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

import java.util.ArrayList

class BusinessTripTransactionDetailInteractor : BusinessTripTransactionDetailBusinessLogic,
    BusinessTripTransactionDetailDataStore {

    lateinit var presenter: BusinessTripTransactionDetailPresenterLogic
    override lateinit var businessTripTransactionDetailData: BusinessTripTransactionListModel
    var worker = BusinessTripTabWorker()

    override fun setData() {
        presenter.setData(
            businessTripTransactionDetailData, businessTripTransactionDetailData?.files.orDefault()
        )
    }

    override fun fetchFileUrl(businessTripId: String, files: ArrayList<FileSimpleModel>?) {
        // Both outcomes refresh the view through the presenter with the same transaction: success
        // passes the list the worker returns, and failure passes null files.
        worker.fetchDocs(
            files, businessTripId,
            callback = {
                presenter.setData(businessTripTransactionDetailData, it)
            },
            errorResponse = {
                presenter.setData(businessTripTransactionDetailData, null)
            })
    }
}
