/*
 * Shows a list of SettingsWidgetModel rows, each with a title and a switch, in a RecyclerView.
 * Binding copies the model's name and isVisible into the row. Tapping anywhere on the row flips
 * the switch, reports the new state to the optional listener, writes it back into the model and
 * redraws every row. The adapter works directly on the ArrayList it is given, so updateItems and
 * row taps change the same list object the caller holds.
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
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setViewVisibility

import org.jetbrains.anko.setTextSizeDimen

class SettingsAdapter(
    val context: Context,
    val list: ArrayList<SettingsWidgetModel>,
    private val listener: SettingsClickListener?,
    val dialog: AlertDialog?
) : RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.drop_down_cell, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataValue = list[position]

        //Setting the title to the title TextView
        holder.widgetTitle.text = dataValue.widgetName
        // The switch is set from the model on every bind, because a recycled holder still shows
        // the state of the row it showed before.
        holder.widgetSwitch.isChecked = dataValue.isVisible
        holder.widgetTitle.setDetailsFontSize()
        // The separator and drop-down icon from the drop_down_cell layout are hidden on every
        // settings row.
        holder.separatorView.setViewVisibility(false)
        holder.ddIcon.setViewVisibility(false)

        holder.settings_list_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The switch is flipped by hand because the whole row is the click target. The
                // listener is called before the model is updated, so it gets the item with its old
                // isVisible and the new value as the second argument.
                holder.widgetSwitch.isChecked = !holder.widgetSwitch.isChecked
                listener?.onClick(dataValue, holder.widgetSwitch.isChecked)
                dataValue.isVisible = holder.widgetSwitch.isChecked
                // Rebinding all rows reads isVisible again, so each switch on screen matches its
                // model.
                notifyDataSetChanged()
            }

        })
    }

    override fun getItemCount(): Int {
        //list size
        return list.size
    }

    /**
     * Each child view is looked up once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //All the views which are required to inflate separately are added here
        val menuBarIcon: ImageView = itemView.findViewById(R.id.menuBarIcon)
        val widgetTitle: TextView = itemView.findViewById(R.id.dropDownSelectionTitle)
        val separatorView: ImageView = itemView.findViewById(R.id.separatorView)
        val widgetSwitch: SwitchCompat = itemView.findViewById(R.id.widget_switch)
        val ddIcon: ImageView = itemView.findViewById(R.id.dropDownSelectionIcon)
        val settings_list_layout: LinearLayout = itemView.findViewById(R.id.settings_list_layout)
    }

    fun updateItems(list: ArrayList<SettingsWidgetModel>) {
        // The incoming items are copied first because the caller may pass this.list itself, and
        // clearing it before copying would leave the list empty. For example, passing the
        // adapter's own three items keeps those three items rather than none.
        val pojoList = ArrayList<SettingsWidgetModel>()
        pojoList.addAll(list)
        this.list.clear()
        this.list.addAll(pojoList)
        notifyDataSetChanged()
    }

    private fun setFontSize(holder: ViewHolder) {
        val value = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
        if (value == ESettingsFontSize.SMALL.value) {
            holder.widgetTitle.setTextSizeDimen(R.dimen.cell_details_size_small)
        } else if (value == ESettingsFontSize.Medium.value) {
            holder.widgetTitle.setTextSizeDimen(R.dimen.cell_details_size)
        } else if (value == ESettingsFontSize.LARGE.value) {
            holder.widgetTitle.setTextSizeDimen(R.dimen.cell_details_size_large)
        }
    }

}
