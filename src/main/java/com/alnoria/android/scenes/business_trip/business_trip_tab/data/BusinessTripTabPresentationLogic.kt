/*
 * Declares the results a presenter receives for business-trip transactions, documents and document
 * download info; each callback takes the data, or null with an error model that defaults to null.
 */
package com.alnoria.android.scenes.business_trip.business_trip_tab.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_document.data.BusinessTripDocumentListModel
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

interface BusinessTripTabPresentationLogic {
    fun updateBTData(list: List<BusinessTripTransactionListModel>?, error: ErrorModel? = null)
    fun updateBTDocumentData(
        list: List<BusinessTripDocumentListModel>?,
        error: ErrorModel? = null
    )

    /**
     * Reports a single file for a document download, not a list.
     */
    fun resultDocumentDownloadInfo(
        fileDocument: FileSimpleModel?,
        errorModel: ErrorModel? = null
    )
}
