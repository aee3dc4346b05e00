/*
 * Declares the one callback a view implements to receive a transaction detail view model, or an
 * error that defaults to null.
 */
package com.alnoria.android.scenes.business_trip.business_trip_transaction_details.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_transaction_details.data.BusinessTripTransactionDetailViewModel

interface BusinessTripTransactionDetailDisplayLogic {
    fun setupData(viewModel: BusinessTripTransactionDetailViewModel?, error: ErrorModel? = null)
}
