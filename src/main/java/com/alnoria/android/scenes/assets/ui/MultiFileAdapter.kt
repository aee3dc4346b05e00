/*
 * Recycler adapter for a list of file URIs. Each row inflates the multi-file image layout and gets
 * a holder wired to the same image click listener, which receives remove and zoom actions.
 */
package com.alnoria.android.scenes.assets.ui

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import com.alnoria.android.R
import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerViewAdapter
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui.OnImageClickListener

class MultiFileAdapter(context: Context, private val listener: OnImageClickListener): BaseRecyclerViewAdapter<Uri, OnImageClickListener, MultiFileViewHolder>(context, listener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiFileViewHolder {
        return MultiFileViewHolder(
            getContext(),
            inflate(R.layout.multi_file_image_view, parent),
            listener
        )
    }
}
