/*
 * Declares the presenter contract: build the detail view from a transaction and a file list that
 * may be null, as after a failed document fetch.
 */
package com.alnoria.android.scenes.business_trip.business_trip_transaction_details.data

import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

import java.util.ArrayList

interface BusinessTripTransactionDetailPresenterLogic {
    fun setData(
        data: BusinessTripTransactionListModel,
        files: ArrayList<FileSimpleModel>?
    )
}
