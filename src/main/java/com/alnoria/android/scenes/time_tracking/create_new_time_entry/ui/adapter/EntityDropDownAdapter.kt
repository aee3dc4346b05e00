/*
 * Shows a flat list of entities as radio-button rows, allowing one selection at a time within the
 * list it holds. A tap clears every flag in the list, marks the tapped model, redraws all rows and
 * then reports the model to whichever of the two optional listeners were supplied, passing
 * isFromSearch to the DropDownClickListener. Selection lives in each model's isSelected field, so
 * it persists across rebinds and list replacements.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.databinding.DropDownCellBinding
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setTextColor
import com.alnoria.android.helpers.extensions.setViewMargin3IconHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityDropDownModel
import com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui.DropDownClickListener
import com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui.TaskDropDownClickListener

class EntityDropDownAdapter(
    private val context: Context,
    private var list: ArrayList<EntityDropDownModel>,
    private val clickListener: DropDownClickListener? = null,
    private val taskCollapsibleAdapter: TaskDropDownClickListener? = null,
    private val isFromSearch: Boolean = false
) : RecyclerView.Adapter<EntityDropDownAdapter.EntityVH>() {
    class EntityVH(binding: DropDownCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntityVH {
        val binding = DropDownCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EntityVH(binding)
    }

    override fun onBindViewHolder(holder: EntityVH, position: Int) {
        val binding = DropDownCellBinding.bind(holder.itemView)
        val model = list[position]
        val iconId: Int = if(model.isSelected) R.drawable.ic_radio_on_24 else R.drawable.ic_radio_off_24
        binding.dropDownSelectionIcon.setImageDrawable(ContextCompat.getDrawable(context, iconId))
        binding.dropDownSelectionTitle.text = model.name
        binding.dropDownSelectionTitle.setTextColor(model.colorReference)
        setFontSize(binding)

        // The separator is hidden only on the last row: with three items, rows 0 and 1 show it and
        // row 2 does not.
        binding.separatorView.cellSeparator.setViewVisibility(position != (list.size-1))

        holder.itemView.setOnClickListener {
            // Single selection: clear every item before selecting the tapped one
            list.map { it.isSelected = false }
            model.isSelected = true
            // All rows are redrawn so the previously selected row's radio icon switches off.
            notifyDataSetChanged()
            // Listeners run after the flags change, so they see the tapped model already selected;
            // a null listener is skipped.
            clickListener?.onDropDownClick(model, isFromSearch)
              taskCollapsibleAdapter?.onTaskListTaskClicked(model)
        }

    }

    private fun setFontSize(binding: DropDownCellBinding) {
        binding.dropDownSelectionTitle.setDetailsFontSize()
        binding.dropDownSelectionIcon.setViewMargin3IconHeight()
    }

    override fun getItemCount(): Int {
        return list.size
    }

        /**
         * The list is adopted by reference, so selection changes write into the caller's model
         * objects.
         */
        fun updateList(updatedList: ArrayList<EntityDropDownModel>) {
            list = updatedList
            notifyDataSetChanged()
        }
}
