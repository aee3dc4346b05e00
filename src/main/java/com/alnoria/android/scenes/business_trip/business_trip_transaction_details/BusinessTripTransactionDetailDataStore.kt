/*
 * Declares the transaction the detail scene shows, held by the interactor and reached by the
 * router through its data store.
 */
package com.alnoria.android.scenes.business_trip.business_trip_transaction_details

import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel

interface BusinessTripTransactionDetailDataStore {
    val businessTripTransactionDetailData: BusinessTripTransactionListModel?
}
