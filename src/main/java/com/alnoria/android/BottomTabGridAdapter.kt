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

import kotlinx.android.synthetic.main.bottom_tab_layout.view.*

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageResource

/**
 * Grid adapter for the bottom tabs: each cell shows one SideMenuItem's icon and an indicator
 * strip, and reports taps to clickListener.
 */
class BottomTabGridAdapter constructor(
    private val context: Context,
    private var list: List<SideMenuItem>,
    private val clickListener: OnMenuItemClickListener
) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(this.context).inflate(R.layout.bottom_tab_layout, parent, false)
        val item = list[position]
        // The checked tab uses the selected colour and all others white; one colour drives both
        // icon tint and indicator.
        val colorId = if (item.isChecked) R.color.selectedTabIndicatorColor else R.color.colorWhite
        val color = ContextCompat.getColor(context, colorId)

        // The file scanner tab draws a Font Awesome glyph instead of a drawable, so it gets a
        // fixed size and a hex colour string rather than a tint.
        if (item.title == EAppMenuItem.FILE_SCANNER.title) {
            view.tab_icon_iv.layoutParams.height = context.resources.getDimension(R.dimen.small_icon2).toInt()
            view.tab_icon_iv.layoutParams.width = context.resources.getDimension(R.dimen.small_icon2).toInt()
            val codeColor = if (item.isChecked) "#008aff" else "#FFFFFF"
            view.tab_icon_iv.setFontAwesome("far fa_scanner_image", codeColor, false)
        } else {
            view.tab_icon_iv.imageResource = item.icon
            view.tab_icon_iv.imageTintList = ColorStateList.valueOf(color)
        }

        view.tab_indicator.backgroundColor = color
        view.tab_indicator.setViewInvisibility(item.isChecked)

        view.setOnClickListener { clickListener.onMenuItemClick(list[position], false) }
        return view
    }

    override fun getItem(pos: Int): Any = list[pos]
    override fun getItemId(p0: Int): Long = 0
    override fun getCount(): Int = list.size

    fun updateList(list: List<SideMenuItem>) {
        // Copies the caller's list so later changes to it cannot alter the adapter's data without
        // notifyDataSetChanged.
        val newList = arrayListOf<SideMenuItem>().apply {
            addAll(list)
        }
        this.list = newList
        notifyDataSetChanged()
    }
}
