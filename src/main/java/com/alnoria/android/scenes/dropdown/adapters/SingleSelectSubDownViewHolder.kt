/*
 * Binds one task row inside a group: its title, plus a checkbox that is visible only when the
 * task's status is checked. A tap goes first to the optional item-selected listener, which the
 * inner adapter sets so it can move the check mark. It then goes to the outer listener.
 */
package com.alnoria.android.scenes.dropdown.adapters

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.alnoria.android.R
import com.alnoria.android.helpers.EAppDropdownType
import com.alnoria.android.scenes._base.base_recycler_view_files.BaseViewHolder
import com.alnoria.android.scenes.dropdown.models.DropdownTimeTrackingTask
import com.alnoria.android.scenes.dropdown.models.orEmpty

class SingleSelectSubDownViewHolder(override val view: View,
                                    private val typeEApp: EAppDropdownType,
                                    private val listener: ISingleSelectDropdownAdapter
):
    BaseViewHolder<DropdownTimeTrackingTask, ISingleSelectDropdownAdapter>(view, listener) {

    private var itemSelectedListener: ISingleSelectDropdownAdapter? = null
    override fun onBind(item: DropdownTimeTrackingTask) {
        view.apply {
            findViewById<TextView>(R.id.base_dropdown_title).apply {
                text = item.value
            }

            updateCheckMark(item)

            setOnClickListener {
                // The position is read at tap time. The inner adapter is told before the outer
                // listener, so the statuses are already updated when the outer listener runs.
                itemSelectedListener?.onItemSelected(item, typeEApp, position)
                listener.onItemSelected(item, typeEApp, position)
            }
        }
    }

    private fun updateCheckMark(item: DropdownTimeTrackingTask) {
        if (item.status != null && item.status.orEmpty().isChecked) {
            view.findViewById<CheckBox>(R.id.base_dropdown_checkbox).apply {
                visibility = View.VISIBLE
            }
        } else {
            view.findViewById<CheckBox>(R.id.base_dropdown_checkbox).apply {
                visibility = View.INVISIBLE
            }
        }
    }

    fun setItemSelectedListener(itemSelectedListener: ISingleSelectDropdownAdapter) {
        this.itemSelectedListener = itemSelectedListener
    }
}
