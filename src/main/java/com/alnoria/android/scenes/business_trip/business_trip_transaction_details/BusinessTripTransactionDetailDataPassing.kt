/*
 * Exposes the scene's data store so another component can read the transaction.
 */
package com.alnoria.android.scenes.business_trip.business_trip_transaction_details

interface BusinessTripTransactionDetailDataPassing {
    var dataStore: BusinessTripTransactionDetailDataStore
}
