/*
 * Shows trip documents as rows of a shared cell layout, each with a name, a PDF or image icon and
 * a separator. onCreateViewHolder inflates the cell, and onBindViewHolder fills it from list by
 * position. A tap passes the row's model to the listener, gated by canStart. updateItems swaps the
 * list that getItemCount and binding both read.
 */
package com.alnoria.android.scenes.business_trip.business_trip_document.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.business_trip.business_trip_document.data.OnCellClickListener
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BusinessTripDocumentListAdapter(
    val context: Context,
    var list: ArrayList<FileSimpleModel>?,
    private val listener: OnCellClickListener
): RecyclerView.Adapter<BusinessTripDocumentListAdapter.BTViewHolder>() {

    // Blocks repeated document clicks for two seconds after one is handled
    var canStart = true

    class BTViewHolder(binding: CommonCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BTViewHolder, position: Int) {
        /**
         * Binds afresh from itemView because the holder keeps no binding, and resets every
         * visibility because recycled rows may carry an earlier position's state.
         */
        val binding = CommonCellBinding.bind(holder.itemView)
        val cellHeader1 = binding.cellHeader1; cellHeader1.setViewVisibility(true)
        val headerIconSmall = binding.headerIconSmall; headerIconSmall.setViewVisibility(true)
        binding.cellHeader2.setViewVisibility(false)
        binding.cellDetails2.setViewVisibility(false)
        binding.cellDetails1.setViewVisibility(false)
        setFontSize(binding)
        binding.guideline19.setGuidelinePercent(1f)
        binding.guideline23.setGuidelinePercent(1f)
        /**
         * A position past the list's end leaves the row without text, icon or click handler.
         */
        if (position < list?.size.orDefault()) {
            val model = list?.get(position)
            cellHeader1.text = model?.name.orDefault()
            // Hides the separator only on the last row: with three items, positions 0 and 1 show
            // it and position 2 does not.
            binding.cellSeparator.setViewVisibility(position != list?.size.orDefault() - 1)
            // Matches on the type's string form, so a null type becomes "null" and gets the image
            // icon.
            val icon = if (model?.type.toString().contains("pdf")) "fa fa_file_pdf" else "fa fa_file_image"
            model?.let { headerIconSmall.setFontAwesome(icon, "#505064") }
            binding.root.setOnClickListener {
                // Every tap, blocked or not, launches a coroutine that sets canStart back to true
                // after 2000 ms.
                CoroutineScope(Dispatchers.Main).launch {
                    if (canStart) { listener.setOnDocumentClickListener(model); canStart = false }
                    delay(2000)
                    canStart = true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BTViewHolder {
        val binding = CommonCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BTViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list?.size.orDefault()
    }

    /**
     * Only replaces the reference; no notify call is made here.
     */
    fun updateItems(list: ArrayList<FileSimpleModel>?){
        this.list = list
    }

    private fun setFontSize(binding: CommonCellBinding){
        binding.cellHeader1.setHeaderFontSize()
        binding.cellParentLayout.setViewHeight()
    }
}
