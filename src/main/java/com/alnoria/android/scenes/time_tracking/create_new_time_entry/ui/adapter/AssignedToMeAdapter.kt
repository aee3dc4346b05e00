/*
 * Binds the assigned-to-me entries of a TimeTrackingEntitiesGroupModel into a RecyclerView of
 * shared common_cell rows. Each row shows only its first header. That header is built from the
 * entry's entity and child names, prefixed with the name of the group whose id matches the entry's
 * entity type. Taps go to onAssignedToMeClick on the RecentListClickListener, with the row
 * position and the whole model. Callers replace the model through updateRecentList, which redraws
 * every row. Each bind re-reads the font-size preference to set text sizes and padding.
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

class AssignedToMeAdapter(
        val context: Context,
        var data: TimeTrackingEntitiesGroupModel?,
        private val assignedToMeListener: RecentListClickListener
) :
        RecyclerView.Adapter<AssignedToMeAdapter.AssignedToMeViewHolder>() {
    /**
     * Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row; parent
     * is still used to build the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignedToMeViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.common_cell, parent, false)
        val viewHolder = AssignedToMeViewHolder(view)
        return viewHolder
    }

    override fun onBindViewHolder(holder: AssignedToMeViewHolder, position: Int) {

        // common_cell has four text slots and this list uses only the first header, so the other
        // slots are hidden on every bind and both guidelines are moved to the far end (100%).
        holder.cellHeader.setViewVisibility(true)
        holder.cellHeader2.setViewVisibility(false)
        holder.cellDetails1.setViewVisibility(false)
        holder.cellDetails2.setViewVisibility(false)
        holder.separator.setGuidelinePercent(1.0f)
        holder.separator2.setGuidelinePercent(1.0f)
        holder.separator2.setGuidelinePercent(1.0f)
        holder.cellSeparator.setViewVisibility(position != data?.recentItems?.size.orDefault() - 1)

        var headerTxt = ""
        // Row text comes from assignedToMe at this position; if the model or list is null, the
        // header stays empty. Names that are null or blank are left out before joining, so
        // entityName "Acme" with a blank childName gives "Acme".
        data?.assignedToMe?.get(position)?.let { model ->
            val entityHeader = mutableListOf(model.entityName, model.childName).filter {
                it?.trim().isNotStringNullAndBlank()
            }.joinToString(" > ")
            // When no group's id matches the entry's entity type, this plain entity header is what
            // the row shows.
            headerTxt = entityHeader

            // The entity group of the row's type prefixes its name to the entity header; the last
            // match wins
            data?.groups?.map { group ->

                if (group.id == model.entityTypeId) {
                    // For example, a group named "Customers" and entity header "Project > Design"
                    // give "Customers > Project > Design".
                    headerTxt = mutableListOf(
                            group.name,
                            entityHeader
                    ).filter {
                        it?.trim().isNotStringNullAndBlank()
                    }.joinToString(" > ")
                }
            }
        }

        holder.cellHeader.text = headerTxt
        // Lets the header wrap to at most three lines, since the joined path can grow long.
        holder.cellHeader.maxLines = 3
        holder.cellHeader.singleLine = false

        // Hides the separator only on the last assigned-to-me row; with 4 entries, only position 3
        // hides it. This overwrites the visibility set at the top of the bind.
        holder.cellSeparator.setViewVisibility(position != data?.assignedToMe?.size.orDefault() - 1)

        // position is fixed at bind time, while data is read when the tap happens, so a later
        // updateRecentList is seen by rows that are not rebound.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                assignedToMeListener.onAssignedToMeClick(position, data)
            }
        })

        setFontSize(holder)
    }

    /**
     * The row count follows assignedToMe alone; a null model or list falls back to the default
     * that orDefault gives.
     */
    override fun getItemCount(): Int {
        return data?.assignedToMe?.size.orDefault()
    }

    /**
     * Swaps the whole model and redraws all rows, since no per-item change is worked out.
     */
    fun updateRecentList(data: TimeTrackingEntitiesGroupModel?) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Looks up every slot of common_cell once per holder; cell_separator is resolved from the
     * com.alnoria R class rather than the app's R.
     */
    class AssignedToMeViewHolder(item: View) : RecyclerView.ViewHolder(item) {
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
     * Reads the font-size setting on every bind and sets text sizes and padding to match.
     * Horizontal padding stays smaller_margin4_small at all three levels, while vertical padding
     * goes from the small margin to the default one to the large one. A stored value matching none
     * of the three levels leaves sizes and padding as they are.
     */
    private fun setFontSize(holder: AssignedToMeViewHolder) {
        val fontSizePrefes =
                SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")

        if (fontSizePrefes == ESettingsFontSize.SMALL.value) {

            holder.cellHeader.textSizeDimen = R.dimen.cell_header_size_small
            holder.cellHeader2.textSizeDimen = R.dimen.cell_header_size_small
            holder.cellDetails1.textSizeDimen = R.dimen.cell_details_size_small
            holder.cellDetails2.textSizeDimen = R.dimen.cell_details_size_small

            val params = holder.cellParentLayout
            params.setPadding(
                    context.resources.getDimension(R.dimen.smaller_margin4_small).toInt(),
                    context.resources.getDimension(R.dimen.smaller_margin4_small).toInt(),
                    context.resources.getDimension(R.dimen.smaller_margin4_small).toInt(),
                    context.resources.getDimension(R.dimen.smaller_margin4_small).toInt()
            )
        } else if (fontSizePrefes == ESettingsFontSize.Medium.value) {
            holder.cellHeader.textSizeDimen = R.dimen.cell_header_size
            holder.cellHeader2.textSizeDimen = R.dimen.cell_header_size
            holder.cellDetails1.textSizeDimen = R.dimen.cell_details_size
            holder.cellDetails2.textSizeDimen = R.dimen.cell_details_size

            val params = holder.cellParentLayout
            params.setPadding(
                    context.resources.getDimension(R.dimen.smaller_margin4_small).toInt(),
                    context.resources.getDimension(R.dimen.smaller_margin4).toInt(),
                    context.resources.getDimension(R.dimen.smaller_margin4_small).toInt(),
                    context.resources.getDimension(R.dimen.smaller_margin4).toInt()
            )
        } else if (fontSizePrefes == ESettingsFontSize.LARGE.value) {
            holder.cellHeader.textSizeDimen = R.dimen.cell_header_size_large
            holder.cellHeader2.textSizeDimen = R.dimen.cell_header_size_large
            holder.cellDetails1.textSizeDimen = R.dimen.cell_details_size_large
            holder.cellDetails2.textSizeDimen = R.dimen.cell_details_size_large

            val params = holder.cellParentLayout
            params.setPadding(
                    context.resources.getDimension(R.dimen.smaller_margin4_small).toInt(),
                    context.resources.getDimension(R.dimen.smaller_margin4_large).toInt(),
                    context.resources.getDimension(R.dimen.smaller_margin4_small).toInt(),
                    context.resources.getDimension(R.dimen.smaller_margin4_large).toInt()
            )
        }
    }
}
