/*
 * Lets the router reach the interactor's data store.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction

interface NewBusinessTripTransactionRoutingDataPassing {
    val dataStore: NewBusinessTripTransactionInteractorDataStore
}
