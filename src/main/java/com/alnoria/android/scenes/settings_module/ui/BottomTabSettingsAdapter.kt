/*
 * Shows bottom-tab candidates from a list of SideMenuItem rows, each with a switch that is checked
 * only when the item is both visible and a bottom tab. Tapping a row counts the current bottom
 * tabs and reports the requested toggle to the listener. The adapter flips isBottomTab itself and
 * rebinds only when the count is not at a limit. Dashboard, profile and settings rows hide both
 * the switch and the grip icon, and they ignore taps. The list passed to the constructor is held
 * and changed in place, so the caller's list sees those changes.
 */
package com.alnoria.android.scenes.settings_module.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.R
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.side_menu.models.SideMenuItem

class BottomTabSettingsAdapter(
    val context: Context,
    private val bottomTabList: ArrayList<SideMenuItem>,
    private val listener: BottomTabClickListener,
    val dialog: AlertDialog?
) : RecyclerView.Adapter<BottomTabSettingsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.drop_down_cell, parent, false)
        return ViewHolder(view)
    }

    private fun setFontSize(binding: ViewHolder) {
        binding.widgetTitle.setDetailsFontSize()
    }

    override fun getItemCount(): Int {
        return bottomTabList.size
    }

    /**
     * The incoming items are copied before clearing. If the same list object that backs the
     * adapter is passed in, clear() would otherwise empty it before addAll.
     */
    fun updateItems(list: ArrayList<SideMenuItem>) {
        val cloneList: ArrayList<SideMenuItem> = arrayListOf()
        cloneList.addAll(list)
        bottomTabList.clear()
        bottomTabList.addAll(cloneList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = bottomTabList[position]
        holder.widgetTitle.text = data.title
        holder.widgetSwitch.isChecked = data.isVisible && data.isBottomTab
        setFontSize(holder)
        // The grip icon is drawn only in edit mode. Its visibility is set further down, where it
        // is hidden for fixed rows and outside edit mode.
        if(data.isEditMode){
        holder.menuBarIcon.setFontAwesome(
            "far fa_grip_lines",
            "#212121",
            false
        )}
        holder.separatorView.setViewVisibility(false)
        holder.ddIcon.setViewVisibility(false)
        if (data.title == EAppMenuItem.DASHBOARD.title || data.title == EAppMenuItem.PROFILE.title || data.title == EAppMenuItem.SETTINGS.title) {
            holder.widgetSwitch.setViewVisibility(false)
            holder.menuBarIcon.setViewVisibility(false)
        }else{
            holder.widgetSwitch.setViewVisibility(!(data.isEditMode))
            holder.menuBarIcon.setViewVisibility((data.isEditMode))
        }
        holder.settings_list_layout.setOnClickListener {
            // Taps on the dashboard, profile and settings rows do nothing.
            if (data.title == EAppMenuItem.DASHBOARD.title || data.title == EAppMenuItem.PROFILE.title || data.title == EAppMenuItem.SETTINGS.title) {
            } else {
                // Counts the rows currently shown as bottom tabs. For example, four items that are
                // both visible and bottom tabs give 4.
                var bottomTabCount = 0
                bottomTabList.forEach { item ->
                    if (item.isVisible && item.isBottomTab) {
                        bottomTabCount++
                    }
                }
                // The requested state is the inverse of the switch as it was bound, not of the
                // stored isBottomTab flag.
                val isBottomTab = !holder.widgetSwitch.isChecked
                // With 2 tabs and one being turned off, or with 4 tabs and one being turned on,
                // the listener is told but the item and switch are left unchanged. For example, at
                // 4 tabs a tap on an unchecked row sends true, yet the row stays off.
                if (bottomTabCount == 2 && !isBottomTab) {
                    listener.onClick(data, isBottomTab)
                } else if (bottomTabCount == 4 && isBottomTab) {
                    listener.onClick(data, isBottomTab)
                } else {
                    listener.onClick(data, isBottomTab)
                    // Only this branch writes isBottomTab, and isVisible is never touched. An item
                    // whose isVisible is false therefore still shows unchecked after the rebind.
                    data.isBottomTab = isBottomTab
                    notifyDataSetChanged()
                }
            }
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val menuBarIcon: ImageView = itemView.findViewById(R.id.menuBarIcon)
        val widgetTitle: TextView = itemView.findViewById(R.id.dropDownSelectionTitle)
        val separatorView: ImageView = itemView.findViewById(R.id.separatorView)
        val widgetSwitch: SwitchCompat = itemView.findViewById(R.id.widget_switch)
        val settings_list_layout: LinearLayout = itemView.findViewById(R.id.settings_list_layout)
        val ddIcon: ImageView = itemView.findViewById(R.id.dropDownSelectionIcon)
    }
}
