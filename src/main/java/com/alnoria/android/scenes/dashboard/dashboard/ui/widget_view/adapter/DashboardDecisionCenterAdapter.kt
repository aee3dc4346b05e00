/*
 * Supplies a RecyclerView with rows that each pair an entity label with a count. The rows come
 * from a nullable list that updateList can replace. Each bind reads the item at the row's
 * position, and getItemCount and the bind path both go through orDefault when the list or a field
 * is null.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.dashboard.dashboard.data.DecisionCenterStatsItem

class DashboardDecisionCenterAdapter(
    val context: Context,
    private var decisionCenterList: List<DecisionCenterStatsItem>?,
) : RecyclerView.Adapter<DashboardDecisionCenterAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val countTV: TextView = view.findViewById(R.id.countTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the custom layout
        val view =
            LayoutInflater.from(context).inflate(R.layout.decision_center_list_cell, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = decisionCenterList?.size.orDefault()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = decisionCenterList?.get(position)?.entity.orDefault()
        // A count that equals 0 after orDefault is shown as a dash instead of a number, so a count
        // of 0 renders "-" and a count of 7 renders "7".
        val count = if (decisionCenterList?.get(position)?.count.orDefault() == 0) {
            "-"
        } else {
            decisionCenterList?.get(position)?.count.orDefault().toString()
        }
        holder.countTV.text = count
    }

    /**
     * Replaces the whole list and redraws every row with no per-item diffing. Passing null empties
     * the adapter through the orDefault size.
     */
    fun updateList(list: List<DecisionCenterStatsItem>?) {
        this.decisionCenterList = list
        notifyDataSetChanged()
    }
}
