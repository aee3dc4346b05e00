/*
 * Extends BaseRecyclerListener with two callbacks: one receives the clicked business trip cell's
 * model, and the other receives a clicked document.
 */
package com.alnoria.android.scenes.business_trip.business_trip_document.data

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

interface OnCellClickListener : BaseRecyclerListener {
    fun setOnCellClickListener(model: BusinessTripListModel)
    /**
     * The document argument is nullable, so implementations must handle a null value.
     */
    fun setOnDocumentClickListener(document: FileSimpleModel?)
}
