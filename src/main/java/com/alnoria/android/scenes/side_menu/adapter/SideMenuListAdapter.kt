/*
 * Renders the side menu as a RecyclerView list. Each row shows an item's icon and title, colors
 * its indicator and background by the item's checked flag, and sizes text, padding, margin and
 * icon from the saved font-size setting. Clicking a row sets its checked flag and passes the item
 * to the listener. updateItems replaces the backing list and redraws every row.
 */
package com.alnoria.android.scenes.side_menu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.databinding.SideMenuCellBinding
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.side_menu.event_handlers.OnSideMenuItemListener
import com.alnoria.android.scenes.side_menu.models.SideMenuItem
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.verticalPadding

/**
 * The list passed here is the adapter's own backing store, and updateItems clears and refills it
 * in place, so the caller's ArrayList changes too.
 */
class SideMenuListAdapter(val context: Context, val list: ArrayList<SideMenuItem>, val listener: OnSideMenuItemListener) : RecyclerView.Adapter<SideMenuListAdapter.SideMenuViewHolder>() {
    class SideMenuViewHolder(binding: SideMenuCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideMenuViewHolder {
        val binding = SideMenuCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SideMenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SideMenuViewHolder, position: Int) {
        val binding = SideMenuCellBinding.bind(holder.itemView)

        val item = list[position]
        binding.sideMenuIconIv.setImageDrawable(ContextCompat.getDrawable(context, item.icon))
        binding.sideMenuTitleTxt.text = item.title
        // Both views get a color resource ID from fetchColor, and they differ from white only
        // while the item is checked.
        binding.sideMenuIndicatorIv.setBackgroundResource(fetchColor(item, true))
        binding.sideMenuParentLayout.setBackgroundResource(fetchColor(item, false))
        setFontSize(binding)
        binding.root.setOnClickListener {
            // The file scanner entry never stays selected
            item.isChecked = item.title != EAppMenuItem.FILE_SCANNER.title
            // Only the clicked item's flag is set here; other items are not unchecked and the row
            // is not redrawn, so colors change only after updateItems or another notify call.
            listener.onSideMenuItemSelected(item)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns a color resource ID for setBackgroundResource. An unchecked item gets colorWhite for
     * both views; a checked item gets selectedTabIndicatorColor when isIndicator is true and
     * selectedTabBackground otherwise.
     */
    private fun fetchColor(item: SideMenuItem, isIndicator: Boolean): Int {
        // Pick the item background color & indicator color according to its selection state
        var color = R.color.colorWhite

        if (isIndicator) {
            if (item.isChecked) {
                color = R.color.selectedTabIndicatorColor
            }
        } else {
            if (item.isChecked) {
                color = R.color.selectedTabBackground
            }
        }
        return color
    }

    /**
     * Applies one of three size presets, chosen by the stored font-size value. Each preset sets
     * the title text size, a bottom margin on the parent layout, the title's vertical padding and
     * a square icon size.
     */
    private fun setFontSize(sideMenuCellBinding: SideMenuCellBinding) {
        // A fresh params object replaces the parent layout's params, so left, top and right
        // margins are reset to zero.
        val  params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val instance: SharedPreferenceHelper = SharedPreferenceHelper("settingsPrefDBRef")
        val fontSize = instance.getInt("fontSizeRef")
        val margin: Int

        // There is no else branch: if the stored value matches none of the three presets, nothing
        // changes and a recycled row keeps its previous sizes.
        when {
            fontSize == ESettingsFontSize.SMALL.value -> {
                sideMenuCellBinding.sideMenuTitleTxt.textSizeDimen = R.dimen.subtitle_size_small
                margin = context.resources.getDimension(R.dimen.smaller_margin2_small).toInt().orDefault()
                params.setMargins(0, 0, 0, margin)
                sideMenuCellBinding.sideMenuParentLayout.layoutParams = params

                val titleTxtMargin = context.resources.getDimension(R.dimen.smaller_margin3_small).toInt().orDefault()
                sideMenuCellBinding.sideMenuTitleTxt.verticalPadding = titleTxtMargin

                // getDimension returns pixels as a Float and toInt truncates, so 47.9 becomes 47;
                // the same value sets width and height, which keeps the icon square.
                val imgWidth = context.resources.getDimension(R.dimen.side_menu_icon_size_small).toInt()
                sideMenuCellBinding.sideMenuIconIv.layoutParams.width = imgWidth
                sideMenuCellBinding.sideMenuIconIv.layoutParams.height = imgWidth
            }
            fontSize == ESettingsFontSize.Medium.value -> {
                sideMenuCellBinding.sideMenuTitleTxt.textSizeDimen = R.dimen.subtitle_size
                margin = context.resources.getDimension(R.dimen.smaller_margin2).toInt().orDefault()
                params.setMargins(0, 0, 0, margin)
                sideMenuCellBinding.sideMenuParentLayout.layoutParams = params
                val titleTxtMargin = context.resources.getDimension(R.dimen.smaller_margin3).toInt().orDefault()
                sideMenuCellBinding.sideMenuTitleTxt.verticalPadding = titleTxtMargin

                val imgWidth = context.resources.getDimension(R.dimen.side_menu_icon_size).toInt()
                sideMenuCellBinding.sideMenuIconIv.layoutParams.width = imgWidth
                sideMenuCellBinding.sideMenuIconIv.layoutParams.height = imgWidth

            } fontSize == ESettingsFontSize.LARGE.value -> {
            sideMenuCellBinding.sideMenuTitleTxt.textSizeDimen = R.dimen.subtitle_size_large
            margin = context.resources.getDimension(R.dimen.smaller_margin_large).toInt().orDefault()
            params.setMargins(0, 0, 0, margin)
            sideMenuCellBinding.sideMenuParentLayout.layoutParams = params

            val titleTxtMargin = context.resources.getDimension(R.dimen.smaller_margin3_large).toInt().orDefault()
            sideMenuCellBinding.sideMenuTitleTxt.verticalPadding = titleTxtMargin

            val imgWidth = context.resources.getDimension(R.dimen.side_menu_icon_size_large).toInt()
            sideMenuCellBinding.sideMenuIconIv.layoutParams.width = imgWidth
            sideMenuCellBinding.sideMenuIconIv.layoutParams.height = imgWidth
            }
        }
    }

    /**
     * Copying before clear() matters when the caller passes this adapter's own list, because
     * clearing first would empty the source and leave the menu blank.
     */
    fun updateItems(list: ArrayList<SideMenuItem>) {
        val updatedList = ArrayList<SideMenuItem>()
        updatedList.addAll(list)

        this.list.clear()
        this.list.addAll(updatedList)
        notifyDataSetChanged()
    }
}
