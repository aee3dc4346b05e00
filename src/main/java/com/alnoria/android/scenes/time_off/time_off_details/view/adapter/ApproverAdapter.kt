/*
 * Shows approver avatars in a RecyclerView strip capped at nine slots. The first eight positions
 * load each approver's fileUrl image, and the ninth becomes a "+N" counter. getItemViewType
 * decides which binding onCreateViewHolder inflates and which branch onBindViewHolder takes. Both
 * kinds of slot are sized from the font-size setting, which is read from shared preferences again
 * on every bind.
 */
package com.alnoria.android.scenes.time_off.time_off_details.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.R
import com.alnoria.android.databinding.LayoutCountViewBinding
import com.alnoria.android.databinding.LayoutIconsBinding
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.time_off.time_off_details.model.TimeOffApproverItem

import org.jetbrains.anko.setTextSizeDimen

class ApproverAdapter(
    val context: Context,
    var list: ArrayList<TimeOffApproverItem>
) : RecyclerView.Adapter<ApproverAdapter.IconsViewHolder>() {
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val ICON_VIEW = 1
    private val COUNT_VIEW = 2
    /**
     * Maximum number of slots; the last slot (index size - 1) is kept for the overflow counter.
     */
    private val size = 9
    /**
     * Holds exactly one of the two bindings, depending on which constructor built it; the other
     * stays null.
     */
    class IconsViewHolder : RecyclerView.ViewHolder {
        var iconBinding: LayoutIconsBinding? = null
        var countBinding: LayoutCountViewBinding? = null

        constructor(binding: LayoutIconsBinding) : super(binding.root) {
            iconBinding = binding
        }

        constructor(binding: LayoutCountViewBinding) : super(binding.root) {
            countBinding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconsViewHolder {
        if (viewType == ICON_VIEW) {
            val binding = LayoutIconsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return IconsViewHolder(binding)
        } else {
            val binding = LayoutCountViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return IconsViewHolder(binding)
        }
    }
    /**
     * Caps the count at size, so a list of 5 shows 5 slots and a list of 20 shows 9; an empty list
     * shows nothing.
     */
    override fun getItemCount(): Int {
        return if (list.size < size) list.size else size
    }

    /**
     * getItemCount never exceeds 9, so only position 8 can get COUNT_VIEW, and only when the list
     * holds at least 9 approvers.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < size - 1) ICON_VIEW
        else COUNT_VIEW
    }

    /**
     * Rebinds from holder.itemView rather than using the binding stored in the holder; the view
     * type is recomputed from position, so it matches what onCreateViewHolder inflated.
     */
    override fun onBindViewHolder(holder: IconsViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == ICON_VIEW) {
            val binding = LayoutIconsBinding.bind(holder.itemView)
            UIHelper().setGlideImage(
                context,
                list[position].fileUrl,
                binding.employeeEvalIcon,
                false
            )
            setFontSizeForIcon(binding)
        } else if (viewType == COUNT_VIEW) {
            // the last slot shows how many approvers are not displayed as icons
            val i = if (list.size < size) list.size else list.size - (size - 1)
            val binding = LayoutCountViewBinding.bind(holder.itemView)
            binding.countText.text = "+$i"
            setFontSizeForCountText(binding)
        }
    }
    /**
     * Reads the font-size index from the settingsPrefDBRef preferences and chooses the counter's
     * text size and dimensions; an index that matches no ESettingsFontSize entry leaves the
     * inflated size unchanged.
     */
    private fun setFontSizeForCountText(view: LayoutCountViewBinding) {
        val helper = SharedPreferenceHelper("settingsPrefDBRef")
        val index: Int = helper.getInt("fontSizeRef")
        if (index == ESettingsFontSize.SMALL.value) {
            view.countText.setTextSizeDimen(R.dimen.app_header_textSize_small_small)
            // Height and width use the same dimension, so the counter stays square; orDefault
            // covers null resources.
            view.countText.layoutParams.height = context.resources?.getDimension(R.dimen.small_icon_small)?.toInt().orDefault()
            view.countText.layoutParams.width = context.resources?.getDimension(R.dimen.small_icon_small)?.toInt().orDefault()
        }else if (index == ESettingsFontSize.Medium.value) {
            view.countText.setTextSizeDimen(R.dimen.app_header_textSize_small)
            view.countText.layoutParams.height = context.resources?.getDimension(R.dimen.small_icon)?.toInt().orDefault()
            view.countText.layoutParams.width = context.resources?.getDimension(R.dimen.small_icon)?.toInt().orDefault()
        }else if (index == ESettingsFontSize.LARGE.value) {
            view.countText.setTextSizeDimen(R.dimen.app_header_textSize_small_large)
            view.countText.layoutParams.height = context.resources?.getDimension(R.dimen.small_icon_large)?.toInt().orDefault()
            view.countText.layoutParams.width = context.resources?.getDimension(R.dimen.small_icon_large)?.toInt().orDefault()
        }
    }
    /**
     * Same preference lookup as setFontSizeForCountText, but this resizes only the icon and keeps
     * it square at the matching dimension.
     */
    private fun setFontSizeForIcon(view: LayoutIconsBinding) {
        val helper = SharedPreferenceHelper("settingsPrefDBRef")
        val index: Int = helper.getInt("fontSizeRef")
        if (index == ESettingsFontSize.SMALL.value) {
            view.employeeEvalIcon.layoutParams.height = context.resources?.getDimension(R.dimen.small_icon_small)?.toInt().orDefault()
            view.employeeEvalIcon.layoutParams.width = context.resources?.getDimension(R.dimen.small_icon_small)?.toInt().orDefault()
        }else if (index == ESettingsFontSize.Medium.value) {
            view.employeeEvalIcon.layoutParams.height = context.resources?.getDimension(R.dimen.small_icon)?.toInt().orDefault()
            view.employeeEvalIcon.layoutParams.width = context.resources?.getDimension(R.dimen.small_icon)?.toInt().orDefault()
        }else if (index == ESettingsFontSize.LARGE.value) {
            view.employeeEvalIcon.layoutParams.height = context.resources?.getDimension(R.dimen.small_icon_large)?.toInt().orDefault()
            view.employeeEvalIcon.layoutParams.width = context.resources?.getDimension(R.dimen.small_icon_large)?.toInt().orDefault()
        }
    }
    /**
     * Ids follow slot position rather than the approver, so an id refers to whichever approver
     * currently sits at that position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
