/*
 * Contract through which results reach the document list screen: a document list or a downloaded
 * file's info, each with an optional error for when it is missing.
 */
package com.alnoria.android.scenes.business_trip.business_trip_document.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_document.data.BusinessTripDocumentListModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

interface BusinessTripDocumentListDisplayLogic {

    fun displayBusinessTripDocumentList(list: ArrayList<BusinessTripDocumentListModel>?, error: ErrorModel? = null)
    fun resultDocumentDownloadInfo(fileDocument: FileSimpleModel?, error: ErrorModel? = null)
}
