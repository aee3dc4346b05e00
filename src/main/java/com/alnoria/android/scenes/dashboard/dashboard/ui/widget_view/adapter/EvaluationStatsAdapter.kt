/*
 * Lists monthly evaluation stats. Each row shows a month-and-year title taken from monthId, a
 * rating-type label, a completion progress bar and a percent label. A click on a row passes that
 * row's stats to the current listener. updateList swaps the listener and the list together, then
 * redraws everything.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.databinding.DashboardEvaluationWidgetCellBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EAppMonthInfo
import com.alnoria.android.helpers.ERatingType
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setBottomPaddingSmallerMargin
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.scenes.dashboard.dashboard.ui.OnEvaluationsClickListener
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats

class EvaluationStatsAdapter(
    private val context: Context,
    private var myListener: OnEvaluationsClickListener?,
    private var list: List<EvaluationStats>,
) : RecyclerView.Adapter<EvaluationStatsAdapter.ViewHolder>() {

    inner class ViewHolder(binding: DashboardEvaluationWidgetCellBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = list.size.orDefault()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val itemBinding = DashboardEvaluationWidgetCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = DashboardEvaluationWidgetCellBinding.bind(holder.itemView)
        val stats = list[position]

        setFontSize(binding)
        // monthId is split by position: the part before the last two characters becomes yearName,
        // and the characters after the first four are parsed as the month. For example, an id
        // ending in "07" gives monthNumber 7, which is passed as index 6 because getMonthInfo
        // takes a zero-based month. A non-numeric tail makes toInt throw.
        val yearName = stats.monthId?.dropLast(2)
        val monthNumber = stats.monthId?.drop(4)?.toInt().orDefault()
        val monthName = DateHelper().getMonthInfo(
            monthNumber - 1, EAppMonthInfo.CODE
        )

        val title = "$monthName - $yearName"
        binding.evalMonthTitleTv.text = title
        // The title always contains " - ", so it is never empty here, and the "| " prefix is added
        // whenever the rating type's title is non-empty. ratingType is used as an ordinal into
        // ERatingType.values(), so a value outside that range throws.
        binding.evalRatingTypeTV.text = if (title.isNotEmpty() && ERatingType.values()[stats.ratingType.orDefault()].title.isNotEmpty()) {
            "| " + ERatingType.values()[stats.ratingType.orDefault()].title
        } else ERatingType.values()[stats.ratingType.orDefault()].title
        // A completion of zero or less tints the bar pale grey, and any positive completion uses
        // the dashboard progress color.
        val color = if (stats.completionPercentage.orDefault() > 0) {
            R.color.dashboardProgressbarColor
        } else {
            R.color.pale_grey
        }
        binding.evalprogressBarMonthprogressBarMonth.progressTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, color))
        // toInt drops any fraction, so a completion of 66.7 shows as 66 on both the bar and the
        // label.
        binding.evalprogressBarMonthprogressBarMonth.progress = stats.completionPercentage?.toInt().orDefault()
        binding.evalRatingPercentTV.text =
            "(${stats.completionPercentage?.toInt().orDefault()}%)"

        // Each row reports its own month.
        binding.todayToolbarConstraintLayout.setOnClickListener {
            myListener?.onEvaluationsClickListener(true, stats)
        }
    }

    /**
     * The click lambda reads the myListener field when the click happens, so after this call both
     * existing rows and rebound rows report to the new listener.
     */
    fun updateList(myListener: OnEvaluationsClickListener?, list: List<EvaluationStats>) {
        this.list = list
        this.myListener = myListener
        this.notifyDataSetChanged()
    }

    /**
     * Runs on every bind, reapplying the header and detail sizes and the smaller bottom padding to
     * recycled rows.
     */
    private fun setFontSize(itemBinding: DashboardEvaluationWidgetCellBinding) {
        itemBinding.evalMonthTitleTv.setHeaderFontSize()
        itemBinding.evalRatingTypeTV.setDetailsFontSize()
        itemBinding.evalRatingPercentTV.setDetailsFontSize()
        itemBinding.root.setBottomPaddingSmallerMargin()
    }
}
