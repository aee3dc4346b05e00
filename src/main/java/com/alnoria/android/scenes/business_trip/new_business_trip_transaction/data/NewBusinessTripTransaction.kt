/*
 * Holds a creation result: the model on success, the error on failure.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data

import com.alnoria.android.scenes.ErrorModel

data class NewBusinessTripTransaction(
    val newTransactionModel: NewBusinessTripTransactionModel?,
    val errorModel: ErrorModel?)
