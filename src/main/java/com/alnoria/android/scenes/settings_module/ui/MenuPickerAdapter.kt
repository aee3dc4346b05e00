/*
 * Shows a single-choice list of MenuItem rows with radio icons inside a dialog, tied to one
 * EAppMenuPickerOption. A tap marks as selected every row whose item text equals the tapped row's
 * text, rebinds all rows, and reports the position, item and option to the listener. The dialog is
 * then dismissed. The rows reuse a font cell layout with the switch, grip icon and separator
 * hidden. A separate helper sizes the title text and radio icon from a stored font-size
 * preference.
 */
package com.alnoria.android.scenes.settings_module.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.helpers.EAppMenuPickerOption
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.settings_module.data.MenuItem
import com.alnoria.android.scenes.settings_module.data.MenuPickerClickListener

import org.jetbrains.anko.setTextSizeDimen

class MenuPickerAdapter(
    val context: Context,
    var list: ArrayList<MenuItem>,
    val EAppMenuOption: EAppMenuPickerOption,
    val clickListener: MenuPickerClickListener,
    val dialog: AlertDialog
) : RecyclerView.Adapter<MenuPickerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(com.alnoria.android.R.layout.font_cell_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        // The radio drawable follows each item's isSelected flag, so selection is redrawn from the
        // data on every bind.
        val imgId = if (data.isSelected) {
            com.alnoria.android.R.drawable.ic_radio_on_24
        } else {
            com.alnoria.android.R.drawable.ic_radio_off_24
        }
        holder.ddIcon.setImageDrawable(context.getDrawable(imgId))
        holder.ddTitle.text = data.item
        holder.separatorView.setViewVisibility(false)
        holder.widgetSwitch.setViewVisibility(false)
        holder.menuBarIcon.setViewVisibility(false)
        holder.ddTitle.setDetailsFontSize()
        holder.itemView.setOnClickListener {
            // Selection is matched by item text, not by position. If two items share the same
            // text, both end up selected.
            list.forEach {
                it.isSelected = it.item == data.item
            }
            notifyDataSetChanged()
            // The listener runs after the flags are updated, so it sees the new selection in the
            // list. The dialog is closed only after the callback returns.
            clickListener.onMenuPick(position, data, EAppMenuOption)
            dialog.dismiss()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps the passed list by reference rather than copying it. The adapter's later selection
     * changes are written into that same list.
     */
    fun updateList(updatedList: ArrayList<MenuItem>) {
        list = updatedList
        notifyDataSetChanged()
    }

    /**
     * Reads the stored font-size preference on each call. A value that matches none of SMALL,
     * Medium or LARGE leaves both the text and the icon size unchanged.
     */
    private fun setFontSize(holder: ViewHolder) {
        val settingsPrefDB = SharedPreferenceHelper("settingsPrefDBRef")
        val bodySize = settingsPrefDB.getInt("fontSizeRef")
        if (bodySize == ESettingsFontSize.SMALL.value) {
            holder.ddTitle.setTextSizeDimen(com.alnoria.android.R.dimen.cell_details_size_small)
            // The icon is made square, with width and height both set from one dimension resource.
            // That resource is read in pixels as a float and truncated to Int by toInt().
            val margin = VaultApplication.appContext.resources.getDimension(com.alnoria.android.R.dimen.margin3_small).toInt()
            holder.ddIcon.layoutParams.width = margin
            holder.ddIcon.layoutParams.height = margin
        } else if (bodySize == ESettingsFontSize.Medium.value) {
            // The Medium setting uses the base cell_details_size and margin3 dimensions. Small and
            // large use the variants with the _small and _large suffixes.
            holder.ddTitle.setTextSizeDimen(com.alnoria.android.R.dimen.cell_details_size)
            val margin = VaultApplication.appContext.resources.getDimension(com.alnoria.android.R.dimen.margin3).toInt()
            holder.ddIcon.layoutParams.width = margin
            holder.ddIcon.layoutParams.height = margin
        } else if (bodySize == ESettingsFontSize.LARGE.value) {
            holder.ddTitle.setTextSizeDimen(com.alnoria.android.R.dimen.cell_details_size_large)
            val margin = VaultApplication.appContext.resources.getDimension(com.alnoria.android.R.dimen.margin3_large).toInt()
            holder.ddIcon.layoutParams.width = margin
            holder.ddIcon.layoutParams.height = margin
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ddIcon: ImageView = itemView.findViewById(com.alnoria.android.R.id.dropDownSelectionIcon)
        val ddTitle: TextView = itemView.findViewById(com.alnoria.android.R.id.dropDownSelectionTitle)
        val separatorView: ImageView = itemView.findViewById(com.alnoria.android.R.id.separatorView)
        val widgetSwitch: SwitchCompat = itemView.findViewById(com.alnoria.android.R.id.widget_switch)
        val menuBarIcon: ImageView = itemView.findViewById(com.alnoria.android.R.id.menuBarIcon)
    }
}
