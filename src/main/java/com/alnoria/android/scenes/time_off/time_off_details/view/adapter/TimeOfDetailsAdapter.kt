/*
 * Renders a list of header and description pairs as uniform detail cells in a RecyclerView. Each
 * bind makes both texts visible, applies the shared font-size helpers and hides the separator
 * under the last row. It then sets the details color from the model, or restores the default color
 * that was captured when the holder was created.
 */
package com.alnoria.android.scenes.time_off.time_off_details.view.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setTextColor
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.business_trip.models.TitleSubtitleModel

class TimeOfDetailsAdapter(val context: Context, var list : List<TitleSubtitleModel>) : RecyclerView.Adapter<TimeOfDetailsAdapter.TimeOfDetailsViewHolder>() {

    class TimeOfDetailsViewHolder(binding: CommonCellBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured at creation, before any bind recolors the text, so a recycled holder can be
         * returned to the layout's original color.
         */
        val defaultDetailsColors: ColorStateList = binding.cellDetails1.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeOfDetailsViewHolder {
        val binding = CommonCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimeOfDetailsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TimeOfDetailsViewHolder, position: Int) {
        val binding = CommonCellBinding.bind(holder.itemView)
        val model = list[position]
        // Visibility is forced on every bind so that a recycled cell always shows both texts.
        binding.cellHeader1.setViewVisibility(true)
        binding.cellDetails1.setViewVisibility(true)
        setFontSize(binding)
        binding.cellHeader1.text = model.headerTitle
        binding.cellDetails1.text = model.description
        // Both guidelines are set to the full width on every bind.
        binding.guideline19.setGuidelinePercent(1.0f)
        binding.guideline23.setGuidelinePercent(1.0f)
        // Only the last row hides its separator. In a one-item list that row is also the first.
        binding.cellSeparator.setViewVisibility(position != list.size - 1)
        // A null or blank textColor restores the layout's default details color.
        if(model.textColor.isNotStringNullAndBlank()) {
            binding.cellDetails1.setTextColor(model.textColor)
        } else {
            binding.cellDetails1.setTextColor(holder.defaultDetailsColors)
        }
    }

    private fun setFontSize(binding: CommonCellBinding) {
        binding.cellHeader1.setHeaderFontSize()
        binding.cellDetails1.setDetailsFontSize()
        binding.cellParentLayout.setViewHeight()
    }

    /**
     * Accepts an ArrayList even though the property is a List. notifyDataSetChanged rebinds all
     * rows, so the separators are recomputed for the new last row.
     */
    fun updateList(list: ArrayList<TitleSubtitleModel>) {
        this.list = list
        notifyDataSetChanged()
    }
}
