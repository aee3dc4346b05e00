/*
 * Declares the callback that receives a tapped transaction row's model.
 */
package com.alnoria.android.scenes.business_trip.business_trip_expense.data

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

interface OnCellClickListener: BaseRecyclerListener {
    fun setOnCellClickListener(model: BusinessTripTransactionListModel)
}
