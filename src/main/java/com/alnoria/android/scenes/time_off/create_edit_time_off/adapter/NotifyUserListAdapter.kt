/*
 * Lists users in a RecyclerView from a map of ModelKey to user, and highlights each row that is
 * checked. A row's key and user are both found by walking the map's iteration order to the row's
 * position. Tapping a row flips that key's isChecked flag in place, redraws every row, and passes
 * the whole map to the fragment through onNotifyUserListChange. updateList swaps in a new map, so
 * later taps change the keys of the map the caller supplied.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.R
import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.isStringBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setHeaderIconSize
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.CreateEditTimeOffFragment

class NotifyUserListAdapter(
    val activity: CreateEditTimeOffFragment?,
    val context: Context,
    var list: MutableMap<ModelKey, NotifyUserModel?> = mutableMapOf()
) :
    RecyclerView.Adapter<NotifyUserListAdapter.NotifyUserViewHolder>() {

    private var myActivity: CreateEditTimeOffFragment? = activity

    class NotifyUserViewHolder(binding: CommonCellBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotifyUserViewHolder {
        val binding: CommonCellBinding =
            CommonCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotifyUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotifyUserViewHolder, position: Int) {
        // The holder does not keep its binding, so each bind wraps itemView again.
        val binding = CommonCellBinding.bind(holder.itemView)
        // elementAt walks the map up to the position, and the key and value at the same position
        // belong together.
        val model = list.values.elementAt(position)
        val isChecked = list.keys.elementAt(position).isChecked
        var bgColor = if (isChecked) R.color.selectedTabBackground else R.color.colorWhite

        binding.apply {
            cellHeader1.setViewVisibility(true)
            cellDetails1.setViewVisibility(false)
            headerIcon.setViewVisibility(true)
            // The separator is hidden only on the last row; with three users it shows under rows 0
            // and 1.
            cellSeparator.setViewVisibility(position != list.size - 1)
            cellHeader1.text = model?.name.orDefault()
            cellParentLayout.background = ContextCompat.getDrawable(context, bgColor)
            if (!model?.name?.isStringBlank()!!) {
                cellHeader1.text = model.name
                cellDetails1.text = model.name
            }
            // The non-null check above smart-casts model, so model can be used here without a safe
            // call.
            UIHelper().setGlideImage(context, model.imageUrl, headerIcon, false)
            cellParentLayout.setOnClickListener { v ->
                // Toggle the checked state of the tapped user
                for (i in 0 until list.keys.size) {
                    // Only the tapped row's key is changed, and notifyDataSetChanged rebinds every
                    // row from the new flags.
                    if (i == position) {
                        list.keys.elementAt(position).isChecked = !isChecked
                        bgColor = (if (isChecked) R.color.selectedTabBackground else R.color.colorWhite)
                        v.background = ContextCompat.getDrawable(context, bgColor)
                        notifyDataSetChanged()
                    }
                }
                // The fragment receives the entire map, with all entries, not only the one that
                // changed.
                updateUserList(list)
            }
        }

        setFontSize(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(userList: MutableMap<ModelKey, NotifyUserModel?>) {
        list = userList
        notifyDataSetChanged()
    }

    private fun updateUserList(userList: MutableMap<ModelKey, NotifyUserModel?>) {
        myActivity?.onNotifyUserListChange(userList)
    }

    override fun getItemCount(): Int {
        // Both branches give list.size.
        return if (list.isEmpty()) 0 else list.size
    }

    private fun setFontSize(view: CommonCellBinding) {
        view.apply {
            cellHeader1.setHeaderFontSize()
            cellDetails1.setDetailsFontSize()
            headerIcon.setHeaderIconSize()
            cellParentLayout.setViewHeight()
        }
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
