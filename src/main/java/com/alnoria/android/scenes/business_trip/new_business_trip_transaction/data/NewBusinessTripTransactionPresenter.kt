/*
 * Passes each result of the business-trip transaction flow to the fragment without changing it.
 * The fragment is lateinit, so it must be assigned before any callback runs. Only the
 * transaction-type callback chooses between two calls.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_document.data.Files
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui.NewBusinessTripTransactionFragmentDisplayLogic
import com.alnoria.android.scenes.dropdown.models.Dropdown

class NewBusinessTripTransactionPresenter : NewBusinessTripTransactionPresentationLogic {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so every
     * forwarding method depends on it being set first.
     */
    lateinit var fragment: NewBusinessTripTransactionFragmentDisplayLogic

    /**
     * Ignores the model, so nothing reaches the fragment.
     */
    override fun setData(model: BusinessTripListModel?) {
    }

    override fun returnResponse(result: NewBusinessTripTransaction?) {
        fragment.responseResult(result)
    }

    override fun getBusinessTripTransactionType(
        result: List<TransactionTypeModel>?,
        error: ErrorModel?
    ) {
        // A non-null list wins even when an error is also passed. The error reaches the fragment
        // only when the list is null.
        if (result != null) {
            fragment.getBusinessTripTransactionType(result)
        } else {
            fragment.getBusinessTripTransactionType(null, error)
        }
    }

    override fun getTransactionCurrency(result: ArrayList<Dropdown>) {
        fragment.getTransactionCurrency(result)
    }

    override fun returnAfterFileUpload(fileDoc: Files?) {
        fragment.responseForUploadFile(fileDoc)
    }
}
