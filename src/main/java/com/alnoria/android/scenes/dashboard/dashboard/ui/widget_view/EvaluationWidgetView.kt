/*
 * Shows a collapsible dashboard card: a header with the evaluations title and a count, above a
 * RecyclerView of EvaluationStats. Construction inflates the layout, reads the saved expanded
 * state and wires the header tap. Callers then set clickListener before evalStatList, because each
 * list assignment pushes both into the adapter and refreshes the count. One boolean flag drives
 * the list's visibility, its animation and the count's style.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alnoria.android.R
import com.alnoria.android.databinding.DashboardEvaluationWidgetViewBinding
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.dashboard.dashboard.ui.OnEvaluationsClickListener
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.adapter.EvaluationStatsAdapter
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats
import kotlin.properties.Delegates

class EvaluationWidgetView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    // Inflated with attachToParent true, so the layout's views become children of this
    // ConstraintLayout.
    private val layoutRootView = DashboardEvaluationWidgetViewBinding.inflate(LayoutInflater.from(context), this, true)

    var clickListener: OnEvaluationsClickListener? = null

    private val sp: SharedPreferences? =
        context.getSharedPreferences("dashboardTimeTrackingDB", Context.MODE_PRIVATE)

    // Read once at construction; defaults to true when the preferences or key are missing.
    private var isCollapsibleLayout: Boolean = sp?.getBoolean("dashboardWidgetVisibleKey", true) ?: true

    // Only reassignment calls setData; the initial empty list does not, so setData never runs
    // before evalAdapter exists.
    var evalStatList : List<EvaluationStats> by Delegates.observable(listOf()) { property, oldValue, newValue ->
        setData()
    }

    private var evalAdapter = EvaluationStatsAdapter(context, clickListener, evalStatList)

    init {
        setView()
    }

    private fun setView() {
        setFontSize()
        // Built during init, so it gets an empty list and a null listener.
        evalAdapter = EvaluationStatsAdapter(context, clickListener, evalStatList)
        layoutRootView.evalHeaderTitleTv.text = resources.getString(R.string.evaluations)
        layoutRootView.evalHeaderSubtitleTv.text = evalStatList.size.toString()

        layoutRootView.evalRV.setRV(evalAdapter)

        UIHelper().animateIconAndView(layoutRootView.evalRV, isCollapsibleLayout)
        layoutRootView.evalRV.setViewVisibility(isCollapsibleLayout)
        setIconView()

        // Each tap flips the flag, then updates visibility, animation and count style in that
        // order.
        layoutRootView.dashboardEvalWidgetHeader.setOnClickListener {
            isCollapsibleLayout = !isCollapsibleLayout
            layoutRootView.evalRV.setViewVisibility(isCollapsibleLayout)

            UIHelper().animateIconAndView(layoutRootView.evalRV, isCollapsibleLayout)
            setIconView()
        }
    }

    // Re-sends the current listener with the list, since the adapter was built with null; five
    // items show as "5".
    fun setData(){
        evalAdapter.updateList(clickListener, evalStatList)
        layoutRootView.evalHeaderSubtitleTv.text = evalStatList.size.toString()
    }

    // True shows the count as plain text without background; false shows a white number on a
    // blue-olive tinted circle.
    private fun setIconView() {
        val subIndicatorColor = ContextCompat.getColor(
            context, if (isCollapsibleLayout) R.color.transparent
            else R.color.colorBlueOliveShade
        )

        val subIndicatorTextColor = ContextCompat.getColor(
            context, if (isCollapsibleLayout) R.color.colorMockSubtitle
            else R.color.colorWhite
        )

        val subIndicatorIcon =
            when {
                isCollapsibleLayout -> null
                else -> ContextCompat.getDrawable(context, R.drawable.dashboard_circular_shape)
            }

        layoutRootView.evalHeaderSubtitleTv.background = subIndicatorIcon
        layoutRootView.evalHeaderSubtitleTv.backgroundTintList = ColorStateList.valueOf(subIndicatorColor)
        layoutRootView.evalHeaderSubtitleTv.setTextColor(subIndicatorTextColor)

    }

    private fun setFontSize() {
        layoutRootView.evalHeaderTitleTv.setHeaderFontSize()
        layoutRootView.evalHeaderSubtitleTv.setDetailsFontSize()
    }
}
