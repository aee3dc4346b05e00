/*
 * Flat record for one pending entry, where email, description, amount and the three transaction
 * fields are nullable, so code reading them must handle null.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.data

data class DCPendingModel(
    val id:String,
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
