/*
 * Shows MobileTaskBoard items in a RecyclerView, one cell per board, with title, entity type name,
 * two counters and a tinted indicator. Tapping a cell passes its board to the click listener.
 * updateList replaces the adapter's own list contents in place and redraws every cell.
 */
package com.alnoria.android.scenes.task_board.task_board_list.data

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.databinding.LayoutTaskBoardListCellBinding
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.task_board.task_board_list.ui.TaskBoardItemClickListener

import java.util.logging.Level
import java.util.logging.Logger

class TaskBoardAdapter(
    val context: Context,
    var list: ArrayList<MobileTaskBoard>,
    val clickListener: TaskBoardItemClickListener,
) : RecyclerView.Adapter<TaskBoardAdapter.TaskBoardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskBoardViewHolder {
        val binding =
                LayoutTaskBoardListCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskBoardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TaskBoardViewHolder, position: Int) {
        // Rebinds from itemView each time, because the view holder keeps no reference to its
        // binding.
        val binding = LayoutTaskBoardListCellBinding.bind(holder.itemView)
        val taskBoard = list[position]

        binding.apply {
            taskBoardTitle.text = taskBoard.name
            taskBoardEntityTv.text = taskBoard.entityTypeName
            countRecentlyLoggedByUser.text = taskBoard.countRecentlyLoggedByUser.orDefault().toString()
            countAssignedToUser.text = taskBoard.countAssignedToUser.orDefault().toString()
            try {
                // Prefixes "#" only when the string has none, so "FF0000" becomes "#FF0000" and
                // "#FF0000" stays as it is.
                val color = if (taskBoard.color.orDefault().contains("#"))
                    taskBoard.color else "#" + taskBoard.color
                // Color.parseColor throws on an unrecognised format; the catch logs a warning and
                // tints the indicator black instead.
                val col = Color.parseColor(color)
                taskIndicator.backgroundTintList = ColorStateList.valueOf(col)
            } catch (e: Exception) {
                Logger.getLogger(TaskBoardAdapter::class.java.name)
                    .log(Level.WARNING, "Could not parse task board color", e)
                val col = Color.parseColor("#000000")
                taskIndicator.backgroundTintList = ColorStateList.valueOf(col)
            }

        }

        // Captures the board bound at this position, so a recycled cell reports its latest board.
        holder.itemView.setOnClickListener {
            clickListener.onTaskClicked(taskBoard)
        }
    }

    fun updateList(list: ArrayList<MobileTaskBoard>) {
        // Copies the input first, so passing the adapter's own list still works after this.list is
        // cleared.
        val items = ArrayList<MobileTaskBoard>()
        items.addAll(list)
        this.list.clear()
        this.list.addAll(items)
        // Rebinds every visible cell, without per-item change animations.
        notifyDataSetChanged()
    }

    class TaskBoardViewHolder(binding: LayoutTaskBoardListCellBinding) :
        RecyclerView.ViewHolder(binding.root)
}
