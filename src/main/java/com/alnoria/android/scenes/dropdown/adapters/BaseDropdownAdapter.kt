/*
 * Shows a list of Dropdown items in a RecyclerView, one cell per item. Each bind fills in the
 * title, the optional group header, the separator and the checkbox from the item. A row tap
 * rewrites every item's status, redraws all rows and then tells the IDropdownGesture listener.
 * After a tap, only the tapped item is checked. The adapter works on the list it was given, so
 * both updateItems and taps change that same list.
 */
package com.alnoria.android.scenes.dropdown.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.BasedropdownCellBinding
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setViewMarginMediumWidth
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.dropdown.models.Dropdown
import com.alnoria.android.scenes.dropdown.models.DropdownStatus
import com.alnoria.android.scenes.dropdown.views.IDropdownGesture

class BaseDropdownAdapter(val context: Context,
                          val list: ArrayList<Dropdown>,
                          val listener: IDropdownGesture,
                          val isGrouped: Boolean = false):
    RecyclerView.Adapter<BaseDropdownAdapter.BaseDropDownViewHolder>() {

    class BaseDropDownViewHolder(binding: BasedropdownCellBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDropDownViewHolder {
        BasedropdownCellBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            return BaseDropDownViewHolder(this)
        }
    }

    override fun onBindViewHolder(holder: BaseDropDownViewHolder, position: Int) {
        BasedropdownCellBinding.bind(holder.itemView).apply {

            list[position].let { dropdown ->
                dropdownGroupTitle.setViewVisibility((isGrouped && dropdown.title?.isNotEmpty().orDefault()))

                // With three items, rows 0 and 1 show the separator and row 2, the last one, does
                // not.
                separatorView.cellSeparator.setViewVisibility(position != list.size - 1 )

                setFontSize(this@apply)

                this@apply.dropdownGroupTitle.text = dropdown.title
                baseDropdownTitle.text = dropdown.value
                // The checkbox shows only when the item's status is checked.
                baseDropdownCheckbox.setViewVisibility(dropdown.status?.isChecked.orDefault())

                root.setOnClickListener {
                    // The row position is captured at bind time. Other items' statuses are
                    // cleared so only this item is selected.
                    list.forEach { if (it !== dropdown) it.status = null }
                    dropdown.status = DropdownStatus(position, true)
                    // The whole list is refreshed because clearing the other statuses can change
                    // any row's checkbox, not just this one.
                    notifyDataSetChanged()
                    // This is called last, so the listener already sees the new statuses.
                    listener.onDropdownItemSelected(dropdown)
                }
            }
        }
    }

    private fun setFontSize(binding: BasedropdownCellBinding) = binding.apply {
        baseDropdownTitle.setDetailsFontSize()
        baseDropdownCheckbox.setViewMarginMediumWidth()
    }

    override fun getItemCount(): Int = list.count()

    /**
     * The incoming items are copied before this.list is cleared, so passing the adapter's own list
     * back in keeps its items instead of emptying it.
     */
    fun updateItems(list: ArrayList<Dropdown>) {
        val tempList = ArrayList<Dropdown>()
        tempList.addAll(list)
        this.list.clear()
        this.list.addAll(tempList)
        this.notifyDataSetChanged()
    }
}
