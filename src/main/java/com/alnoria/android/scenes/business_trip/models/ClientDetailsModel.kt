/*
 * Holds a client's details with every field nullable, and is Serializable so it can pass through
 * Java serialization.
 */
package com.alnoria.android.scenes.business_trip.models

import java.io.Serializable

data class ClientDetailsModel(
    val name: String?,
    val vat: String?,
    val currencyId: Int?,
    val hours: Int?,
    val colorReference: String?,
    val paymentTermsInDays: Int?,
    val detailsJSON: String?,
    val createdDate: String?,
    val deletedDate: String?
) : Serializable
