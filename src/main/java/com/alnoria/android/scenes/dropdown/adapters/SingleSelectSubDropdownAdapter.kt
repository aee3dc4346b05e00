/*
 * Inner list adapter for one group of tasks. It creates holders on the basedropdown_cell layout
 * and registers itself as each holder's selection listener. On a tap it unchecks every task in its
 * own list and checks the one whose id matches, so the other groups' adapters are not touched.
 */
package com.alnoria.android.scenes.dropdown.adapters

import android.content.Context
import android.view.ViewGroup
import com.alnoria.android.R
import com.alnoria.android.helpers.EAppDropdownType
import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerViewAdapter
import com.alnoria.android.scenes.dropdown.models.DropdownStatus
import com.alnoria.android.scenes.dropdown.models.DropdownTimeTrackingTask
import com.alnoria.android.scenes.dropdown.models.orEmpty

class SingleSelectSubDropdownAdapter(context: Context,
                                     private val typeEApp: EAppDropdownType,
                                     private val listener: ISingleSelectDropdownAdapter
): BaseRecyclerViewAdapter<DropdownTimeTrackingTask, ISingleSelectDropdownAdapter, SingleSelectSubDownViewHolder>(
    context,
    listener = listener
), ISingleSelectDropdownAdapter {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectSubDownViewHolder {
        return SingleSelectSubDownViewHolder(inflate(R.layout.basedropdown_cell, parent), typeEApp, listener).apply {
                    setItemSelectedListener(this@SingleSelectSubDropdownAdapter)
        }
    }

    override fun onItemSelected(item: DropdownTimeTrackingTask, typeEApp: EAppDropdownType, position: Int) {

        getListItems().map {
            // Each status keeps its stored position, and only the checked flag becomes false.
            it.status = DropdownStatus(it.status.orEmpty().position, false)
        }

        // Only the first task with the tapped id is checked, at the row position passed in by the
        // holder.
        getListItems().find {it.id == item.id}?.apply {
             status = DropdownStatus(position, true)
        }
        notifyDataSetChanged()
    }
}
