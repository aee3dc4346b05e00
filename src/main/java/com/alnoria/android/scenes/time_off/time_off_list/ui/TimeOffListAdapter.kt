/*
 * Shows time-off requests as RecyclerView rows built from a shared common cell. Each row shows the
 * type name and icon, a duration, a status coloured by its state, and the request date.
 * onCreateViewHolder inflates the cell, and onBindViewHolder fills it from the item at that
 * position in the list field. updateList replaces that list and redraws every row. Tapping a row
 * passes its item to the listener.
 */
package com.alnoria.android.scenes.time_off.time_off_list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EnumTimeOffStatus
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.orEmpty
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setTextColorCode
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.time_off.time_off_list.data.OnCellClickListener
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem

class TimeOffListAdapter(
    val context: Context,
    private val listener: OnCellClickListener,
    var list: ArrayList<TimeOffListItem>
) : RecyclerView.Adapter<TimeOffListAdapter.TimeOffListViewHolder>() {

    class TimeOffListViewHolder(binding: CommonCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeOffListViewHolder {
        val binding = CommonCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimeOffListViewHolder(binding)
    }

    override fun getItemCount() =
        list.size

    override fun onBindViewHolder(holder: TimeOffListViewHolder, position: Int) {

        // The holder keeps no reference to its binding, so the binding is taken again from the
        // item view on each bind.
        val binding = CommonCellBinding.bind(holder.itemView)
        val item = list[position]

        binding.apply {

            headerIconSmall.setViewVisibility(true)
            cellHeader1.setViewVisibility(true)
            cellHeader2.setViewVisibility(true)
            cellDetails1.setViewVisibility(true)
            cellDetails2.setViewVisibility(true)
            // Every row except the last shows a separator, so the list ends without a trailing
            // line.
            cellSeparator.setViewVisibility(if (position == list.size - 1) false else true)

            // Font sizes and row height are set again on every bind, before any text is filled in.
            setFontSize(this)

            /* bind Data */
            val timeOffDuration = DateHelper().fetchDayPartNew(
                item.timeOffDayPartId.orDefault(),
                item.dateFrom.orDefault(),
                item.dateTo.orDefault(),
                item.timeOffHours.orDefault(),
                item.workingDayHours.orDefault(),
                hideYear = true,
                isFullDate = false
            ).replace(Regex("(\\d)\\.0(?!\\d)"), "$1")

            cellHeader1.text =
                item.timeOffType?.name.orDefault()
            // The duration has a '.0' removed wherever it follows a digit and no digit comes after
            // it, so '8.0' becomes '8' while '2.05' stays as it is.
            cellDetails1.text = timeOffDuration

            /* Symbol */
            val timeOffType = item.timeOffType
            val resourceX = timeOffType?.icon
            // The icon is drawn only when both the type and its icon are present; otherwise it is
            // hidden, and the callback passed to setFontAwesome hides it as well.
            if (timeOffType != null && resourceX != null) {
                headerIconSmall.setFontAwesome(
                    resourceX,
                    timeOffType.color
                ) {
                    headerIconSmall.setViewVisibility(false)
                }
            } else {
                headerIconSmall.setViewVisibility(false)
            }

            /* Status */
            cellHeader2.setTextColorCode(getTitleColor(item.timeOffStatusId))
            // The title uses the status id as a position among the EnumTimeOffStatus values, while
            // the colour above compares the id with each value's status field.
            cellHeader2.text = EnumTimeOffStatus.values()[item.timeOffStatusId.orDefault()].title
            cellDetails2.text = DateHelper().setDateMonthYearNew(item.requestDate.orEmpty())


            /* cell clicked event */
            cellParentLayout.setOnClickListener {
                // The listener is set again on every bind, so a recycled row reports the item now
                // at its position.
                listener.setOnCellClickListener(item)
            }
        }

    }

    fun updateList(list: ArrayList<TimeOffListItem>) {
        this.list = list
        // Every row is redrawn because the whole list reference is replaced, not edited.
        notifyDataSetChanged()
    }

    private fun getTitleColor(item: Int?): Int {
        // Pending, approved and denied map to orange, green and red; any other id, null included,
        // gets the subtitle colour.
        return when (item) {
            EnumTimeOffStatus.PENDING.status -> R.color.colorOrange3
            EnumTimeOffStatus.APPROVED.status -> R.color.colorGreen
            EnumTimeOffStatus.DENIED.status -> R.color.colorRed
            else -> R.color.colorMockSubtitle
        }
    }

    private fun setFontSize(view: CommonCellBinding) {
        view.apply {
            cellHeader1.setHeaderFontSize()
            cellHeader2.setHeaderFontSize()
            cellDetails1.setDetailsFontSize()
            cellDetails2.setDetailsFontSize()
            cellParentLayout.setViewHeight()
        }
    }
}
