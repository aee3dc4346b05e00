/*
 * Shows one row per month of evaluation statistics in a RecyclerView. Each row is inflated through
 * data binding. bind then fills in a month label built from monthId, the rating type title, and
 * the completion percentage text and progress bar, and hides the separator on the final row.
 * Tapping a row hands its EvaluationStats to the supplied listener, and updateList swaps in a new
 * list and redraws every row.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.R
import com.alnoria.android.databinding.EvaulationsMonthCellBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EAppMonthInfo
import com.alnoria.android.helpers.ERatingType
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats

import kotlin.text.drop
import kotlin.text.dropLast

class EvalMonthListAdapter(
    var list: List<EvaluationStats>,
    val clickListener: OnMonthClickListener
) :
    RecyclerView.Adapter<EvalMonthListAdapter.MonthListViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthListViewHolder {
        val cellBinding: EvaulationsMonthCellBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.evaulations_month_cell,
                parent, false
            )
        return MonthListViewHolder(cellBinding)
    }

    /**
     * Replaces the whole list and refreshes all rows, so positions and the last-row separator are
     * recomputed.
     */
    fun updateList(updatedList: ArrayList<EvaluationStats>) {
        this.list = updatedList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MonthListViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    inner class MonthListViewHolder(private val binding: EvaulationsMonthCellBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: EvaluationStats,
            position: Int
        ) {
            setFontSize(binding)
            binding.month = fetchMonth(item)
            // ratingType is used directly as an index into ERatingType's declaration order, with
            // orDefault supplying the index when it is null.
            binding.evalTask = ERatingType.values()[item.ratingType.orDefault()].title
            // The percentage is truncated, not rounded: 87.9 becomes 87, shown as "(87%)", and the
            // same whole number drives the progress bar.
            binding.percentage = "(${item.completionPercentage?.toInt().orDefault()}%)"
            binding.evaulationProgressBar.progress = item.completionPercentage?.toInt().orDefault()
            // line separator visibility
            binding.separatorView.cellSeparator.setViewVisibility(position != list.size - 1)

            binding.root.setOnClickListener {
                clickListener.onMonthClicked(item)
            }

        }
    }

    // monthId holds the year followed by a two-digit month
    private fun fetchMonth(item: EvaluationStats): String {
        // Null or blank ids show "-" instead of a date.
        if (item.monthId == null || !item.monthId.isNotStringNullAndBlank()) return "-"
        // For "202403", dropping the last two characters gives the year "2024", and dropping the
        // first four gives "03", which becomes zero-based month index 2 for the name lookup.
        val year = item.monthId.dropLast(2)
        val monthNum = item.monthId.drop(4).toInt() - 1
        val month = DateHelper().getMonthInfo(monthNum, EAppMonthInfo.NAME)
        return "$month - $year"
    }

    //set cell's view font size
    fun setFontSize(binding: EvaulationsMonthCellBinding) {
        binding.monthTxt.setHeaderFontSize()
        binding.evaluationTaskTxt.setDetailsFontSize()
        binding.evaluationProgressTxt.setDetailsFontSize()
        binding.root.setViewHeight()
    }
}
