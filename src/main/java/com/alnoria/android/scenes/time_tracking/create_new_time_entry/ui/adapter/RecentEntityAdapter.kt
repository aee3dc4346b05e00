/*
 * Shows a RecyclerView list of recent time-tracking entities, with one inflated common_cell for
 * each entry of data.recentEntities. onBindViewHolder fills the first header with the entity name,
 * hides the cell's other text views, moves its guidelines, toggles the bottom separator and sends
 * row clicks to the listener. setFontSize then restyles the row from the stored font-size
 * preference. Callers replace the whole list through updateRecentList, which redraws every row.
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
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityMobileModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.RecentListClickListener

import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textSizeDimen

/**
 * data is mutable and nullable, and every count and bind reads it at call time, so it must be
 * changed through updateRecentList for the rows to refresh.
 */
class RecentEntityAdapter(
  val context: Context,
  var data: TimeTrackingEntitiesGroupModel?,
  private val recentClickListener: RecentListClickListener,
) :
  RecyclerView.Adapter<RecentEntityAdapter.RecentEntityVH>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    RecentEntityVH(LayoutInflater.from(context).inflate(R.layout.common_cell, parent, false))

  /**
   * Counts recentEntities; when data or the list is null, orDefault supplies the fallback count.
   */
  override fun getItemCount(): Int = data?.recentEntities?.size.orDefault()

  override fun onBindViewHolder(holder: RecentEntityVH, position: Int) {
    with(holder) {
      // Rows are recycled, so every bind sets visibility, guidelines and text again instead of
      // relying on a fresh view; only the first header stays visible.
      cellHeader.apply {
        cellHeader.setViewVisibility(true)
        cellHeader2.setViewVisibility(false)
        cellDetails1.setViewVisibility(false)
        cellDetails2.setViewVisibility(false)
        // A percent of 1f places each guideline at the far edge of the parent, so the visible
        // header can span the full width.
        separator.setGuidelinePercent(1f)
        separator2.setGuidelinePercent(1f)
        separator2.setGuidelinePercent(1f)
        // hide the separator on the last row

        with(cellSeparator) {
          setViewVisibility(position != data?.recentItems?.size.orDefault() - 1)
        }

        val recentEntities = data?.recentEntities
        val recentEntity: TimeTrackingEntityMobileModel? = recentEntities?.get(position)
        // Non-blank parts are joined with " > ". With only the name in the list, a name like
        // "Design" gives "Design", while a null or blank name, or a missing entity, gives an empty
        // string.
        text = recentEntity?.let { entity ->
          listOf(
            entity.name,
            null,
          )
            .filter { it?.trim().isNotStringNullAndBlank() }
            .joinToString(separator = " > ")
        } ?: ""


        // Lets long names wrap to at most three lines instead of being cut to one.
        maxLines = 3
        singleLine = false

        // Shows the separator on every row except the last: with four entities, rows 0 to 2 show
        // it and row 3 hides it.
        cellSeparator.setViewVisibility(position != (recentEntities?.size.orDefault() - 1))

      }
    }

    // position is captured when the row is bound, and the listener receives it together with the
    // whole data model, not the single entity.
    holder.itemView.setOnClickListener {
      recentClickListener.onRecentEntityClick(position, data)
    }
    setFontSize(holder)
  }

  fun updateRecentList(data: TimeTrackingEntitiesGroupModel?) {
    this.data = data
    this.notifyDataSetChanged()
  }

  /**
   * Reads the saved font size on each bind and picks header, details and padding sizes for small,
   * medium or large. Horizontal padding is the same in every branch; only vertical padding
   * changes. A value that matches none of the three leaves the row's previous sizes in place.
   */
  private fun setFontSize(holder: RecentEntityVH) {
    val sharedPrefManager = SharedPreferenceHelper("settingsPrefDBRef")
    val fontSize = sharedPrefManager.getInt(
      "fontSizeRef")
    if (fontSize == ESettingsFontSize.SMALL.value) {
      holder.cellHeader.textSizeDimen = R.dimen.cell_header_size_small
      holder.cellHeader2.textSizeDimen = R.dimen.cell_header_size_small
      holder.cellDetails1.textSizeDimen = R.dimen.cell_details_size_small
      holder.cellDetails2.textSizeDimen = R.dimen.cell_details_size_small
      val horizontalPadding =
        context.resources.getDimension(R.dimen.smaller_margin4_small).toInt()
      val verticalPadding = context.resources.getDimension(R.dimen.smaller_margin4_small).toInt()
      holder.cellParentLayout.setPadding(
        horizontalPadding,
        verticalPadding,
        horizontalPadding,
        verticalPadding
      )
    } else if (fontSize == ESettingsFontSize.Medium.value) {
      holder.cellHeader.textSizeDimen = R.dimen.cell_header_size
      holder.cellHeader2.textSizeDimen = R.dimen.cell_header_size
      holder.cellDetails1.textSizeDimen = R.dimen.cell_details_size
      holder.cellDetails2.textSizeDimen = R.dimen.cell_details_size
      val horizontalPadding =
        context.resources.getDimension(R.dimen.smaller_margin4_small).toInt()
      val verticalPadding = context.resources.getDimension(R.dimen.smaller_margin4).toInt()
      holder.cellParentLayout.setPadding(
        horizontalPadding,
        verticalPadding,
        horizontalPadding,
        verticalPadding
      )
    } else if (fontSize == ESettingsFontSize.LARGE.value) {
      holder.cellHeader.textSizeDimen = R.dimen.cell_header_size_large
      holder.cellHeader2.textSizeDimen = R.dimen.cell_header_size_large
      holder.cellDetails1.textSizeDimen = R.dimen.cell_details_size_large
      holder.cellDetails2.textSizeDimen = R.dimen.cell_details_size_large
      val horizontalPadding =
        context.resources.getDimension(R.dimen.smaller_margin4_small).toInt()
      val verticalPadding = context.resources.getDimension(R.dimen.smaller_margin4_large).toInt()
      holder.cellParentLayout.setPadding(
        horizontalPadding,
        verticalPadding,
        horizontalPadding,
        verticalPadding
      )
    }
  }

  /**
   * Looks up the cell's views once per inflated row so that later binds can reuse them.
   */
  class RecentEntityVH(item: View) : RecyclerView.ViewHolder(item) {
    val cellHeader: TextView = item.findViewById(R.id.cell_header1)
    val cellHeader2: TextView = item.findViewById(R.id.cell_header2)
    val cellDetails1: TextView = item.findViewById(R.id.cell_details1)
    val cellDetails2: TextView = item.findViewById(R.id.cell_details2)
    val cellParentLayout: ConstraintLayout = item.findViewById(R.id.cell_parent_layout)
    val separator: Guideline = item.findViewById(R.id.guideline23)
    val separator2: Guideline = item.findViewById(R.id.guideline19)
    val cellSeparator: ImageView = item.findViewById(com.alnoria.R.id.cell_separator)
  }
}
