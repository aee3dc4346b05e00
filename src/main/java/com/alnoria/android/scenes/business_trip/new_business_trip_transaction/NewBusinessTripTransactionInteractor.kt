/*
 * Carries out the new business-trip transaction screen's requests by passing each one to a worker
 * and sending the worker's callback result on to the presenter. Creation and file-upload results
 * are wrapped in a holder: success fills the data field and leaves the error null, and failure
 * does the reverse. The type lookup sends a null list together with the error. The presenter must
 * be assigned before any method runs, because every path ends in a presenter call.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction

import android.net.Uri

import com.alnoria.android.scenes.business_trip.business_trip_document.data.Files
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data.NewBusinessTripTransaction
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data.NewBusinessTripTransactionModel
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data.NewBusinessTripTransactionPresentationLogic
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data.NewBusinessTripTransactionWorker

class NewBusinessTripTransactionInteractor : NewBusinessTripTransactionInteractorBusinessLogic,
    NewBusinessTripTransactionInteractorDataStore {
    /**
     * This is lateinit and is not assigned in this class, so reading it before some other code
     * sets it throws UninitializedPropertyAccessException.
     */
    override lateinit var newBusinessTripTransaction: NewBusinessTripTransactionModel

    lateinit var presenter: NewBusinessTripTransactionPresentationLogic

    /**
     * Declared var, so another worker instance can be assigned in place of the default one.
     */
    var worker = NewBusinessTripTransactionWorker()

    override fun setupData(model: BusinessTripListModel) {
        presenter.setData(model)
    }

    override fun createBusinessTripTransaction(newBusinessTripTransaction: NewBusinessTripTransactionModel) {
        worker.createBusinessTripTransaction(
            newBusinessTripTransaction,
            callBack = { btt -> presentBTT(NewBusinessTripTransaction(btt, null)) },
            errorCallback = { errorMsg -> presentBTT(NewBusinessTripTransaction(null, errorMsg)) })
    }

    private fun presentBTT(btt: NewBusinessTripTransaction) {
        presenter.returnResponse(btt)
    }

    override fun getBusinessTripTransactionType(
        btId: String?) {
        // The worker's result goes to the presenter as is; on error the presenter gets a null list
        // and the error.
        worker.getTransactionType(btId,
            callBack = {
                presenter.getBusinessTripTransactionType(it)
            },
            errorCallback = {
                presenter.getBusinessTripTransactionType(null, it)
            }
        )
    }

    override fun getTransactionCurrency() {
        // Only a success callback is passed here, unlike the other worker calls.
        worker.getTransactionCurrency(callBack = {presenter.getTransactionCurrency(it)})
    }

    override fun uploadFile(data: ArrayList<Uri>, entityId: String) {
        // The uploaded result is copied into a mutable list before it is wrapped in Files.
        worker.uploadFile(data, entityId, callback = {
            presentFile(Files(it.toMutableList(), null))
        }, errorCallback = {
            presentFile(Files(null, it))
        })
    }

    private fun presentFile(file: Files){
        presenter.returnAfterFileUpload(file)
    }

}
