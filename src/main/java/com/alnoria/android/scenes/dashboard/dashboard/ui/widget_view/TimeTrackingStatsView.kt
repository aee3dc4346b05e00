/*
 * Renders a collapsible time-tracking widget: a header summary text plus a RecyclerView whose rows
 * are rebuilt from a TimeTrackingEmployeeStatsModel. Assigning timeTrackingModel calls
 * setTimeTrackingStats, which ends in refreshView. refreshView clears the shared data list,
 * setViews refills it according to per-row visibility flags in the dashboardTimeTrackingDB
 * preferences, and the adapter then receives that same list. Tapping the toolbar flips
 * isTimeTrackingExpanded, which decides whether the list or the one-line summary is shown and
 * whether the list gets bottom padding.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnoria.android.R
import com.alnoria.android.databinding.DashboardTimetrackingViewBinding
import com.alnoria.android.helpers.EDashboardPerformanceGrade
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setTextColor
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.dashboard.dashboard.DashboardWidgetCellClickListener
import com.alnoria.android.scenes.dashboard.dashboard.data.DashboardTTVM
import com.alnoria.android.scenes.dashboard.dashboard.data.TimeTrackingEmployeeStatsModel
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.adapter.DashboardTimeTrackingAdapter
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class TimeTrackingStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), DashboardWidgetCellClickListener {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child; it must exist
     * before init reads any binding field.
     */
    private val layoutRootView = DashboardTimetrackingViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Placeholder model of empty strings and zeros that serves as the starting value of
     * timeTrackingModel. The observable delegate does not fire for an initial value, so init
     * renders it explicitly through refreshView.
     */
    private val tempData = TimeTrackingEmployeeStatsModel("", "", "", "", "", "", "", "",
        "", "", "", "",0,0,0 )

    private val sp = context.getSharedPreferences("dashboardTimeTrackingDB", Context.MODE_PRIVATE)
    /**
     * Read once at construction; it defaults to expanded when the key is missing or the
     * preferences lookup yields null.
     */
    private var isTimeTrackingExpanded:Boolean = sp?.getBoolean("dashboardWidgetVisibleKey", true) ?: true

    // Refreshes the widget whenever a new model is assigned.
    var timeTrackingModel: TimeTrackingEmployeeStatsModel by Delegates.observable(tempData) { _, oldValue, newValue ->
        setTimeTrackingStats(timeTrackingModel)
    }

    /**
     * The adapter holds this same list, so setViews mutates it in place and refreshView then
     * passes it to updateItems.
     */
    var data = ArrayList<DashboardTTVM>()
    val adapter = DashboardTimeTrackingAdapter(data)


    init{
        // Runs after all property initializers above, so data, adapter and the binding already
        // exist when the placeholder rows are built.
        refreshView()
        layoutRootView.dashboardTimeTrackingRV.setRV(adapter)
        animateIconAndView(layoutRootView.dashboardTimeTrackingRV,  isTimeTrackingExpanded)
        setSpacing()

        // Padding is recomputed only when expanding, because setSpacing depends on the new
        // expanded flag; collapsing hides the list instead.
        layoutRootView.timeTrackingToolbarConstraintLayout.setOnClickListener {
            isTimeTrackingExpanded = !isTimeTrackingExpanded
            if (isTimeTrackingExpanded) {
                setSpacing()
            }
            animateIconAndView(layoutRootView.dashboardTimeTrackingRV, isTimeTrackingExpanded)
        }
    }

    private fun setSpacing()
    {
        // With at least one row and the widget expanded, the bottom padding is smaller_margin4
        // rounded to whole pixels; an empty list or a collapsed widget gives 0.
        val spacingInPixels = if(data.isNotEmpty() && isTimeTrackingExpanded) resources.getDimension(R.dimen.smaller_margin4).roundToInt() else 0
        layoutRootView.dashboardTimeTrackingRV.setPadding(0,0,0,spacingInPixels)
    }



    fun refreshView() {

        data.clear()
        setViews(timeTrackingModel)
        adapter.updateItems(data)
    }

    /**
     * When the argument is non-null, the summary text takes its performanceColor. In every case
     * refreshView then rebuilds the rows from the timeTrackingModel property, not from the
     * argument.
     */
    internal fun setTimeTrackingStats(data: TimeTrackingEmployeeStatsModel?) {
        data?.run {
            setViews(timeTrackingModel)
            layoutRootView.timeTrackingDaysTimeTv.setTextColor(performanceColor)
        }

        refreshView()
    }


    private fun animateIconAndView(parentView: View, isTimeTrackingExpanded: Boolean) {
        // The summary text is visible only while collapsed, so a collapsed widget still shows the
        // status.
        layoutRootView.timeTrackingDaysTimeTv.setViewVisibility(!isTimeTrackingExpanded)
        UIHelper().animateIconAndView(parentView, isTimeTrackingExpanded)
    }

    private fun setViews(timeTrackingModel: TimeTrackingEmployeeStatsModel?) {
        // Clearing here as well keeps a direct call from appending a second set of rows.
        data.clear()

        setFontSize()
        layoutRootView.timeTrackingDaysTimeTv.text = timeTrackingModel.setStatus()
        // The call order fixes the row order in the adapter: today, week, month, then precision
        // level. Each row is added only if its flag is true.
        setTodayView(getSP("dashboardTodayVisibleKey"), timeTrackingModel)
        setWeekView(getSP("dashboardWeekVisibleKey"), timeTrackingModel)
        setMonthView(getSP("dashboardMonthVisibleKey"), timeTrackingModel)
        setTimeTrackingStatsView(getSP("dashboardTTStatVisibleKey"), timeTrackingModel)

        setSpacing()
    }

    private fun getSP(key: String): Boolean {
        // A default of true means any key that was never written still shows its row.
        return SharedPreferenceHelper("dashboardTimeTrackingDB").getBoolean(key, true)
    }

    /**
     * The precision-level row carries the status text and performance color but no progress or
     * minute values, and it has no progress bar color.
     */
    private fun setTimeTrackingStatsView(
        ttLevelSwitchLayoutVisible: Boolean,
        timeTrackingModel: TimeTrackingEmployeeStatsModel?
    ) {
        if (ttLevelSwitchLayoutVisible) {
            data.add(
                DashboardTTVM(
                    context.getString(R.string.time_tracking_level),
                    null,
                    timeTrackingModel.setStatus(),
                    null,
                    null,
                    timeTrackingModel?.performanceColor,
                    null
                )
            )
        }
    }

    private fun setMonthView(
        dashboardMonthVisibleKey: Boolean,
        t: TimeTrackingEmployeeStatsModel?
    ) {
        if (dashboardMonthVisibleKey) {
            data.add(
                DashboardTTVM(
                    context.getString(R.string.month),
                    t?.progressBarForMonth,
                    null,
                    t?.minutesInMonth,
                    t?.minutesInMonthExpected,
                    t?.performanceColor,
                    R.color.dashboardProgressbarColor
                )
            )

        }
    }

    private fun setWeekView(
        dashboardWeekVisibleKey: Boolean,
        t: TimeTrackingEmployeeStatsModel?
    ) {
        if (dashboardWeekVisibleKey) {
            data.add(
                DashboardTTVM(
                    context.getString(R.string.week),
                    t?.progressBarForWeek,
                    null,
                    t?.minutesThisWeek,
                    t?.minutesInWeekExpected,
                    t?.performanceColor,
                    R.color.dashboardProgressbarColor
                )
            )
        }
    }

    private fun setTodayView(
        dashboardTodayVisibleKey: Boolean,
        t: TimeTrackingEmployeeStatsModel?
    ) {
        if (dashboardTodayVisibleKey) {
            data.add(
                DashboardTTVM(
                    context.getString(R.string.today),
                    t?.progressBarForDay,
                    null,
                    t?.minutesToday,
                    t?.minutesInDayExpected,
                    t?.performanceColor,
                    R.color.dashboardProgressbarColor
                )
            )
        }
    }


    /**
     * If the lowercased precision contains the localized verygood string, it returns the VeryGood
     * grade text. Otherwise it returns the raw precision. A null model or a null precision gives
     * an empty string.
     */
    private fun TimeTrackingEmployeeStatsModel?.setStatus(): String {
        if (this?.timeTrackingPrecision?.lowercase()?.contains(context.getString(R.string.verygood)) == true) {
            return EDashboardPerformanceGrade.VeryGood.textValue
        }

        return this?.timeTrackingPrecision ?: ""
    }


    /**
     * Applied on every rebuild to both the title and the summary text, so both stay at the header
     * font size.
     */
    private fun setFontSize() {
        layoutRootView.textView2.setHeaderFontSize()
        layoutRootView.timeTrackingDaysTimeTv.setHeaderFontSize()
    }
}
