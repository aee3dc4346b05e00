/*
 * A collapsible dashboard card shows a header with a title, an icon and a count above a list of
 * DecisionCenterStatsItem rows. Callers push data by assigning decisionCenterList, and each
 * assignment refreshes both the count and the adapter. The expanded or collapsed state starts from
 * a boolean in shared preferences. It flips on each tap of the header toolbar, which reruns the
 * animation and restyles the count badge. The declaration order guarantees the adapter is built
 * before the init block runs setView.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.dashboard.dashboard.data.DecisionCenterStatsItem
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.adapter.DashboardDecisionCenterAdapter
import kotlin.properties.Delegates

class DashboardDecisionCenterWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    private val layoutRootView: View =
        LayoutInflater.from(context).inflate(R.layout.dashboard_decision_center_layout, this)

    val sp: SharedPreferences? = context.getSharedPreferences("dashboardTimeTrackingDB", Context.MODE_PRIVATE)
    /**
     * Defaults to true both when the key is absent and when sp is null; later toggles change only
     * this field.
     */
    private var isCollapsibleLayout = sp?.getBoolean("dashboardWidgetVisibleKey", true) ?: true

    /**
     * The observer fires on every assignment, even of an equal list, but not for the initial empty
     * list, so setData never runs before the adapter below exists.
     */
    var decisionCenterList: List<DecisionCenterStatsItem> by Delegates.observable(emptyList()) { _, _, _ ->
        setData()
    }

    private val decisionCenterAdapter = DashboardDecisionCenterAdapter(context, decisionCenterList)

    init {
        setView()
    }

    private fun setData() {
        // The subtitle shows the item count; assigning three items sets its text to 3.
        val totalCount = decisionCenterList.size
        layoutRootView.findViewById<TextView>(R.id.decisionCenterHeaderSubtitleTv).text =
            totalCount.toString()
        decisionCenterAdapter.updateList(decisionCenterList)
    }

    private fun setView() {
        layoutRootView.findViewById<TextView>(R.id.decisionCenterHeaderTitleTv).text =
            resources.getString(R.string.decisionCenter)

        layoutRootView.findViewById<ImageView>(R.id.decisionCenterHeaderIconIv)
            .setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_icon_calendar_check_regular)
            )

        layoutRootView.findViewById<TextView>(R.id.decisionCenterHeaderSubtitleTv)
            .setViewVisibility(true)

        layoutRootView.findViewById<RecyclerView>(R.id.decisionCenterRV).layoutManager =
            LinearLayoutManager(context)

        layoutRootView.findViewById<RecyclerView>(R.id.decisionCenterRV).adapter =
            decisionCenterAdapter

        // Applies the stored state once at build time so the list starts expanded or collapsed to
        // match it.
        UIHelper().animateIconAndView(
            layoutRootView.findViewById<RecyclerView>(R.id.decisionCenterRV),
            isCollapsibleLayout
        )

        setIconView()

        layoutRootView.findViewById<ConstraintLayout>(R.id.dashboard_widget_toolbar_constraintLayout)
            .setOnClickListener {
                // Flipping the flag first means both the animation and setIconView read the new
                // state.
                isCollapsibleLayout = !isCollapsibleLayout
                UIHelper().animateIconAndView(
                    rootView.findViewById<RecyclerView>(R.id.decisionCenterRV),
                    isCollapsibleLayout
                )
                setIconView()
            }
    }


    private fun setIconView() {
        // When isCollapsibleLayout is true, the count is green text with no background shape; when
        // false, it sits in a green-tinted circular shape with white text.
        val subtitleBackground = if (isCollapsibleLayout) ContextCompat.getColor(
            context,
            R.color.transparent
        )
        else ContextCompat.getColor(context, R.color.colorGreen)
        val subtitleTextColor = if (isCollapsibleLayout) ContextCompat.getColor(
            context,
            R.color.colorGreen
        )
        else ContextCompat.getColor(context, R.color.colorWhite)

        val backgroundShape = if (!isCollapsibleLayout) ContextCompat.getDrawable(
            context,
            R.drawable.dashboard_circular_shape
        ) else null

        layoutRootView.findViewById<TextView>(R.id.decisionCenterHeaderSubtitleTv).background =
            backgroundShape

        layoutRootView.findViewById<TextView>(R.id.decisionCenterHeaderSubtitleTv).backgroundTintList =
            ColorStateList.valueOf(subtitleBackground)

        layoutRootView.findViewById<TextView>(R.id.decisionCenterHeaderSubtitleTv)
            .setTextColor(subtitleTextColor)

        layoutRootView.findViewById<TextView>(R.id.decisionCenterHeaderSubtitleTv)
            .setDetailsFontSize()

        // Requests a redraw so the restyled badge shows at once.
        layoutRootView.invalidate()
    }

}
