/*
 * Carries a new transaction's data as one Serializable object, and every field is nullable.
 */
package com.alnoria.android.scenes.business_trip.models

import java.io.Serializable

/**
 * filesId alone is a var and defaults to null, so it can be set after construction.
 */
data class NewTransactionModel(
    val amount: String?,
    val participantId: String?,
    val currencyId: String?,
    val companyId: String?,
    val description: String?,
    val transactionDate: String?,
    val isBillable: Boolean?,
    val isExpense: Boolean?,
    val isShareable: Boolean?,
    val transactionStatusId: Int?,
    val transactionTypeId: String?,
    var filesId: List<String>? = null
):Serializable
