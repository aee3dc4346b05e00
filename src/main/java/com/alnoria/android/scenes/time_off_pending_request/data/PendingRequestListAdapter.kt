/*
 * Shows each pending time-off request as a row in a RecyclerView. Each row uses the shared cell
 * layout, filled with the requester's name, a formatted day span, the office name, the employee
 * photo and an icon coloured by request type. A tap on a row hands that request to the listener.
 * updateList swaps the backing list and redraws every row.
 */
package com.alnoria.android.scenes.time_off_pending_request.data

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setHeaderIconSize
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnTimeOffClickListener

class PendingRequestListAdapter(val context: Context,
                                val listener: OnTimeOffClickListener,
                                var notificationId: String?,
                                var list: ArrayList<PendingRequest>) : RecyclerView.Adapter<PendingRequestListAdapter.PendingRequestViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingRequestViewHolder {
        return PendingRequestViewHolder(CommonCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PendingRequestViewHolder, position: Int) {
        // The holder keeps no binding, so the cell views are looked up again from itemView on
        // every bind.
        val binding = CommonCellBinding.bind(holder.itemView)
        val item = list[position]

        // Visibility is set on every bind because rows are recycled and may still carry the state
        // of an earlier item.
        binding.headerIcon.setViewVisibility(true)
        binding.headerStatusIcon.setViewVisibility(true)
        binding.cellHeader1.setViewVisibility(true)
        binding.cellDetails1.setViewVisibility(true)
        binding.cellDetails2.setViewVisibility(true)
        // Only the last row loses its separator; with three items, positions 0 and 1 show it and
        // position 2 hides it.
        binding.cellSeparator.setViewVisibility(position != list.size - 1)

        setIcon(item, binding)
        setFontSize(binding)
        binding.cellHeader1.text = item.requestByEmployee?.fullName.orDefault()
        val dateHelper = DateHelper()
        // Missing dates are passed as empty strings and missing part or hours fall back to
        // orDefault, so the helper always gets non-null arguments.
        val dateCard = dateHelper.fetchDayPartNew(item.timeOffDayPart.orDefault(), item.dateFrom
            ?: "", item.dateTo
            ?: "", item.timeOffHours.orDefault(), item.workingDayHours, true, false)
        // Drops ".0" from whole numbers, e.g. "8.0" becomes "8".
        val finalDate = if (dateCard.contains(".0")) dateCard.replace(Regex("(\\d)\\.0(?!\\d)"), "$1") else dateCard
        binding.cellDetails1.text = finalDate
        binding.cellDetails2.text = item.employee?.office?.name.orDefault()
        val uiHelper = UIHelper()
        // The photo is loaded with the application context, not the adapter's context.
        uiHelper.setGlideImage(VaultApplication.appContext, item.employee?.imageUrl, binding.headerIcon, false)
        // The listener is set again on each bind, so a recycled row reports the item it currently
        // shows.
        binding.cellParentLayout.setOnClickListener {
            listener.onRequestClicked(item)
        }
    }

    /**
     * Keeps the given list itself and refreshes every row, which also recomputes which row is
     * last.
     */
    fun updateList(list: ArrayList<PendingRequest>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Icon and colour both come from timeOffType, so a request without a type passes nulls for
     * both.
     */
    private fun setIcon(item: PendingRequest, view: CommonCellBinding) {
        val color = item.timeOffType?.eventColor
        val icon = item.timeOffType?.eventIcon
        view.headerStatusIcon.setFontAwesome(icon, color)
    }

    private fun setFontSize(binding: CommonCellBinding) {
        binding.cellHeader1.setHeaderFontSize()
        binding.cellHeader2.setHeaderFontSize()
        binding.cellDetails1.setDetailsFontSize()
        binding.cellDetails2.setDetailsFontSize()
        binding.cellParentLayout.setViewHeight()
        binding.headerIcon.setHeaderIconSize()
    }

    class PendingRequestViewHolder(binding: CommonCellBinding) : RecyclerView.ViewHolder(binding.root)
}
