/*
 * Passes business-trip results on to the display fragment: transaction and document lists are
 * sorted before display, and a null result forwards the accompanying error instead. Every method
 * needs fragment to be assigned first.
 */
package com.alnoria.android.scenes.business_trip.business_trip_tab.data

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_document.data.BusinessTripDocumentListModel
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.BusinessTripTabDisplayLogic
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

class BusinessTripTabPresenter : BusinessTripTabPresentationLogic {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: BusinessTripTabDisplayLogic

    override fun updateBTData(
        list: List<BusinessTripTransactionListModel>?,
        error: ErrorModel?
    ) {
        // Only a null list counts as failure; an empty list is still shown as data, and any error
        // passed alongside a non-null list is dropped.
        if (list != null) {
            val displayData = list.sortedByDescending{ it.transactionDate }.orDefault()
            fragment.displayTransactions(displayData, null)
        } else {
            fragment.displayTransactions(null, error)
        }
    }

    override fun updateBTDocumentData(
        list: List<BusinessTripDocumentListModel>?,
        error: ErrorModel?
    ) {
        if (list != null) {
            // Largest id comes first, e.g. ids 3, 7, 5 are shown as 7, 5, 3.
            val displayData = list.sortedByDescending {it.id}.orDefault()
            fragment.displayBusinessTripDocs(displayData, null)
        } else {
            fragment.displayBusinessTripDocs(null, error)
        }
    }

    override fun resultDocumentDownloadInfo(fileDocument: FileSimpleModel?, errorModel: ErrorModel?) {
        if (fileDocument != null) {
            fragment.resultDocumentDownloadInfo(fileDocument, null)
        } else {
            fragment.resultDocumentDownloadInfo(null, errorModel)
        }
    }
}
