/*
 * Holds one decision-center entry as an immutable record of thirteen fields, where email,
 * description, amounts and transaction details may be null.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

data class DCResolvedModel(
    val id: String,
    val dCIcon: String,
    val email: String?,
    val title: String,
    val decription: String?,
    val symbol: Int,
    val amount: Double?,
    val dateTime: String,
    val status: Int,
    val quantity: Int,
    val transactionAmount: Double?,
    val transactionName: String?,
    val transactionDescription: String?
)
