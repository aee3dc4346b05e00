/*
 * Shows task categories in a RecyclerView, where each row has an optional parent header, a
 * category header with its active task count and a nested list of tasks. The nested list is built
 * by a fresh EntityDropDownAdapter on every bind. Expand and collapse state lives on the
 * TaskDropDownModel objects themselves (isExpanded, isParentExpanded). Header clicks flip that
 * state and call notifyDataSetChanged, so every row is rebound from the models. When isGroupedList
 * is false, the task lists stay open and header clicks are cleared.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.databinding.DropDownCategoryCellBinding
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setViewMargin3IconHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityDropDownModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TaskDropDownModel
import com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui.TaskDropDownClickListener

class TaskCollapsibleAdapter(
    val context: Context,
    var groupedList: ArrayList<TaskDropDownModel>,
    private val clickListener: TaskDropDownClickListener,
    var isGroupedList: Boolean,
    var isFromSearch: Boolean = false,
) :
    RecyclerView.Adapter<TaskCollapsibleAdapter.TaskCollapsibleViewHolder>() {
    class TaskCollapsibleViewHolder(binding: DropDownCategoryCellBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskCollapsibleViewHolder {
        val binding = DropDownCategoryCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TaskCollapsibleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskCollapsibleViewHolder, position: Int) {
        // The ViewHolder does not keep its binding as a property, so the views are looked up again
        // from itemView on each bind.
        val binding = DropDownCategoryCellBinding.bind(holder.itemView)
        val model = groupedList[position]
        setFontSize(binding)
        // The parent header needs a title longer than one character, so "A" hides it, while the
        // parent block further down checks only that the title is not blank.
        binding.parentEntityTitleHeaderLayout.setViewVisibility(model.parentTitle.isNotStringNullAndBlank() && model.parentTitle?.length.orDefault() > 1)
        binding.parentInfoTitle.text = model.parentTitle
        // An activeTaskCount of 3 gives "Design (3)". A count of 0 or null gives "Design " with a
        // trailing space.
        val countStr = if (model.activeTaskCount.orDefault() > 0) "(${model.activeTaskCount})" else ""
        val titleWithCount = "${model.title} $countStr"
        binding.infoTitle.text = titleWithCount
        binding.infoTitle.setViewVisibility(model.title.isNotStringNullAndBlank())
        binding.taskListIcon.setViewVisibility(model.icon != null)
        binding.taskListIcon.setFontAwesome(model.icon, "#212121", false) {}
        // Each bind makes a fresh, empty child adapter and loads the category's tasks into it, in
        // grouped and flat mode alike.
        val subTasksList = ArrayList<EntityDropDownModel>()
        // The same clickListener is passed down, so task taps inside the nested list reach the
        // listener that owns this adapter.
        val adapter = EntityDropDownAdapter(context, subTasksList, null, clickListener, isFromSearch)
        binding.subCategoryRV.setRV(adapter)
        adapter.updateList(model.tasks)
        binding.entityTitleHeaderLayout.setViewVisibility(model.title.isNotStringNullAndBlank())
        binding.dropDownArrow.setViewVisibility(model.activeTaskCount.orDefault() > 0)
        // This is only the default visibility; the grouped and parent branches below may override
        // it.
        binding.subCategoryRV.setViewVisibility(!model.tasks.isNullOrEmpty())

        // In grouped mode, the task list is shown only while the model's isExpanded is true.
        if (isGroupedList) {
            binding.subCategoryRV.setViewVisibility(model.isExpanded.orDefault())
            binding.entityTitleHeaderLayout.setOnClickListener {
                // Active tasks exist but are not loaded yet: let the listener handle the category
                if (model.activeTaskCount.orDefault() > 0 && model.tasks.isNullOrEmpty()) {
                    clickListener.onTaskClicked(model)
                } else {
                    // isGroupedList is a var read at click time, not at bind time, so this else
                    // branch runs only if the flag was set to false after the row was bound.
                    if (isGroupedList) {
                        model.isExpanded = !model.isExpanded.orDefault()
                        // This rebinds every row, which also rebuilds every nested adapter at the
                        // line creating EntityDropDownAdapter.
                        notifyDataSetChanged()
                    } else {
                        binding.subCategoryRV.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.entityTitleHeaderLayout.setOnClickListener(null)
                    }
                }
            }
        } else {
            // Views are recycled, so a row last bound in grouped mode must have its height,
            // visibility and click listener reset here.
            binding.subCategoryRV.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.subCategoryRV.setViewVisibility(true)
            binding.entityTitleHeaderLayout.setOnClickListener(null)
        }
        // This block runs after the category logic, so in grouped mode isParentExpanded has the
        // last word. With isExpanded true and isParentExpanded false, both the category header and
        // its tasks are hidden.
        if (model.parentTitle.isNotStringNullAndBlank()) {
            if (isGroupedList) {
                binding.subCategoryRV.setViewVisibility(model.isParentExpanded.orDefault())
                binding.entityTitleHeaderLayout.setViewVisibility(model.isParentExpanded.orDefault())
                binding.parentEntityTitleHeaderLayout.setOnClickListener {
                    if (isGroupedList) {
                        model.isParentExpanded = !model.isParentExpanded.orDefault()
                        notifyDataSetChanged()
                    } else {
                        binding.subCategoryRV.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.entityTitleHeaderLayout.setOnClickListener(null)
                    }
                }
            } else {
                binding.subCategoryRV.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.subCategoryRV.setViewVisibility(true)
                binding.entityTitleHeaderLayout.setOnClickListener(null)
            }
        }
    }

    /**
     * This runs on every bind and applies the shared text size and icon margin helpers to both
     * headers.
     */
    private fun setFontSize(binding: DropDownCategoryCellBinding) {
        binding.infoTitle.setDetailsFontSize()
        binding.parentInfoTitle.setDetailsFontSize()
        binding.taskListIcon.setViewMargin3IconHeight()
        binding.parentTaskListIcon.setViewMargin3IconHeight()
    }

    /**
     * The passed list is stored as given, and the whole list is redrawn.
     */
    fun updateData(updatedList: ArrayList<TaskDropDownModel>) {
        groupedList = updatedList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return groupedList.size
    }
}
