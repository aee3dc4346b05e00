/*
 * Declares the scene's two operations: present the stored transaction, and fetch documents for a
 * trip's files.
 */
package com.alnoria.android.scenes.business_trip.business_trip_transaction_details

import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

import java.util.ArrayList

interface BusinessTripTransactionDetailBusinessLogic {
    fun setData()

    fun fetchFileUrl(businessTripId: String, files: ArrayList<FileSimpleModel>?)
}
