/*
 * Callbacks through which the interactor hands results to the view layer.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_document.data.Files
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel
import com.alnoria.android.scenes.dropdown.models.Dropdown

interface NewBusinessTripTransactionPresentationLogic {
    /**
     * Receives both success and failure, told apart by which field of the holder is set.
     */
    fun returnResponse(result: NewBusinessTripTransaction?)

    /**
     * Error defaults to null, so success calls pass only the list, while failure calls pass a null
     * list and the error.
     */
    fun getBusinessTripTransactionType(
        result: List<TransactionTypeModel>?,
        error: ErrorModel? = null
    )

    /**
     * The list is non-null and there is no error parameter.
     */
    fun getTransactionCurrency(result: java.util.ArrayList<Dropdown>)

    fun returnAfterFileUpload(fileDoc: Files?)

    fun setData(model: BusinessTripListModel?)

}
