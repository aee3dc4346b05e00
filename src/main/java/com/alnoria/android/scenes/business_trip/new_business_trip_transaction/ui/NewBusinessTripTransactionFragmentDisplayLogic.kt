/*
 * Callbacks through which results reach the new business-trip transaction screen: transaction
 * types with an optional error, the created transaction, details of an uploaded file and the list
 * of currencies.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_document.data.Files
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data.NewBusinessTripTransaction
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data.TransactionTypeModel
import com.alnoria.android.scenes.dropdown.models.Dropdown

interface NewBusinessTripTransactionFragmentDisplayLogic {
    /**
     * The error defaults to null, so a success call can pass only the list, and a failure can pass
     * a null list together with the error.
     */
    fun getBusinessTripTransactionType(result: List<TransactionTypeModel>?, error: ErrorModel? = null)
    fun responseResult(result: NewBusinessTripTransaction?)
    fun responseForUploadFile(fileDocs: Files?)
    fun getTransactionCurrency(result: ArrayList<Dropdown>)

}
