/*
 * Shows tag strings in a RecyclerView, one row per string with its text and a cancel icon. Tapping
 * a row's icon passes that row's string to the listener. updateList swaps the whole backing list
 * and redraws every row.
 */
package com.alnoria.android.scenes.assets.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.TagTitleCancelViewBinding
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setViewSmallIcon3Size
import com.alnoria.android.scenes.assets.data.OnTagViewClickListener

class TagViewAdapter(
    val context: Context,
    val listener: OnTagViewClickListener,
    var list: ArrayList<String>
) :
    RecyclerView.Adapter<TagViewAdapter.TagViewViewHolder>() {

    class TagViewViewHolder(binding: TagTitleCancelViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewViewHolder {
        return TagViewViewHolder(
            TagTitleCancelViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TagViewViewHolder, position: Int) {
        // The holder does not keep its binding, so the row view is bound again on each call to
        // reach its child views.
        val binding = TagTitleCancelViewBinding.bind(holder.itemView)
        val data = list[position]
        binding.barcodeValueTxt.text = data
        binding.barcodeValueTxt.setDetailsFontSize()
        binding.cancelIcon.setViewSmallIcon3Size()
        // The listener captures the string shown at bind time, and each rebind replaces it, so a
        // tap always reports the row's current text.
        binding.cancelIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(itemView: View?) {
                listener.onCancelClicked(data)
            }
        })
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show up here on the
     * next redraw. notifyDataSetChanged rebinds all rows because no finer change is reported.
     */
    fun updateList(list: ArrayList<String>) {
        this.list = list
        notifyDataSetChanged()
    }
}
