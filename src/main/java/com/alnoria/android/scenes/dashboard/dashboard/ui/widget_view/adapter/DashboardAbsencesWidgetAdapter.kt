/*
 * Shows dashboard absence rows, each with a title and a count, over a list the adapter owns and
 * refills in place. Every row's tap calls the same no-argument listener method, so a click leads
 * to one action whichever row it is on. updateItems swaps both the listener and the rows, then
 * redraws all cells.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.DashboardAbsencesCellBinding
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.dashboard.dashboard.data.DashboardAbsencesWidgetViewModel
import com.alnoria.android.scenes.dashboard.dashboard.ui.OnDashboardAbsencesClickListener
import java.util.ArrayList

internal class DashboardAbsencesWidgetAdapter (
    val list: ArrayList<DashboardAbsencesWidgetViewModel>,
    var listener: OnDashboardAbsencesClickListener?
) : RecyclerView.Adapter<DashboardAbsencesWidgetAdapter.DashboardAbsencesWidgetViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DashboardAbsencesWidgetViewHolder {
        return DashboardAbsencesWidgetViewHolder(
            DashboardAbsencesCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    }

    override fun onBindViewHolder(holder: DashboardAbsencesWidgetViewHolder, position: Int) {
        val b = DashboardAbsencesCellBinding.bind(holder.itemView)
        val model = list[position]
        b.title.text = model.title
        // A zero count shows as "-" and any other count as its number, so a count of 3 reads "3".
        b.subtitle.text = if(model.Count == 0) "-" else model?.Count.orDefault().toString()
        b.setFontSize()

        // Every row but the last shows a separator; with four rows, only position 3 hides it.
        b.cellSeparatorView.setViewVisibility(position < list.size - 1)

        b.absenceListView.setOnClickListener {
            listener?.onAbsencesClickListener()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    internal inner class DashboardAbsencesWidgetViewHolder(itemView: DashboardAbsencesCellBinding) :
        RecyclerView.ViewHolder(itemView.root)

    fun updateItems(listener: OnDashboardAbsencesClickListener?,model :ArrayList<DashboardAbsencesWidgetViewModel>) {
        this.listener = listener
        /**
         * Copying first keeps the data when the caller passes this adapter's own list, which
         * clear() would otherwise empty before addAll reads it.
         */
        val items = arrayListOf<DashboardAbsencesWidgetViewModel>().apply { this.addAll(model) }
        this.list.clear()
        this.list.addAll(items)
        notifyDataSetChanged()
    }

    private fun DashboardAbsencesCellBinding.setFontSize() {
        this.title.setHeaderFontSize()
        this.subtitle.setDetailsFontSize()
    }


}
