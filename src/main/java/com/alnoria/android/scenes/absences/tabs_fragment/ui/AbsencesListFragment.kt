/*
 * Shows absences split into a today section and an upcoming section, plus a list of special days,
 * and shows an empty view when both are empty. The constructor lists are applied in onCreateView,
 * and displayAbsencesData and displaySpecialDaysData can be called again later to replace them.
 * Each display call raises a shared counter. The empty-view check only acts once two calls have
 * arrived and then resets the counter, so the two calls are expected in pairs. Pull-to-refresh
 * asks the TimeOffRefreshList for the absentee tab instead of reloading here.
 */
package com.alnoria.android.scenes.absences.tabs_fragment.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentAbsencesListBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.absences.OnAbsencesClickListener
import com.alnoria.android.scenes.absences.absencesToday.AbsencesAdapter
import com.alnoria.android.scenes.absences.holiday.AbsencesHolidayAdapter
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.ETimeOffTab
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.TimeOffRefreshList

class AbsencesListFragment(
    val absences: ArrayList<AbsenteeStatusModel>? = null,
    private val specialDayList: ArrayList<SpecialDayModel>? = null,
    private val timeOffRefreshList: TimeOffRefreshList? = null,
) : BaseFragment(), HolidayItemClickListener, OnAbsencesClickListener {
    private var _viewBinding: FragmentAbsencesListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _viewBinding is null
     * then.
     */
    private val viewBinding get() = _viewBinding!!
    /**
     * Counts display calls since the last empty-view check and goes back to 0 once it reaches two.
     */
    private var apiResponseCount = 0
    /**
     * Set by each filterData call to the number of entries placed in either section, for example 2
     * today plus 3 upcoming gives 5.
     */
    private var shownAbsencesCount = 0
    /**
     * Refilled in place by displaySpecialDaysData instead of being replaced, so the list given to
     * holidayListAdapter stays the same instance.
     */
    private val holidays = arrayListOf<SpecialDayModel>()
    private lateinit var todayAdapter: AbsencesAdapter
    private lateinit var upcomingAdapter: AbsencesAdapter
    private lateinit var holidayListAdapter: AbsencesHolidayAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentAbsencesListBinding.inflate(inflater, container, false)
        holidayListAdapter = AbsencesHolidayAdapter(requireContext(), holidays, this)
        viewBinding.specialDaysRV.setRV(holidayListAdapter)

        todayAdapter = AbsencesAdapter(arrayListOf(), this)
        viewBinding.todayAbsencesRV.setRV(todayAdapter)

        upcomingAdapter = AbsencesAdapter(arrayListOf(), this)
        viewBinding.upcomingAbsencesRV.setRV(upcomingAdapter)

        viewBinding.parentAbsenteeListLayout.setOnRefreshListener {
            // The spinner is stopped at once, not when new data arrives.
            viewBinding.parentAbsenteeListLayout.isRefreshing = false
            timeOffRefreshList?.onRefresh(ETimeOffTab.ABSENTEES, 0, DateHelper().getCurrentYear())
        }

        // The empty call first hides both absence sections and sets their counts to zero before
        // the real list is applied.
        filterData(arrayListOf())
        // These two calls make the pair that triggers the empty-view check, which then resets the
        // counter; the empty filterData call above does not count.
        displayAbsencesData(absences)
        displaySpecialDaysData(this.specialDayList)
        return viewBinding.root
    }

    private fun filterData(list: List<AbsenteeStatusModel>?) {
        val todayList = arrayListOf<AbsenteeStatusModel>()
        val upcomingList = arrayListOf<AbsenteeStatusModel>()

        // Entries missing either date are dropped and do not add to shownAbsencesCount.
        list?.forEach {
            if (it.dateFrom != null && it.dateTo != null) {
                val diffDate = DateHelper().numberOfDays(DateHelper().getTodayDate(), it.dateTo)
                // Checked before the day difference, so an entry judged to be today never also
                // goes into upcoming. Any other entry whose numberOfDays result is below 1 appears
                // in neither list.
                if (DateHelper().isToday(it.dateFrom, it.dateTo)) {
                    todayList.add(it)
                } else if (diffDate >= 1) {
                    upcomingList.add(it)
                }
            }
        }
        shownAbsencesCount = todayList.size + upcomingList.size
        viewBinding.todayLayout.setViewVisibility(todayList.isNotEmpty())
        viewBinding.todayAbsencesRV.setViewVisibility(todayList.isNotEmpty())
        todayAdapter.updateItems(todayList)
        val todayTitle = "${getString(R.string.today_absences)} (${todayList.size})"
        viewBinding.todayTitleTV.text = todayTitle

        viewBinding.upcomingLayout.setViewVisibility(upcomingList.isNotEmpty())
        viewBinding.upcomingAbsencesRV.setViewVisibility(upcomingList.isNotEmpty())
        upcomingAdapter.updateItems(upcomingList)
        val upcomingTitle = "${getString(R.string.upcoming_absences)} (${upcomingList.size})"
        viewBinding.upcomingTitleTV.text = upcomingTitle
    }

    @SuppressLint("SetTextI18n")
    internal fun displayAbsencesData(list: ArrayList<AbsenteeStatusModel>?) {
        list?.let {
            filterData(it)
        }

        // Raised even when list is null, so a missing result still completes the pair.
        apiResponseCount++
        isEmptyViewVisible()
    }

    @SuppressLint("SetTextI18n")
    internal fun displaySpecialDaysData(list: ArrayList<SpecialDayModel>?) {
        // A null list leaves the previous special days and title unchanged.
        list?.let {
            holidays.clear()
            holidays.addAll(it)
            holidayListAdapter.updateItems(holidays)
            viewBinding.specialDaysLayout.setViewVisibility(holidays.isNotEmpty())

            // Only sizes above 1 use the plural title, so 0 or 1 item gives the singular title,
            // such as "(1)".
            val absenceTitle =
                if (holidays.size > 1) "${getString(R.string.special_days)} (${holidays.size})"
                else "${getString(R.string.special_day)} (${holidays.size})"

            viewBinding.titleTV.text = absenceTitle
        }

        apiResponseCount++
        isEmptyViewVisible()
    }

    // After two display calls, shows the empty view when there are neither special days nor absences
    @SuppressLint("SetTextI18n")
    private fun isEmptyViewVisible() {
        if (apiResponseCount >= 2) {
            // Checks the absences currently shown after filterData, not the raw constructor list.
            if (holidays.isEmpty() && shownAbsencesCount == 0) {
                viewBinding.specialDaysLayout.setViewVisibility(false)
                viewBinding.todayAbsencesRV.setViewVisibility(false)
                viewBinding.upcomingAbsencesRV.setViewVisibility(false)
                viewBinding.emptyView.customEmptyView.setViewVisibility(true)
            }
            // Resetting lets the next pair of display calls run the check again.
            apiResponseCount = 0
        }
    }

    override fun absencesClickListener(absentee: AbsenteeStatusModel) {
    }

    override fun itemClickListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any display call reaches viewBinding and throws until the view is created
        // again.
        _viewBinding = null

    }
}
