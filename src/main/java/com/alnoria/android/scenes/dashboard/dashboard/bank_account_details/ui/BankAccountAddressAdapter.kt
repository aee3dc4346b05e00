/*
 * Shows TitleSubtitleIconModel rows in a RecyclerView as single-line cells. Each bound cell shows
 * only the header text in the details style, with an optional icon and no separator. Rows come
 * from the public list, which updateData replaces wholesale before refreshing every row.
 */
package com.alnoria.android.scenes.dashboard.dashboard.bank_account_details.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setViewMargin3IconHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.business_trip.models.TitleSubtitleIconModel

/**
 * Reassigning list directly skips the refresh that updateData triggers, so the shown rows can fall
 * out of step with the count.
 */
class BankAccountAddressAdapter(var list: List<TitleSubtitleIconModel>) :
    RecyclerView.Adapter<BankAccountAddressAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CommonCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Every view state is set on each bind because holders are reused. For example, a recycled
     * cell that showed an icon for one row must have it hidden when the next row's icon is null.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = CommonCellBinding.bind(holder.itemView)
        binding.cellHeader1.setViewVisibility(true)
        // Both guidelines are set to 100% of the parent, which places them at the far edge of the
        // layout.
        binding.guideline19.setGuidelinePercent(1f)
        binding.guideline23.setGuidelinePercent(1f)
        setFontSize(binding)
        val model = list[position]
        binding.headerIconSmall.setViewVisibility(model.icon != null)
        model.icon?.let {
            binding.headerIconSmall.setFontAwesome(iconName = it, color = "#212121", false)
        }
        binding.cellHeader1.text = model.headerTitle
        TextViewCompat.setTextAppearance(binding.cellHeader1, R.style.cell_details_style)
        binding.cellSeparator.setViewVisibility(false)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(binding: CommonCellBinding) : RecyclerView.ViewHolder(binding.root)

    private fun setFontSize(binding: CommonCellBinding) {
        binding.headerIconSmall.setViewMargin3IconHeight()
        binding.cellHeader1.setDetailsFontSize()
    }

    /**
     * notifyDataSetChanged rebinds every visible row, with no per-item diff.
     */
    fun updateData(list: List<TitleSubtitleIconModel>) {
        this.list = list
        notifyDataSetChanged()
    }
}
