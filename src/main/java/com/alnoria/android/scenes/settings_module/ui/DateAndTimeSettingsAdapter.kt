/*
 * Lists plain strings as rows in a dialog. Tapping a row dismisses the dialog and hands that row's
 * string to the optional listener. The shared drop_down_cell layout is reused with its icon,
 * switch, grip icon and separator hidden, so only the title shows, sized by the details font
 * setting.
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

import com.alnoria.android.R
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setViewVisibility

class DateAndTimeSettingsAdapter(
    val context: Context,
    var list: ArrayList<String>,
    val dialog: AlertDialog,
    val listener: SettingsClickListener? = null
) : RecyclerView.Adapter<DateAndTimeSettingsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.drop_down_cell, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.ddTitle.text = data
        holder.ddIcon.setViewVisibility(false)
        holder.widgetSwitch.setViewVisibility(false)
        holder.menuBarIcon.setViewVisibility(false)
        holder.ddTitle.setDetailsFontSize()
        holder.separatorView.setViewVisibility(false)
        holder.itemView.setOnClickListener {
            // The dialog is dismissed before the callback runs, and it is still dismissed when no
            // listener was given.
            dialog.dismiss()
            listener?.onItemClick(data)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps the passed list by reference rather than copying it. Later changes to that list appear
     * on the next bind, and notifyDataSetChanged redraws every row.
     */
    fun updateList(updatedList: ArrayList<String>) {
        list = updatedList
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ddTitle: TextView = itemView.findViewById(R.id.dropDownSelectionTitle)
        val ddIcon: ImageView = itemView.findViewById(R.id.dropDownSelectionIcon)
        val separatorView: ImageView = itemView.findViewById(R.id.separatorView)
        val widgetSwitch: SwitchCompat = itemView.findViewById(R.id.widget_switch)
        val menuBarIcon: ImageView = itemView.findViewById(R.id.menuBarIcon)
    }
}
