/*
 * Receives the presenter's results: a trip's transactions, its documents and the download info for
 * a chosen document, each given as data or as an ErrorModel.
 */
package com.alnoria.android.scenes.business_trip.business_trip_tab.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_document.data.BusinessTripDocumentListModel
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

interface BusinessTripTabDisplayLogic {
    fun displayTransactions(data: List<BusinessTripTransactionListModel>?, errorModel: ErrorModel?)
    /**
     * The error defaults to null, so a caller with data can omit it.
     */
    fun displayBusinessTripDocs(data: List<BusinessTripDocumentListModel>?, errorModel: ErrorModel? = null)
    fun resultDocumentDownloadInfo(fileDocument: FileSimpleModel?, error: ErrorModel?=null)
}
