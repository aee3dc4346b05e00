/*
 * Renders task groups, each row holding an optional parent header and an entity title above a
 * nested task list that a fresh EntityDropDownAdapter fills on every bind. Task taps go through
 * that nested adapter to the shared DropDownClickListener along with isFromSearch. When
 * isGroupedList is true, a group's nested list shows only while its model's isExpanded flag is
 * set, and tapping the header flips that flag and rebinds every row. Otherwise every nested list
 * is shown. updateData swaps the whole group list.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.DropDownCategoryCellBinding
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setTextColor
import com.alnoria.android.helpers.extensions.setViewMargin3IconHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TaskDropDownModel
import com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui.DropDownClickListener

class EntityCollapsibleAdapter(
    val context: Context,
    var groupedList: ArrayList<TaskDropDownModel>,
    private val clickListener: DropDownClickListener,
    var isGroupedList: Boolean,
    var isFromSearch: Boolean = false
) : RecyclerView.Adapter<EntityCollapsibleAdapter.EntityCollapsibleViewHolder>() {
    class EntityCollapsibleViewHolder(binding: DropDownCategoryCellBinding) : RecyclerView.ViewHolder(binding.root) 

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntityCollapsibleViewHolder {
        val binding = DropDownCategoryCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EntityCollapsibleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EntityCollapsibleViewHolder, position: Int) {
        val binding = DropDownCategoryCellBinding.bind(holder.itemView)
        val model = this.groupedList[position]

        setFontSize(binding)
        // The parent header needs a non-blank parent title longer than one character, so a parent
        // title such as "A" leaves it hidden.
        binding.parentEntityTitleHeaderLayout.setViewVisibility(
            model.parentTitle.isNotStringNullAndBlank()
                    && ((model.parentTitle?.length).orDefault() > 1)
        )

        binding.parentInfoTitle.text = model.parentTitle
        binding.parentTaskListIcon.setViewVisibility(false)

        val parentTitle = model.parentTitle?.trim()
        val title = model.title?.trim()

        // The entity title is hidden when it repeats the parent title
        val infoTitle = if (parentTitle.equals(title, true)) "" else model.title
        // Both titles are trimmed and compared ignoring case, so parent "Design " and title
        // "design" give an empty infoTitle; two null titles also count as equal.
        binding.infoTitle.text = infoTitle
        binding.infoTitle.setViewVisibility(model.title.isNotStringNullAndBlank())

        binding.parentInfoTitle.setTextColor(model.colorReference)
        binding.taskListIcon.setViewVisibility(false)
        binding.infoTitle.setTextColor(model.entityParentColor)
        binding.infoTitle.alpha = 1f

        binding.parentTaskListIcon.setViewVisibility(model.icon != null)
        binding.parentTaskListIcon.setFontAwesome(model.icon, "#212121", false) { }

        // A new nested adapter is built on every bind and given the model's own task list, so the
        // selection flags it sets stay on the task models and survive rebinds.
        val adapter = EntityDropDownAdapter(
            context,
            arrayListOf(),
            clickListener,
            isFromSearch = isFromSearch
        )

        binding.subCategoryRV.setRV(adapter)
        if (model.tasks.isNotEmpty()) adapter.updateList(model.tasks)

        // The entity header follows infoTitle, so a title that repeats the parent hides the
        // header, and with it the tap target for expanding.
        binding.entityTitleHeaderLayout.setViewVisibility(infoTitle.isNotStringNullAndBlank())
        binding.dropDownArrow.setViewVisibility(model.tasks.isNotEmpty())
        binding.subCategoryRV.setViewVisibility(model.tasks.isNotEmpty())

        if (isGroupedList) {
            // Expansion is read from the model rather than the holder, so it stays with the group
            // when views are recycled.
            val isExpand = model.isExpanded.orDefault()
            binding.subCategoryRV.setViewVisibility(isExpand)

            // Tapping the header toggles the expanded state of the group
            binding.entityTitleHeaderLayout.setOnClickListener {
                // isGroupedList is a var and is read again at tap time, so the branch taken
                // depends on its value when clicked.
                if (isGroupedList) {
                    model.isExpanded = !model.isExpanded.orDefault()
                    // Rebinding every row redraws this group in its new state and also rebuilds
                    // every other group's nested adapter.
                    notifyDataSetChanged()
                } else {
                    val params: ViewGroup.LayoutParams = binding.subCategoryRV.layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.entityTitleHeaderLayout.setOnClickListener(null)
                }
            }
        } else {
            // In flat mode the nested list is shown at wrap-content height, overriding the
            // task-count visibility set above, and the header drops any listener left by an
            // earlier grouped bind of this recycled view.
            val params: ViewGroup.LayoutParams = binding.subCategoryRV.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.subCategoryRV.setViewVisibility(true)
            binding.entityTitleHeaderLayout.setOnClickListener(null)
        }
    }

    private fun setFontSize(binding: DropDownCategoryCellBinding) {
        binding.infoTitle.setDetailsFontSize()
        binding.parentInfoTitle.setDetailsFontSize()
        binding.taskListIcon.setViewMargin3IconHeight()
        binding.parentTaskListIcon.setViewMargin3IconHeight()
    }

    /**
     * The new list is adopted by reference, not copied, and every row is rebound.
     */
    fun updateData(updatedList: ArrayList<TaskDropDownModel>) {
        groupedList = updatedList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return groupedList.size
    }
}
