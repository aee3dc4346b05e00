/*
 * Gives the router read access to the interactor's transaction model.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction

import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data.NewBusinessTripTransactionModel

interface NewBusinessTripTransactionInteractorDataStore {
    val newBusinessTripTransaction: NewBusinessTripTransactionModel
}
