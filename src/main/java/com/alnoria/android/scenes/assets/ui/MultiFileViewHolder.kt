/*
 * Binds one file URI to a row: the image view shows the URI, and the delete and enlarge icons
 * report that same URI to the click listener as a remove or zoom request. Listeners are reattached
 * on every bind, so a recycled row reports the URI it currently shows rather than an earlier one.
 */
package com.alnoria.android.scenes.assets.ui

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.alnoria.android.R
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes._base.base_recycler_view_files.BaseViewHolder
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui.OnImageClickListener

class MultiFileViewHolder(val context: Context, private val holderView: View, private val imageListener: OnImageClickListener) :
    BaseViewHolder<Uri, OnImageClickListener>(holderView, imageListener) {
    override fun onBind(uri: Uri) {
        view.findViewById<ImageView>(R.id.reciept_img).setImageURI(uri)
        view.findViewById<ImageView>(R.id.reciept_img).setViewVisibility(uri != null)
        view.findViewById<ImageView>(R.id.delete_icon).setOnClickListener {
            imageListener.onRemove(uri)
        }
        view.findViewById<ImageView>(R.id.max_icon).setOnClickListener {
            imageListener.onZoom(uri)
        }
    }
}
