/*
 * Shows key/value pairs from a map as rows of a shared two-column cell, using only the first
 * column's header and details views. The position indexes into the map's iteration order, so that
 * order decides row order. Callers swap the whole map through updateData.
 */
package com.alnoria.android.scenes.assets.ui

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility

class AssetLogDetailsAdapter(
    val context: Context,
    var assets: Map<String, String>,
    var address: String?
) : RecyclerView.Adapter<AssetLogDetailsAdapter.ViewHolder>() {

    inner class ViewHolder(binding: CommonCellBinding) : RecyclerView.ViewHolder(binding.root)



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CommonCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binds afresh to the holder's item view. Views are recycled, so every visibility and
        // guideline value is set again on each call.
        with(CommonCellBinding.bind(holder.itemView)) {
            cellDetails2.setViewVisibility(false)
            cellHeader2.setViewVisibility(false)
            cellHeader1.setViewVisibility(true)
            cellDetails1.setViewVisibility(true)
            guideline19.setGuidelinePercent(1.00f)
            guideline23.setGuidelinePercent(1.00f)
           // Keys and values are read at the same position in the map's iteration order, so each
           // header pairs with its value. Each elementAt walks the collection from the start.
           val header = assets.keys.elementAt(position)
            val values = assets.values.elementAt(position)
            this.setFontSize()
            cellHeader1.text = header
            cellDetails1.text = values
            // Only a non-empty Location value is made multi-line, up to five lines. Other rows are
            // left as the cell already is.
            if(header == "Location" && values.isNotEmpty()) {
                cellDetails1.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                cellDetails1.maxLines = 5
                cellDetails1.isSingleLine = false
            }
            // Hides the divider under the last row only: with three entries, positions 0 and 1
            // show it and position 2 does not.
            cellSeparator.setViewVisibility(position != assets.size.orDefault() - 1)
        }
    }


    override fun getItemCount() = assets.size

    /**
     * Replaces the whole map and redraws every row, since no item-level change is reported.
     */
    fun updateData(list: Map<String, String>) {
        this.assets = list
        notifyDataSetChanged()
    }

    private fun CommonCellBinding.setFontSize() {
        this.cellHeader1.setHeaderFontSize()
        this.cellDetails1.setDetailsFontSize()
        this.cellParentLayout.setViewHeight()
    }

}
