/*
 * Shows header/description pairs in a RecyclerView, one CommonCellBinding row per
 * TitleSubtitleModel. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder,
 * which also resets visibility, font sizes, separator and guideline on each recycled row. The
 * adapter keeps the list it was built with and changes it in place through updateData, which then
 * redraws every row, so any caller sharing that list sees the change.
 */
package com.alnoria.android.scenes.business_trip.business_trip_transaction_details.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.business_trip.models.TitleSubtitleModel

class BusinessTripDetailsAdapter(
    val list: ArrayList<TitleSubtitleModel>
) : RecyclerView.Adapter<BusinessTripDetailsAdapter.BusinessTripTransactionViewHolder>() {

    /**
     * The holder keeps no reference to the binding, so onBindViewHolder creates a new one from
     * itemView each time.
     */
    class BusinessTripTransactionViewHolder(binding: CommonCellBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessTripTransactionViewHolder {
        return BusinessTripTransactionViewHolder(
            CommonCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = list.size
    override fun onBindViewHolder(holder: BusinessTripTransactionViewHolder, position: Int) {
        val binding = CommonCellBinding.bind(holder.itemView)
        // Both text views are forced visible on each bind instead of relying on the layout's
        // defaults.
        binding.cellHeader1.setViewVisibility(true)
        binding.cellDetails1.setViewVisibility(true)
        setFontSize(binding)
        val model = list[position]
        binding.cellHeader1.text = model.headerTitle
        binding.cellDetails1.text = model.description
        binding.cellHeader1.text = model.headerTitle
        binding.cellDetails1.text = model.description
        // No separator after the last row
        binding.cellSeparator.setViewVisibility(position < list.size - 1)
        // A percent of 1.0f puts the guideline at the row's far edge.
        binding.guideline19.setGuidelinePercent(1.0f)
    }

    fun updateData(list: ArrayList<TitleSubtitleModel>) {
        // Copy first so passing this adapter's own list does not clear the data
        val tempList = ArrayList<TitleSubtitleModel>()
        tempList.addAll(list)
        // Clearing and refilling keeps the same list instance the adapter was built with.
        this.list.clear()
        this.list.addAll(tempList)
        notifyDataSetChanged()
    }

    private fun setFontSize(binding: CommonCellBinding){
        binding.cellHeader1.setHeaderFontSize()
        binding.cellDetails1.setDetailsFontSize()
        binding.cellParentLayout.setViewHeight()
    }
}
