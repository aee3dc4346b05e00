/*
 * Shows recent time-tracking entries in a RecyclerView, one common_cell row per item in the
 * model's recentItems list. Each bind hides the unused text views and builds the row title by
 * joining the group name, entity name and child name with " > ". It also sets a click handler that
 * reports the row to the listener, and applies text size and padding from a stored font-size
 * setting. getItemCount and onBindViewHolder both read the replaceable data model, and
 * updateRecentList swaps that model and rebinds every row.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.R
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.RecentListClickListener

import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textSizeDimen

/**
 * data can be replaced at any time through updateRecentList, and the row count and binding both
 * read it on each call.
 */
class RecentListAdapter(
    val context: Context,
    var data: TimeTrackingEntitiesGroupModel?,
    private val recentClickListener: RecentListClickListener
) : RecyclerView.Adapter<RecentListAdapter.RecentVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentVH {
        val view = LayoutInflater.from(context).inflate(R.layout.common_cell, parent, false)
        return RecentVH(view)
    }

    /**
     * Holders are recycled, so every bind sets each view's visibility again rather than relying on
     * the state left by an earlier row.
     */
    override fun onBindViewHolder(holder: RecentVH, position: Int) {
        holder.cellHeader.setViewVisibility(true)
        holder.cellHeader2.setViewVisibility(false)
        holder.cellDetails1.setViewVisibility(false)
        holder.cellDetails2.setViewVisibility(false)
        // A guideline percent of 1f places the guideline at the far edge of its parent.
        holder.separator.setGuidelinePercent(1f)
        holder.separator2.setGuidelinePercent(1f)
        holder.separator2.setGuidelinePercent(1f)
        // The divider is hidden only on the last row. With 4 items, position 3 hides it and
        // positions 0 to 2 show it.
        holder.cellSeparator.setViewVisibility(position != data?.recentItems?.size.orDefault() - 1)

        val recentItems = data?.recentItems
        val groups = data?.groups
        var recentEntityName = ""
        // Null or blank parts are dropped before joining, so no separator is left dangling. For
        // example, entity "Acme" with a blank child name gives "Acme", not "Acme > ".
        recentItems?.get(position)?.let { model ->
            val entityPath = arrayOf(model.entityName, model.childName)
                .filter { str -> str?.trim().isNotStringNullAndBlank() }
                .joinToString(" > ")
            recentEntityName = entityPath

            // Prefix the path with the name of the matching entity group
            groups?.forEach {
                // Each match rebuilds the title from entityPath, so the group name is never added
                // twice. Group "Clients" with path "Acme > Design" gives "Clients > Acme >
                // Design". If no group matches, the path stays unprefixed.
                if (it.id == model.entityTypeId) {
                    recentEntityName = arrayOf(it.name, entityPath)
                        .filter { str -> str?.trim().isNotStringNullAndBlank() }
                        .joinToString(" > ")
                }
            }
        }

        // The title stays empty when there is no item at this position.
        holder.cellHeader.text = recentEntityName
        holder.cellHeader.maxLines = 3
        // Turning off single-line mode lets a long path wrap over up to three lines.
        holder.cellHeader.singleLine = false
        holder.cellSeparator.setViewVisibility(position != recentItems?.size.orDefault() - 1)

        holder.itemView.setOnClickListener {
            // The listener receives the bind-time position and the whole model, not the item, so
            // the caller must look the item up in recentItems itself.
            recentClickListener.onRecentClick(position, data)
        }
        // The preference is read again on every bind, so a changed font setting takes effect as
        // rows are rebound.
        setFontSize(holder)
    }

    override fun getItemCount() = data?.recentItems?.size.orDefault()

    fun updateRecentList(data: TimeTrackingEntitiesGroupModel?) {
        this.data = data
        // This rebinds every visible row, because the adapter does not work out which items
        // changed.
        notifyDataSetChanged()
    }

    /**
     * The views are looked up once per inflated view. Each of these ids must exist in common_cell,
     * or the non-null property assignment fails when the holder is created.
     */
    class RecentVH(item: View) : RecyclerView.ViewHolder(item) {
        val cellHeader: TextView = item.findViewById(R.id.cell_header1)
        val cellHeader2: TextView = item.findViewById(R.id.cell_header2)
        val cellDetails1: TextView = item.findViewById(R.id.cell_details1)
        val cellDetails2: TextView = item.findViewById(R.id.cell_details2)
        val separator: Guideline = item.findViewById(R.id.guideline23)
        val separator2: Guideline = item.findViewById(R.id.guideline19)
        val cellSeparator: ImageView = item.findViewById(com.alnoria.R.id.cell_separator)
        val cellParentLayout: ConstraintLayout = item.findViewById(R.id.cell_parent_layout)
    }

    /**
     * Horizontal padding is the same for all sizes and only the vertical padding changes. For any
     * other stored value, no branch runs, so a recycled row keeps the sizes it had before.
     */
    private fun setFontSize(holder: RecentVH) {
        val fontSizeRef = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
        if (fontSizeRef == ESettingsFontSize.SMALL.value) {
            holder.cellHeader.textSizeDimen = R.dimen.cell_header_size_small
            holder.cellHeader2.textSizeDimen = R.dimen.cell_header_size_small
            holder.cellDetails1.textSizeDimen = R.dimen.cell_details_size_small
            holder.cellDetails2.textSizeDimen = R.dimen.cell_details_size_small
            val horizontal =
                context.resources.getDimension(R.dimen.smaller_margin4_small).toInt()
            val vertical =
                context.resources.getDimension(R.dimen.smaller_margin4_small).toInt()
            holder.cellParentLayout.setPadding(horizontal, vertical, horizontal, vertical)
        } else if (fontSizeRef == ESettingsFontSize.Medium.value) {
            holder.cellHeader.textSizeDimen = R.dimen.cell_header_size
            holder.cellHeader2.textSizeDimen = R.dimen.cell_header_size
            holder.cellDetails1.textSizeDimen = R.dimen.cell_details_size
            holder.cellDetails2.textSizeDimen = R.dimen.cell_details_size
            val horizontal =
                context.resources.getDimension(R.dimen.smaller_margin4_small).toInt()
            val vertical = context.resources.getDimension(R.dimen.smaller_margin4).toInt()
            holder.cellParentLayout.setPadding(horizontal, vertical, horizontal, vertical)
        } else if (fontSizeRef == ESettingsFontSize.LARGE.value) {
            holder.cellHeader.textSizeDimen = R.dimen.cell_header_size_large
            holder.cellHeader2.textSizeDimen = R.dimen.cell_header_size_large
            holder.cellDetails1.textSizeDimen = R.dimen.cell_details_size_large
            holder.cellDetails2.textSizeDimen = R.dimen.cell_details_size_large
            val horizontal =
                context.resources.getDimension(R.dimen.smaller_margin4_small).toInt()
            val vertical =
                context.resources.getDimension(R.dimen.smaller_margin4_large).toInt()
            holder.cellParentLayout.setPadding(horizontal, vertical, horizontal, vertical)
        }
    }
}
