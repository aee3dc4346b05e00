/*
 * Declares the three data loads that the business trip tab can request.
 */
package com.alnoria.android.scenes.business_trip.business_trip_tab

interface BTTabBusinessLogic {
    fun fetchTransactions(btId: String)
    fun fetchDocuments(btId: String)
    fun fetchDocument(fileId: String, entityType: String)
}
