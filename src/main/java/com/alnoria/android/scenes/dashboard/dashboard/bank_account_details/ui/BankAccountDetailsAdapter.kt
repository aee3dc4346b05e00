/*
 * Shows TitleSubtitleModel rows in a RecyclerView as two-line cells: a header with an optional
 * icon above a description capped at four lines. The second header and details views of the shared
 * cell layout are hidden. The separator appears under every row except the last. Data is swapped
 * through updateData, which refreshes all rows.
 */
package com.alnoria.android.scenes.dashboard.dashboard.bank_account_details.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewMargin3IconHeight
import com.alnoria.android.helpers.extensions.setViewSmallerMargin4Padding
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.business_trip.models.TitleSubtitleModel

class BankAccountDetailsAdapter(var list: List<TitleSubtitleModel>) :
    RecyclerView.Adapter<BankAccountDetailsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CommonCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The holder keeps no binding, so the item view is bound again on each call. All visibilities
     * are reset here because reused cells may carry state from another row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = CommonCellBinding.bind(holder.itemView)
        binding.cellHeader1.setViewVisibility(true)
        binding.cellDetails1.setViewVisibility(true)
        binding.cellHeader2.setViewVisibility(false)
        binding.cellDetails2.setViewVisibility(false)
        // Both guidelines are moved to the far edge of the layout, as in the address adapter.
        binding.guideline19.setGuidelinePercent(1f)
        binding.guideline23.setGuidelinePercent(1f)
        setFontSize(binding)
        val model = list[position]
        // The icon view is hidden for rows without an icon, so a reused cell never shows a stale
        // one.
        binding.headerIconSmall.setViewVisibility(model.icon != null)
        model.icon?.let {
            binding.headerIconSmall.setFontAwesome(iconName = it, color = "#212121", false)
        }
        binding.cellHeader1.text = model.headerTitle
        binding.cellDetails1.text = model.description
        // Descriptions longer than four lines are cut off at the fourth.
        binding.cellDetails1.maxLines = 4
        // The last row has no separator below it
        binding.cellSeparator.setViewVisibility(position < list.size - 1)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(binding: CommonCellBinding) : RecyclerView.ViewHolder(binding.root)

    private fun setFontSize(binding: CommonCellBinding) {
        binding.headerIconSmall.setViewMargin3IconHeight()
        binding.cellHeader1.setHeaderFontSize()
        binding.cellDetails1.setDetailsFontSize()
        binding.cellParentLayout.setViewSmallerMargin4Padding()
    }

    /**
     * A full refresh is needed for the separator rule. When the list grows from 2 to 3 rows, old
     * row 1 turns from last to middle, and only a rebind gives it its separator.
     */
    fun updateData(list: List<TitleSubtitleModel>) {
        this.list = list
        notifyDataSetChanged()
    }
}
