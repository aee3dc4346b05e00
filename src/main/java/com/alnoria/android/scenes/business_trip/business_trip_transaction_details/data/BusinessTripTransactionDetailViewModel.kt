/*
 * Holds the display-ready values for the detail screen, with the date and amount already as text
 * and fileDoc as the file list the presenter received, possibly null.
 */
package com.alnoria.android.scenes.business_trip.business_trip_transaction_details.data

import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

import java.util.ArrayList

data class BusinessTripTransactionDetailViewModel(
    val status: Int?,
    val statusColor: String?,
    val participantName: String?,
    val type: String?,
    val date: String?,
    val amount: String?,
    val currencySymbol: Int?,
    val is_shared: Boolean?,
    val description: String?,
    val fileDoc: ArrayList<FileSimpleModel>?
)
