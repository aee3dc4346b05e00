/*
 * Adapter that lists the keys of a map from names to TimeTrackingEntityMobileModel lists, one row
 * per key, with the key as the row title; the lists themselves are not shown. updateData swaps in
 * a new map and redraws every row, and getItemCount follows the map's size.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.R
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityMobileModel

class NewGroupedEntityAdapter(val context: Context, var data: Map<String, List<TimeTrackingEntityMobileModel>>?): RecyclerView.Adapter<NewGroupedEntityAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.drop_down_category_cell, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Keys are copied to a list on each bind and indexed by position, so row order is the
        // map's own key iteration order.
        val name = data?.keys?.toList()?.get(position)
        holder.titleTextView.text = name
    }

    override fun getItemCount(): Int {
        return data?.size.orDefault()
    }

    fun updateData(data: Map<String, List<TimeTrackingEntityMobileModel>>?) {
        this.data = data
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.info_title)
    }
}
