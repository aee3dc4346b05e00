/*
 * Fields for a new trip transaction, all nullable. Implementing Serializable lets it be stored in
 * a Bundle. Only filesId is var and defaults to null, so it can be set after the object is built.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data

import java.io.Serializable

data class NewBusinessTripTransactionModel(
    val businessTripId: String?,
    val companyId: String?,
    val amount: String?,
    val currencyId: String?,
    val description: String?,
    val isShareable: Boolean?,
    val transactionDate: String?,
    val transactionTypeId: String?,
    val participantId: String?,
    var filesId: List<String>? = null,
) : Serializable
