/*
 * Listener contract for business trip list cells that receives the BusinessTripListModel of a
 * cell, on top of BaseRecyclerListener.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel

interface OnCellClickListener : BaseRecyclerListener {
	fun setOnCellClickListener(model: BusinessTripListModel)
}
