/*
 * Recycler listener for the screen's image items, reporting zoom and remove actions by the image's
 * Uri.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui

import android.net.Uri
import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

interface OnImageClickListener : BaseRecyclerListener {
    fun onZoom(uri: Uri)
    fun onRemove(uri: Uri)
}
