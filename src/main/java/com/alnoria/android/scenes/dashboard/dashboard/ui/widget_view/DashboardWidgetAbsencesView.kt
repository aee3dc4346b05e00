/*
 * Shows a collapsible dashboard card with counts of today's absences, upcoming absences and
 * holidays. Setting absences recomputes the today and upcoming counts in filterData, and setting
 * holidays updates the holiday count. Both paths end in setData, which rebuilds the adapter's rows
 * and keeps only counts above zero. If no absence is current or upcoming, the stored absences are
 * deleted on the IO dispatcher first, and the rows are rebuilt back on the main thread. Tapping
 * the header toggles the list, starting from a flag read from shared preferences.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.dashboard.dashboard.data.DashboardAbsencesWidgetViewModel
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardDBManager
import com.alnoria.android.scenes.dashboard.dashboard.ui.OnDashboardAbsencesClickListener
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.adapter.DashboardAbsencesWidgetAdapter
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardWidgetAbsencesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ConstraintLayout(context, attrs, defStyle) {
    var clickListener: OnDashboardAbsencesClickListener? = null

    private val layoutRootView : View = LayoutInflater.from(context).inflate(R.layout.dashboard_widget_view, this)

    private val sp = this.context.getSharedPreferences("dashboardTimeTrackingDB", Context.MODE_PRIVATE)
    /**
     * Starting expanded state; it falls back to true when the key is missing or the preferences
     * object is null.
     */
    private var isCollapsibleLayout = sp?.getBoolean("dashboardWidgetVisibleKey", true) ?: true

    internal var adapter: DashboardAbsencesWidgetAdapter

    private var absencesVMList: ArrayList<DashboardAbsencesWidgetViewModel> = ArrayList()

    init {
        adapter = DashboardAbsencesWidgetAdapter(ArrayList(), clickListener)
        setView()
    }

    private fun setView() {
        setFontSize()

        adapter = DashboardAbsencesWidgetAdapter(list = arrayListOf(), listener = clickListener)

        layoutRootView.findViewById<TextView>(R.id.headerTitleTv).text = this.resources.getString(R.string.absences)
        layoutRootView.findViewById<ImageView>(R.id.headerIconIv).setImageResource(R.drawable.ic_bottomnav_calendar)
        layoutRootView.findViewById<TextView>(R.id.headerSubtitleTv).apply {
            setViewVisibility(false)
        }

        val recyclerView = layoutRootView.findViewById<RecyclerView>(R.id.absencesWidgetRV)
        recyclerView.layoutManager = LinearLayoutManager(context)
        layoutRootView.findViewById<RecyclerView>(R.id.absencesWidgetRV).adapter = adapter

        // Applies the stored expanded or collapsed state before any tap.
        UIHelper().animateIconAndView(layoutRootView.findViewById(R.id.absencesWidgetRV), isCollapsibleLayout)

        // tapping the header toggles the list between collapsed and expanded
        layoutRootView.findViewById<ConstraintLayout>(R.id.dashboard_widget_toolbar_constraintLayout).setOnClickListener{
            // The toggled state lives only in this field for the life of the view.
            isCollapsibleLayout = !isCollapsibleLayout
            UIHelper().animateIconAndView(rootView.findViewById(R.id.absencesWidgetRV), isCollapsibleLayout)
        }

    }

    private var todayCount = 0
    private var upcomingCount = 0
    private var holidayCount = 0
    /**
     * Every assignment reruns filterData, even when the new list equals the old one.
     */
    var absences: List<AbsenteeStatusModel> by Delegates.observable(emptyList()) { property, oldValue, newValue ->
        filterData()
    }

    /**
     * Only the holiday count changes here; setData reuses the today and upcoming counts from the
     * last filterData run.
     */
    var holidays: List<SpecialDayModel> by Delegates.observable(emptyList()) { property, oldValue, newValue ->
        holidayCount = holidays.size
        setData()
    }

    /**
     * Rows always come in the order Today, Upcoming, Holiday, and zero counts are dropped. For
     * example, counts 0, 2 and 1 give two rows, Upcoming 2 and Holiday 1. All zeros give an empty
     * list.
     */
    internal fun setData() {
        // clear before adding any item
        absencesVMList.clear()
        // create adapter items list
        add(title = resources.getString(R.string.today), subtitle = todayCount)
        add(title = resources.getString(R.string.upcoming), subtitle = upcomingCount)
        add(title = resources.getString(R.string.holiday), subtitle = holidayCount)

        // pass items list to the adapter
        adapter.updateItems(listener = clickListener, model = absencesVMList.orDefault())
    }

    /**
     * Only a positive count produces a row.
     */
    private fun add(title: String, subtitle: Int) {
        if (subtitle > 0) {
            absencesVMList.add(DashboardAbsencesWidgetViewModel(title = title, Count = subtitle))
        }
    }

    internal fun filterData() {
        // Counters are reset so that each run counts the current list from scratch.
        todayCount = 0
        upcomingCount = 0
        absences.map {
            // An absence missing either date is counted in neither group.
            if ((it.dateFrom != null) && (it.dateTo != null)) {
                val remainingDateRequests = DateHelper().numberOfDays(DateHelper().getTodayDate(), it.dateTo)
                // The today check comes first, so an absence covering today is counted once, as
                // today, even if it also ends later.
                if (DateHelper().isToday(from = it.dateFrom, to = it.dateTo)) {
                    todayCount += 1
                } else if (remainingDateRequests >= 1) {
                    upcomingCount += 1
                }
            }
        }
        // with no current or upcoming absences, clear the stored absences before refreshing
        if ((todayCount < 1) && (this.upcomingCount < 1)) {
            // The database delete runs off the main thread. setData is then posted back to Main
            // because it updates the adapter.
            CoroutineScope(Dispatchers.IO).launch {
                DashboardDBManager(context = this@DashboardWidgetAbsencesView.context).deleteAbsences()
                withContext(Dispatchers.Main) {
                    setData()
                }
            }
        } else {
            // With at least one current or upcoming absence, the rows are rebuilt right away on
            // the calling thread.
            setData()
        }
    }

    private fun setFontSize() {
        layoutRootView.findViewById<TextView>(R.id.headerTitleTv).setHeaderFontSize()
        layoutRootView.findViewById<TextView>(R.id.headerSubtitleTv).setHeaderFontSize()
    }

    /**
     * Forces a redraw of the inflated layout and asks for focus. The data and rows are not
     * changed.
     */
    fun refreshView() {
        layoutRootView.invalidate()
        layoutRootView.requestFocus()
    }

}
