/*
 * Holds one business trip as a Serializable value, so it can go through Java serialization such as
 * a Bundle extra. The id, monthId, currency and status are non-null.
 */
package com.alnoria.android.scenes.business_trip.models

import java.io.Serializable

data class BusinessTripListModel(
    val id: String,
    val companyId: String?,
    val monthId: String,
    val from: String?,
    val to: String?,
    val title: String?,
    val description: String?,
    val notes: String?,
    val participant: EmployeeMinimumDetailModel?,
    val currency: CurrencyModel,
    val totalAmount: Double?,
    val totalAmountBase: Double?,
    val businessTripStatusId: Int,
    val businessTripStatusComment: String?
) : Serializable
