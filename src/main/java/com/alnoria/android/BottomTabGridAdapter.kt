/*
 * Feeds a grid of bottom tabs from a list of SideMenuItem, inflating a fresh tab view on every
 * getView call. Each tab's icon tint and indicator color follow the item's checked state, and the
 * file scanner entry is drawn with setFontAwesome instead of an image resource. Taps go to the
 * OnMenuItemClickListener, and updateList swaps in a copy of a new list and redraws the grid.
 */
package com.alnoria.android

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.core.content.ContextCompat

import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setViewInvisibility
import com.alnoria.android.main_activity.ui.OnMenuItemClickListener
import com.alnoria.android.scenes.side_menu.models.SideMenuItem

import com.alnoria.android.databinding.BottomTabLayoutBinding

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageResource

class BottomTabGridAdapter constructor(
    private val context: Context,
    private var list: List<SideMenuItem>,
    private val clickListener: OnMenuItemClickListener
) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so a new view is inflated even when one could be reused.
        val view = LayoutInflater.from(this.context).inflate(R.layout.bottom_tab_layout, parent, false)
        val binding = BottomTabLayoutBinding.bind(view)
        val item = list[position]
        val colorId = if (item.isChecked) R.color.selectedTabIndicatorColor else R.color.colorWhite
        val color = ContextCompat.getColor(context, colorId)

        // The scanner item is matched by title, so renaming either title sends it to the image
        // branch.
        if (item.title == EAppMenuItem.FILE_SCANNER.title) {
            binding.tabIconIv.layoutParams.height = context.resources.getDimension(R.dimen.small_icon2).toInt()
            binding.tabIconIv.layoutParams.width = context.resources.getDimension(R.dimen.small_icon2).toInt()
            val codeColor = if (item.isChecked) "#008aff" else "#FFFFFF"
            binding.tabIconIv.setFontAwesome("far fa_scanner_image", codeColor, false)
        } else {
            binding.tabIconIv.imageResource = item.icon
            binding.tabIconIv.imageTintList = ColorStateList.valueOf(color)
        }

        binding.tabIndicator.backgroundColor = color
        binding.tabIndicator.setViewInvisibility(item.isChecked)

        // list is read when the tap happens, so after updateList the tap reports whatever item now
        // sits at this position.
        view.setOnClickListener { clickListener.onMenuItemClick(list[position], false) }
        return view
    }

    override fun getItem(pos: Int): Any = list[pos]
    /**
     * Every item gets id 0.
     */
    override fun getItemId(p0: Int): Long = 0
    override fun getCount(): Int = list.size

    fun updateList(list: List<SideMenuItem>) {
        // Copies the caller's list, so later changes to that list do not reach the adapter until
        // updateList is called again.
        val newList = arrayListOf<SideMenuItem>().apply {
            addAll(list)
        }
        this.list = newList
        notifyDataSetChanged()
    }
}
