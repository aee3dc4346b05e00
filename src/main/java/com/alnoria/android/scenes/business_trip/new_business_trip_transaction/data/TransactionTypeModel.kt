/*
 * One transaction type entry, where only name cannot be null.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction.data

data class TransactionTypeModel(
    val id: String?,
    val name: String,
    val icon: String?,
    val colorId: String?
)
