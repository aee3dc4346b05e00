/*
 * Shows a list of strings as single-header rows in a RecyclerView. Shared extensions set each
 * row's font size and height. updateList swaps the whole list and rebinds every row.
 */
package com.alnoria.android.scenes.scanner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.assets.data.OnTagViewClickListener

class AttachmentCodeAdapter(
    val context: Context, val listener: OnTagViewClickListener,
    var list: ArrayList<String>
) : RecyclerView.Adapter<AttachmentCodeAdapter.TagViewViewHolder>(){

    /**
     * Keeps only the root view, so onBindViewHolder binds CommonCellBinding to itemView again to
     * reach the children.
     */
    class TagViewViewHolder(binding: CommonCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewViewHolder {
        val view = CommonCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return TagViewViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TagViewViewHolder, position: Int) {
        val viewHolder = CommonCellBinding.bind(holder.itemView)
        val obj = list[position]
        viewHolder.cellHeader1.setViewVisibility(true)

        setFontSize(viewHolder)
        // A percent of 1f puts both guidelines at the parent's far edge, which leaves the full
        // width to the header.
        viewHolder.guideline19.setGuidelinePercent(1f)
        viewHolder.guideline23.setGuidelinePercent(1f)

        viewHolder.cellHeader1.text = obj

        // Hides the separator only on the last row. With three items, rows 0 and 1 show it and row
        // 2 does not.
        viewHolder.cellSeparator.setViewVisibility(position != list.size - 1)

    }

    /**
     * Replaces the list reference rather than its contents, then notifyDataSetChanged rebinds all
     * rows.
     */
    fun updateList(list: ArrayList<String>){
        this.list = list
        notifyDataSetChanged()
    }

    private fun setFontSize(binding: CommonCellBinding) {
        binding.cellHeader1.setHeaderFontSize()

        binding.cellParentLayout.setViewHeight()
    }
}
