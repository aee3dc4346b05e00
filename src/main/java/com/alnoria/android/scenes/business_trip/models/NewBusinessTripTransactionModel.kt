/*
 * Immutable value type with no required fields; each of its properties may be null.
 */
package com.alnoria.android.scenes.business_trip.models

data class NewBusinessTripTransactionModel(
    val id: String?,
    val name: String?,
    val icon: String?,
    val colorId: Int?
)
