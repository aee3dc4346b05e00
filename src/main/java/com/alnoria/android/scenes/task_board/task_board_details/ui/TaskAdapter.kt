/*
 * Shows tasks in a RecyclerView with one inflated row per task, where only the subject stays
 * visible, and reports row taps to the supplied listener. The adapter reads straight from the list
 * passed in, so updateList rewrites that same list in place and then asks the view to redraw every
 * row.
 */
package com.alnoria.android.scenes.task_board.task_board_details.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.LayoutTaskListBinding
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.task_board.task_board_details.Data.TaskBoardSimpleTask

class TaskAdapter(
    val context: Context,
    val list: ArrayList<TaskBoardSimpleTask>,
    val clickListener: OnTaskClickListener
) : RecyclerView.Adapter<TaskAdapter.ViewHolder>() {


    class ViewHolder(binding: LayoutTaskListBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = LayoutTaskListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // The holder does not keep its binding, so a fresh binding is built from the row's root
        // view on each bind.
        val itemBinding = LayoutTaskListBinding.bind(holder.itemView)

        // The description and both icons are hidden on every bind, so a recycled row never keeps
        // the visibility it had for an earlier item.
        itemBinding.cellDetails2.setViewVisibility(false)
        itemBinding.headerIconSmall.setViewVisibility(false)
        itemBinding.headerStatusIcon.setViewVisibility(false)
        itemBinding.cellHeader1.setViewVisibility(true)

        val currentItem = list[position]
        itemBinding.cellHeader1.text = currentItem.subject
        itemBinding.cellDetails2.text = currentItem.description

        // The listener is replaced on each bind, so a tap always reports the task currently shown
        // in this row.
        itemBinding.root.setOnClickListener {
            clickListener.onTaskClicked(currentItem)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clearing comes before adding, so data must not be this same list object, or it would be
     * emptied and the adapter left with no rows.
     */
    fun updateList(data: ArrayList<TaskBoardSimpleTask>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

}
