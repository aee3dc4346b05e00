/*
 * Shows the users to be notified as a row of at most nine slots in a RecyclerView. The first eight
 * positions hold avatar icons, and the ninth holds a "+N" count of the users not shown. The item
 * count, the view type and the count text all derive from the fixed size of nine, so changing it
 * shifts all three together. On every bind, both kinds of cell resize themselves from the font
 * size stored in shared preferences. updateList swaps in a whole new list and redraws every slot.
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
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel
import org.jetbrains.anko.setTextSizeDimen

/**
 * onBindViewHolder indexes notifyList directly by position. updateList replaces the list and
 * triggers a full redraw.
 */
class NotifyUserListAdapter(val context: Context, var notifyList : ArrayList<NotifyUserModel>) : RecyclerView.Adapter<NotifyUserListAdapter.IconsViewHolder>() {

    private val ICON_VIEW = 1
    private val COUNT_VIEW = 2
    /**
     * This is the maximum number of slots shown. The last slot is the count, so at most size - 1 =
     * 8 icons appear.
     */
    private val size = 9

    /**
     * One holder class serves both layouts. Only the binding that matches the constructor used is
     * non-null, and the other stays null.
     */
    class IconsViewHolder : RecyclerView.ViewHolder {
        var iconBinding : LayoutIconsBinding? = null
        var countBinding : LayoutCountViewBinding? = null
        constructor(binding: LayoutIconsBinding) : super(binding.root) {
            this.iconBinding = binding
        }
        constructor(binding: LayoutCountViewBinding) : super(binding.root) {
            this.countBinding = binding
        }
    }

    /**
     * viewType comes from getItemViewType. Any value other than ICON_VIEW inflates the count
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconsViewHolder {
        if(viewType == ICON_VIEW) {
            val iconViewBinding = LayoutIconsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return IconsViewHolder(iconViewBinding)
        } else {
            val countViewBinding = LayoutCountViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return IconsViewHolder(countViewBinding)
        }
    }

    /**
     * Caps the row at size: 5 users give 5 slots, and 20 users give 9.
     */
    override fun getItemCount(): Int {
        return when {
            notifyList.size < size -> notifyList.size
            else -> size
        }
    }

    // The last of the visible slots shows the number of remaining users instead of an icon
    override fun getItemViewType(position: Int): Int {
        // With fewer than nine users no position reaches 8, so every slot is an icon. The count
        // slot appears only when the list has nine or more entries.
        return when {
            position < (size - 1) -> ICON_VIEW
            else -> COUNT_VIEW
        }
    }

    override fun onBindViewHolder(holder: IconsViewHolder, position: Int) {
        when(getItemViewType(position)) {
            ICON_VIEW -> {
                // Binds the item view directly instead of reading holder.iconBinding. Both wrap
                // the same inflated views.
                val iconBinding = LayoutIconsBinding.bind(holder.itemView)
                when {
                    // A user without an imageUrl gets the call with a null URL and without the
                    // trailing false argument.
                    notifyList.size > 0 && notifyList[position].imageUrl != null -> {
                        UIHelper().setGlideImage(context, notifyList[position].imageUrl, iconBinding.employeeEvalIcon, false)
                    }
                    else -> {
                        UIHelper().setGlideImage(context, null, iconBinding.employeeEvalIcon)
                    }
                }
                setFontSizeForIcon(iconBinding)
            }
            COUNT_VIEW -> {
                val countBinding = LayoutCountViewBinding.bind(holder.itemView)
                // Counts the users hidden behind the icons. For example, 12 users fill 8 icons and
                // show "+4", while exactly 9 users show "+1" in place of a ninth icon.
                val count = when {
                    notifyList.size < size -> {
                        notifyList.size
                    }
                    else -> {
                        notifyList.size  - (size - 1)
                    }
                }
                with(countBinding) {
                    countText.text = "+" + count
                    setFontSizeForCountText(this)
                }
            }
            else -> {}
        }
    }

    private fun setFontSizeForCountText(view: LayoutCountViewBinding) {
        // The preference is read on every bind. A value that matches none of the three
        // ESettingsFontSize entries leaves the text size and view dimensions unchanged.
        val fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
        when {
            fontSize == ESettingsFontSize.SMALL.value -> {
                with(view.countText) {
                    setTextSizeDimen(R.dimen.app_header_textSize_small_small)
                    // The count view is sized square from the same icon dimension used for that
                    // font level, so it matches the icons beside it.
                    val size = this@NotifyUserListAdapter.context.resources?.getDimension(R.dimen.small_icon_small)?.toInt().orDefault()
                    this.layoutParams.height = size
                    this.layoutParams.width = size
                }
            }
            fontSize == ESettingsFontSize.Medium.value -> {
                with(view.countText) {
                    setTextSizeDimen(R.dimen.app_header_textSize_small)
                    val size = this@NotifyUserListAdapter.context.resources?.getDimension(R.dimen.small_icon)?.toInt().orDefault()
                    this.layoutParams.height = size
                    this.layoutParams.width = size
                }
            }
            fontSize == ESettingsFontSize.LARGE.value -> {
                with(view.countText) {
                    setTextSizeDimen(R.dimen.app_header_textSize_small_large)
                    val size = this@NotifyUserListAdapter.context.resources?.getDimension(R.dimen.small_icon_large)?.toInt().orDefault()
                    this.layoutParams.height = size
                    this.layoutParams.width = size
                }
            }
            else -> {
            }
        }
    }

    /**
     * Works like setFontSizeForCountText but only sizes the icon view square. The text size is not
     * touched.
     */
    private fun setFontSizeForIcon(view: LayoutIconsBinding) {
        val fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
        when {
            fontSize == ESettingsFontSize.SMALL.value -> {
                with(view) {
                    // context here resolves to the adapter's constructor context.
                    val size = context.resources?.getDimension(R.dimen.small_icon_small)?.toInt().orDefault()
                    this.employeeEvalIcon.layoutParams.height = size
                    this.employeeEvalIcon.layoutParams.width = size
                }
            }
            fontSize == ESettingsFontSize.Medium.value -> {
                with(view) {
                    val size = context.resources?.getDimension(R.dimen.small_icon)?.toInt().orDefault()
                    this.employeeEvalIcon.layoutParams.height = size
                    this.employeeEvalIcon.layoutParams.width = size
                }
            }
            fontSize == ESettingsFontSize.LARGE.value -> {
                with(view) {
                    val size = context.resources?.getDimension(R.dimen.small_icon_large)?.toInt().orDefault()
                    this.employeeEvalIcon.layoutParams.height = size
                    this.employeeEvalIcon.layoutParams.width = size
                }
            }
            else -> {
            }
        }
    }

    /**
     * Replaces the list reference. notifyDataSetChanged then rebinds every slot, including the
     * recomputed count.
     */
    fun updateList(userList: ArrayList<NotifyUserModel>) {
        notifyList = userList
        notifyDataSetChanged()
    }

    /**
     * Ids are the positions themselves, so an id identifies a slot, not a user.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
