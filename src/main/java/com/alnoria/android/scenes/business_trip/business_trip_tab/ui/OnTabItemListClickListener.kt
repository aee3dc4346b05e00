/*
 * Callbacks through which list items in the business trip tabs report a tapped expense or document
 * to the screen that hosts them.
 */
package com.alnoria.android.scenes.business_trip.business_trip_tab.ui

import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

interface OnTabItemListClickListener {
    fun onExpensesClickListener(model: BusinessTripTransactionListModel?)
    fun onDocumentSelected(document: FileSimpleModel?)
}
