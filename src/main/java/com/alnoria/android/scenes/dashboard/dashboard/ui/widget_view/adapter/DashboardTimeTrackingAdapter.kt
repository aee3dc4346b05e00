/*
 * Shows time-tracking rows from an ArrayList of DashboardTTVM that the adapter holds by reference
 * and mutates in place. Each bind rebuilds a binding from the row view, applies font sizes and
 * fills in the title, hours, total and progress. When a row has status text, the status replaces
 * the hours block. updateItems refills the held list and redraws every row, so callers that keep
 * the original list also see the changes.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.DashboardWidgetTimetrackingCellBinding
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setTextColor
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.dashboard.dashboard.data.DashboardTTVM

class DashboardTimeTrackingAdapter(val list: ArrayList<DashboardTTVM>) :
    RecyclerView.Adapter<DashboardTimeTrackingAdapter.DashboardTimeTrackingViewHolder>() {
    inner class DashboardTimeTrackingViewHolder(binding: DashboardWidgetTimetrackingCellBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DashboardTimeTrackingViewHolder {
        val itemBinding = DashboardWidgetTimetrackingCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DashboardTimeTrackingViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: DashboardTimeTrackingViewHolder, position: Int) {
        // The holder keeps no binding reference, so the generated binding is created again over
        // the holder's root view on every bind.
        val binding = DashboardWidgetTimetrackingCellBinding.bind(holder.itemView)
        setFontSize(binding)

        val vm = list[position]

        binding.timeTrackingTitle.text = vm?.title
        binding.timeTrackingHours.text = vm?.hours
        // Wraps the total in parentheses with a leading space so that it sits right after the
        // hours, for example totalHours "40" displays " (40)".
        binding.timeTrackingTotalHoursTxt.text = " (${vm?.totalHours})"
        binding.progressBar.progress = vm?.progress.orDefault()
        binding.timeTrackingStatus.text = vm?.timeTrackingStatus
        binding.timeTrackingStatus.setTextColor(vm?.statusColor)

        // The color resource id is resolved against the application context, and the tint is
        // applied only when the row supplies one.
        if (vm?.progressBarColor != null) {
            val csl = ContextCompat.getColorStateList(
                VaultApplication.appContext, vm.progressBarColor!!
            )
            binding.progressBar.progressTintList = csl
        }

        // Status and hours are mutually exclusive: a non-null status shows the status text and
        // hides the hours layout, and a null status does the opposite. The progress bar shows only
        // when progress is non-null.
        val status = vm?.timeTrackingStatus != null
        binding.hoursLayout.setViewVisibility(!status)
        binding.timeTrackingStatus.setViewVisibility(status)
        binding.progressBar.setViewVisibility(vm?.progress != null)
    }

    override fun getItemCount() = list.size

    private fun setFontSize(itemBinding: DashboardWidgetTimetrackingCellBinding) {
        itemBinding.timeTrackingTitle.setHeaderFontSize()
        itemBinding.timeTrackingStatus.setHeaderFontSize()
        itemBinding.timeTrackingHours.setDetailsFontSize()
        itemBinding.timeTrackingTotalHoursTxt.setDetailsFontSize()
    }

    /**
     * Copies into a temporary list before clearing, so passing the adapter's own list instance
     * still works. Without the copy, clear() would empty the source too and the adapter would end
     * up with no rows.
     */
    fun updateItems(list: ArrayList<DashboardTTVM>) {
        val tempList = ArrayList<DashboardTTVM>()
        tempList.addAll(list)
        this.list.clear()
        this.list.addAll(tempList)
        this.notifyDataSetChanged()
    }
}
