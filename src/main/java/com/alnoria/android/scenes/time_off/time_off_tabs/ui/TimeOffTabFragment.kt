/*
 * Hosts a three-tab time-off screen for absences, the user's own requests and pending requests,
 * and coordinates loading their data. onCreateView connects the interactor, the presenter and this
 * fragment, then requests user info to learn the company id and the hire and termination years.
 * When the presenter answers with displayTimeOffYears, the fragment builds the child fragments and
 * the view pager and calls loadData. Each update callback copies its result into a list shared
 * with a child fragment, pushes the list to that child if its view exists, and counts down
 * responseCount to end the loading state. The constructor's notification type and id choose the
 * opening tab and can open the matching request once.
 */
package com.alnoria.android.scenes.time_off.time_off_tabs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentTimeOffTabBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.ENotificationType
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.helpers.tab.TabAdapter
import com.alnoria.android.helpers.tab.TabModel
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.PendingRequest.UI.AllPendingRequestFragment
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.absences.tabs_fragment.ui.AbsencesListFragment
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.time_off.time_off_list.data.OnRefreshListListener
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off.time_off_list.ui.TimeOffListFragment
import com.alnoria.android.scenes.time_off.time_off_tabs.TimeOffTabInteractor
import com.alnoria.android.scenes.time_off.time_off_tabs.TimeOffTabRouter
import com.alnoria.android.scenes.time_off.time_off_tabs.data.TimeOffTabPresenter
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest
import java.util.logging.Logger

/**
 * absences and specialDays are cleared and refilled in place, and those same list objects are
 * handed to AbsencesListFragment.
 */
class TimeOffTabFragment(
    private var notificationType: String?,
    private val notificationId: String?,
    private val absences: ArrayList<AbsenteeStatusModel>,
    private val specialDays: ArrayList<SpecialDayModel>,
    private val isAbsencesTab: Boolean = false
) : BaseFragment(), TimeOffTabDisplayLogic, TimeOffRefreshList, OnTimeOffClickListener,
    OnRefreshListListener, OnBackPressInterface {

    private lateinit var interactor: TimeOffTabInteractor
    private lateinit var router: TimeOffTabRouter
    private var _viewBinding: FragmentTimeOffTabBinding? = null
    /**
     * This getter is valid only between onCreateView and onDestroyView. At any other time the !!
     * throws.
     */
    private val viewBinding get() = _viewBinding!!
    private val tabList = arrayListOf<TabModel>()
    /**
     * Filled by displayTimeOffYears. The same list object is passed to TimeOffListFragment.
     */
    private val headerYears = arrayListOf<String>()
    private val timeOffList = arrayListOf<TimeOffListItem>()
    private val pendingRequests = arrayListOf<PendingRequest>()
    private var absencesFragment: AbsencesListFragment? = null
    private var timeOffListFragment: TimeOffListFragment? = null
    private var pendingRequestFragment: AllPendingRequestFragment? = null
    /**
     * Stays empty until the user-info callback sets it. That callback sets it just before
     * requesting the header years, the request that leads to loadData.
     */
    private var companyId = ""
    /**
     * The year whose time-off list is requested. onRefresh for MY_REQUEST replaces it.
     */
    private var year = DateHelper().getCurrentYear()
    /**
     * The number of data responses still outstanding from the last loadData call.
     */
    private var responseCount = 0
    // Absences from the dashboard open the absences tab, a new request to approve the pending requests tab
    private var tabIndex = when {
        isAbsencesTab -> ETimeOffTab.ABSENTEES.ordinal
        isNotification(ENotificationType.TIMEOFF_CREATION) -> ETimeOffTab.ALL_REQUEST.ordinal
        else -> ETimeOffTab.MY_REQUEST.ordinal
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentTimeOffTabBinding.inflate(inflater, container, false)
        setToolbar()
        setupProperties()
        // The loading state is shown before user info arrives, and onResponse ends it.
        isLoading(true)
        // The callback may run off the main thread. isAdded guards requireActivity, which throws
        // once the fragment is detached, and the state change and interactor call then run on the
        // UI thread.
        VaultUserManager(requireContext()).getUserInfo { info ->
            if (isAdded) requireActivity().runOnUiThread {
                companyId = info?.companyId.orEmpty()
                interactor.fetchTimeOffHeaderYears(info?.dateHiredYear, info?.dateTerminatedYear)
            }
        }
        return viewBinding.root
    }

    private fun setToolbar() {
        setMainToolbar(EAppMenuItem.TIME_OFF.title, true)
    }

    private fun setupProperties() {
        val presenter = TimeOffTabPresenter()
        interactor = TimeOffTabInteractor()
        // The router works with the parent's fragment manager, not the child manager that holds
        // the tabs.
        router = TimeOffTabRouter(parentFragmentManager)
        interactor.presenter = presenter
        presenter.fragment = this
    }

    /**
     * This is a substring match on the enum constant name. A null notificationType never matches.
     */
    private fun isNotification(type: ENotificationType) = notificationType?.contains(type.name) == true

    private fun loadData(isRefreshing: Boolean) {
        // The count must equal the number of requests issued below. With isAbsencesTab it is 2,
        // for the time-off list and the pending requests. Otherwise it is 4, with absences and
        // special days added.
        responseCount = if (isAbsencesTab) 2 else 4
        // The last argument is true only when a notification id was passed in.
        interactor.getTimeOffListFromApi(year, companyId, isRefreshing, notificationId != null)
        interactor.getPendingRequestDataFromApi(isRefreshing, notificationId != null)
        if (!isAbsencesTab) {
            interactor.getAbsencesFromApi(isRefreshing)
            interactor.getSpecialDaysFromApi(isRefreshing)
        }
    }

    private fun onResponse(error: ErrorModel?) {
        // A failed call still shows its message and still counts as a response, so the loading
        // state can end.
        error?.let { showBanner(it.Message, false) }
        responseCount -= 1
        // The refresh calls in onRefresh do not reset the count, so it can go below zero. The <=
        // check keeps the loading state off in that case.
        if (responseCount <= 0) isLoading(false)
    }

    private fun setTabViewAndData() {
        // Each call builds fresh child fragments, so the old tab models are dropped first.
        tabList.clear()
        absencesFragment = AbsencesListFragment(absences, specialDays, this)
        // indexOf returns -1 when the current year is not among the header years.
        timeOffListFragment = TimeOffListFragment(year, headerYears, timeOffList, this, this, headerYears.indexOf(year), null)
        pendingRequestFragment = AllPendingRequestFragment(pendingRequests, year, this, this,
            if (isNotification(ENotificationType.TIMEOFF_CREATION)) notificationId else null)
        // tabIndex comes from ETimeOffTab ordinals, so the order of pages here has to agree with
        // that enum's order.
        tabList.add(TabModel(getString(R.string.absences), absencesFragment!!))
        tabList.add(TabModel(getString(R.string.my_requests), timeOffListFragment!!))
        tabList.add(TabModel(getString(R.string.pending_requests), pendingRequestFragment!!))
    }

    private fun setViewPager() {
        val tabView = viewBinding.tabView
        tabView.customViewPager.adapter = TabAdapter(childFragmentManager, tabList)
        // With state saving off, the pager does not save its own state. The current page is set
        // from tabIndex on the next line.
        tabView.customViewPager.isSaveEnabled = false
        tabView.customTabLayout.setupWithViewPager(tabView.customViewPager)
        // The starting page is taken from tabIndex.
        tabView.customViewPager.currentItem = tabIndex
    }

    override fun displayTimeOffYears(data: List<String>?) {
        // Presenter callbacks can arrive after the fragment is detached, so they are ignored then.
        if (!isAdded) return
        headerYears.clear()
        headerYears.addAll(data.orEmpty())
        setTabViewAndData()
        setViewPager()
        loadData(false)
    }

    override fun updateAbsencesData(data: ArrayList<AbsenteeStatusModel>?, error: ErrorModel?, isRefreshing: Boolean) {
        if (!isAdded) return
        // Null data leaves the previous rows in place, but the response is still counted.
        data?.let {
            absences.clear()
            absences.addAll(it)
            // The child is updated directly only once its view exists. Otherwise only the shared
            // list holds the new rows.
            if (absencesFragment?.view != null) absencesFragment?.displayAbsencesData(absences)
        }
        onResponse(error)
    }

    override fun updateSpecialDaysData(data: ArrayList<SpecialDayModel>?, error: ErrorModel?, isRefreshing: Boolean) {
        if (!isAdded) return
        data?.let {
            specialDays.clear()
            specialDays.addAll(it)
            if (absencesFragment?.view != null) absencesFragment?.displaySpecialDaysData(specialDays)
        }
        onResponse(error)
    }

    override fun updateTimeOffList(data: ArrayList<TimeOffListItem>?, error: ErrorModel?, isRefreshing: Boolean) {
        if (!isAdded) return
        data?.let {
            timeOffList.clear()
            timeOffList.addAll(it)
            // This child gets a copy, so later changes to timeOffList do not reach it.
            if (timeOffListFragment?.view != null) timeOffListFragment?.displayTimeOffList(ArrayList(timeOffList))
            // A status change notification opens its request once
            if (isNotification(ENotificationType.TIMEOFF_STATUS_CHANGE)) {
                // The type is cleared before the lookup, so a later refresh does not open the
                // request again. It is cleared even when no item has the notification id.
                notificationType = null
                timeOffList.firstOrNull { item -> item.id == notificationId }?.let { item -> onTimeOffClicked(item) }
            }
        }
        onResponse(error)
    }

    override fun updateRequestLogic(data: List<PendingRequest>?, error: ErrorModel?, isRefreshing: Boolean) {
        if (!isAdded) return
        data?.let {
            pendingRequests.clear()
            pendingRequests.addAll(it)
            if (pendingRequestFragment?.view != null) pendingRequestFragment?.displayLogic(pendingRequests)
            if (isNotification(ENotificationType.TIMEOFF_CREATION)) {
                notificationType = null
                // Same one-time handling for a creation notification, but it opens the matching
                // pending request instead.
                pendingRequests.firstOrNull { item -> item.id == notificationId }?.let { item -> onRequestClicked(item) }
            }
        }
        onResponse(error)
    }

    override fun onRefresh(tabEnum: ETimeOffTab, tabIndex: Int, year: String, isItFromCreateEditTimeOffFragment: Boolean) {
        // Stores the tab. The pager only moves to it below, when the refresh comes from the create
        // or edit screen.
        this.tabIndex = tabIndex
        when (tabEnum) {
            ETimeOffTab.ABSENTEES -> {
                // A single-tab refresh leaves responseCount unchanged, while each of its responses
                // still decrements it.
                interactor.getAbsencesFromApi(true)
                interactor.getSpecialDaysFromApi(true)
            }
            ETimeOffTab.MY_REQUEST -> {
                // The new year is kept, so a later loadData requests the same year.
                this.year = year
                interactor.getTimeOffListFromApi(year, companyId, true, false)
            }
            ETimeOffTab.ALL_REQUEST -> interactor.getPendingRequestDataFromApi(true, false)
        }
        // Uses safe calls, so a refresh after the view is destroyed changes nothing on screen.
        if (isItFromCreateEditTimeOffFragment) _viewBinding?.tabView?.customViewPager?.currentItem = tabIndex
    }

    override fun refreshList() {
        // A full reload resets responseCount and fetches all data sets again.
        loadData(true)
    }

    // After an approval or denial the request leaves the pending list and may change the absences
    override fun timeOffRequestsRefresh(id: String, tabEnum: ETimeOffTab) {
        // Only a later setViewPager call applies this index, since the pager's current page is not
        // changed here.
        tabIndex = tabEnum.ordinal
        loadData(true)
    }

    override fun onTimeOffClicked(data: TimeOffListItem) {
        router.routeToTimeOffDetails(data, 0.0, this, this)
    }

    override fun onRequestClicked(data: PendingRequest) {
        router.routeToTimeOffRequest(data, this, this, this)
    }

    override fun onFabClicked() {
        router.routeToCreateTimeOff(this, this)
    }

    override fun onBackPress() {
        // Sets the time-off toolbar title again when back is pressed.
        setToolbar()
    }

    fun isLoading(isLoading: Boolean) {
        try {
            // The tab view is hidden while loading and shown again afterwards.
            _viewBinding?.tabView?.root?.setViewVisibility(!isLoading)
            (activity as MainActivity).isLoading(isLoading)
        } catch (e: Exception) {
            Logger.getLogger(TimeOffTabFragment::class.java.name).warning(e.message.toString())
        }
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view. Later callbacks that use _viewBinding
        // with safe calls then do nothing.
        _viewBinding = null
        super.onDestroyView()
    }
}
