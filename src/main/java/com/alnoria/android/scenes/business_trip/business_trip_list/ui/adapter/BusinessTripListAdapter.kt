/*
 * Renders business trips as rows of the shared cell layout and forwards row taps to the supplied
 * listener. The adapter reads from a list the caller passes in, and updateItems replaces that
 * list's contents in place before asking the RecyclerView to redraw every row. Each bind resets
 * visibility, fonts, text and the click handler. This matters because recycled views keep whatever
 * the previous row left on them.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EnumBusinessTripStatus
import com.alnoria.android.helpers.extensions.formatNumber
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setTextColor
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.business_trip.business_trip_document.data.OnCellClickListener
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel

/**
 * The list is held by reference and mutated by updateItems, so the caller's own list changes too.
 */
class BusinessTripListAdapter(val list: ArrayList<BusinessTripListModel>, val listener: OnCellClickListener) :
    RecyclerView.Adapter<BusinessTripListAdapter.BusinessTripViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessTripViewHolder {
        // The view is inflated without attaching it to the parent, because the RecyclerView
        // attaches row views itself.
        val itemRoot = CommonCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BusinessTripViewHolder(itemRoot)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BusinessTripViewHolder, position: Int) {
        // The holder does not keep its binding, so one is rebuilt from the row's root view on
        // every bind.
        val binding = CommonCellBinding.bind(holder.itemView)
        val model = list[position]

        binding.cellHeader1.setViewVisibility(true)
        binding.cellHeader2.setViewVisibility(true)
        binding.cellDetails1.setViewVisibility(true)
        // The second details line appears only when an amount exists and is non-zero. Its text is
        // set only in that case, so a hidden recycled line may still hold an older amount.
        if (model.totalAmount != null && model.totalAmount != 0.0) {
            binding.cellDetails2.setViewVisibility(true)
        } else {
            binding.cellDetails2.setViewVisibility(false)
        }
        // The separator is hidden on the last row: with 3 trips, position 2 gives 2 < 2, which is
        // false.
        binding.cellSeparator.setViewVisibility(position < list.size - 1)
        setFontSize(binding)

        // cell header 1
        binding.cellHeader1.text = model.title
        // cell details 1
        binding.cellDetails1.text =
            DateHelper().setDateMonthYearNew(model.from ?: "") + " - " + DateHelper().setDateMonthYearNew(model.to ?: "")
        // cell header 2
        binding.cellHeader2.text = fetchStatus(model)
        if (model.totalAmount != null && model.totalAmount != 0.0) {
            binding.cellDetails2.text = fetchAmount(model)
        }
        binding.cellHeader2.setTextColor("#212121")

        // The handler is replaced on every bind so that a tap reports the trip now shown, not one
        // from an earlier use of this view.
        binding.root.setOnClickListener {
            listener.setOnCellClickListener(model)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(currentBTList: java.util.ArrayList<BusinessTripListModel>) {
        val updatedList: java.util.ArrayList<BusinessTripListModel> = java.util.ArrayList()
        updatedList.addAll(currentBTList)
        list.clear()
        list.addAll(updatedList)
        notifyDataSetChanged()
    }

    private fun fetchStatus(model: BusinessTripListModel): String {
        // Each known status id maps to the matching status title, and any other id yields an empty
        // header.
        return when(model.businessTripStatusId) {
            EnumBusinessTripStatus.PLANNED.value -> returnEnumTitle(EnumBusinessTripStatus.PLANNED)
            EnumBusinessTripStatus.APPROVED.value -> returnEnumTitle(EnumBusinessTripStatus.APPROVED)
            EnumBusinessTripStatus.READY_FOR_CLOSURE.value -> returnEnumTitle(EnumBusinessTripStatus.READY_FOR_CLOSURE)
            EnumBusinessTripStatus.CLOSED.value -> returnEnumTitle(EnumBusinessTripStatus.CLOSED)
            EnumBusinessTripStatus.CANCELLED.value -> returnEnumTitle(EnumBusinessTripStatus.CANCELLED)
            else -> ""
        }
    }


    private fun returnEnumTitle(enum: EnumBusinessTripStatus): String {
        return enum.title
    }

    private fun fetchAmount(model: BusinessTripListModel): String {
        // The text is the currency symbol, a space, then the formatted amount. Inside
        // onBindViewHolder this is only reached when the amount is non-null and non-zero.
        return if (model.totalAmount != 0.0) {
            model.currency.symbol + " " + model.totalAmount?.formatNumber()
        } else "-"
    }

    private fun setFontSize(binding: CommonCellBinding) {
        binding.cellHeader1.setHeaderFontSize()
        binding.cellDetails1.setDetailsFontSize()
        binding.cellParentLayout.setViewHeight()
    }

    inner class BusinessTripViewHolder(binding: CommonCellBinding) : RecyclerView.ViewHolder(binding.root)
}
