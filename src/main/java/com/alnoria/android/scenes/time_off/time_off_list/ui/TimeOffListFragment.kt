/*
 * Shows one year's time-off requests in a list, under a header whose arrows step back and forward
 * through headerYears and ask refreshListener to reload data for the chosen year. onCreateView
 * builds the binding, sets the header and adapter, and hands a matching pending notification item
 * to the listener. It then shows the list and wires pull-to-refresh. New data comes back through
 * displayTimeOffList, which swaps the adapter contents and toggles the header, list and empty
 * view. yearIndex is shared by the header, the arrows and the refresh handler.
 */
package com.alnoria.android.scenes.time_off.time_off_list.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentTimeOffListBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewInvisibility
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.time_off_list.data.OnCellClickListener
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.ETimeOffTab
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnTimeOffClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.TimeOffRefreshList
import java.util.logging.Logger

class TimeOffListFragment(
    var timeOffYear: String,
    private var headerYears : ArrayList<String>,
    private var timeOffList: ArrayList<TimeOffListItem>?,
    val listener: OnTimeOffClickListener,
    private val refreshListener : TimeOffRefreshList,
    private val defaultIndex : Int,
    var notificationId : String?
) : BaseFragment(),
        TimeOffListDisplayLogic, OnCellClickListener {

    private var _viewBinding: FragmentTimeOffListBinding? = null
    private lateinit var timeOffListAdapter: TimeOffListAdapter

    /**
     * onCreateView replaces this start value with the position of timeOffYear, which is -1 when
     * that year is not in headerYears.
     */
    private var yearIndex = defaultIndex
    /**
     * Copy of headerYears refilled by setHeaderTitle and the refresh handler; setArrowView uses
     * its size to find the last year.
     */
    private val years = ArrayList<String>()

    /**
     * While this is non-null, displayTimeOffList keeps the year header and the list hidden.
     */
    private var notificationIdValue : String? = notificationId


    private val viewBinding
        get() = _viewBinding!!

    // MARK: View lifecycle

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _viewBinding = FragmentTimeOffListBinding.inflate(inflater, container, false)
        yearIndex = headerYears.indexOf(timeOffYear)

        // setupViews must run before displayTimeOffList, because it creates the lateinit adapter
        // that displayTimeOffList updates.
        setupViews()
        setFABListener()
        notificationIdValue = notificationId

        // When a stored notification id matches an item (the last match wins), the stored value is
        // cleared so a later onCreateView does not open it again, and the item is passed to the
        // listener as if tapped.
        VaultApplication.notificationData?.let { storedNotification ->

            val notification = timeOffList?.lastOrNull { it.id == storedNotification }

            notification?.let { timeOff ->
                VaultApplication.notificationData = null
                setOnCellClickListener(timeOff)
            }
        }

        displayTimeOffList(timeOffList)
        setRefreshView()
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Redraws the current rows whenever the fragment becomes visible again.
        timeOffListAdapter.notifyDataSetChanged()
    }

    private fun setRefreshView() {

        val refreshView = viewBinding.parentTimeOffListLayout

        refreshView.setOnRefreshListener {
            try {
                // The spinner stops at once; the reloaded list arrives later through
                // displayTimeOffList.
                refreshView.isRefreshing = false
                // If yearIndex is -1 or out of range, this throws and the catch below only logs a
                // warning, so no reload is requested.
                val year = headerYears[yearIndex]
                years.clear()
                years.addAll(headerYears)
                refreshListener.onRefresh(ETimeOffTab.MY_REQUEST, tabIndex = 1, year = year)
            }catch (e : Exception) {
                Logger.getLogger(TimeOffListFragment::class.java.name).warning(e.localizedMessage.orEmpty())
            }
        }

        // The FAB is hidden while the user drags and shown once scrolling stops; the settling
        // state leaves it unchanged.
        viewBinding.timeOffRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    viewBinding.createTimeoffFab.setViewVisibility(false)
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewBinding.createTimeoffFab.setViewVisibility(true)
                }
            }
        })

    }

    private fun setFABListener() {
        viewBinding.createTimeoffFab.setOnClickListener {
            checkNetworkAndExecute(true, {
                listener.onFabClicked()
            })
        }
    }

    override fun displayTimeOffList(list : ArrayList<TimeOffListItem>?, error : ErrorModel?) {

        // A null list counts as a failure: the error message is shown in a banner and the current
        // rows stay.
        if (list != null) {

            this.timeOffList = list
            timeOffListAdapter.updateList(this.timeOffList.orDefault())

            // Example: three items and no notification id show the header and list and hide the
            // empty view. An empty list shows the empty view instead. A notification id hides the
            // header and list either way.
            viewBinding.yearHeaderConstraintLayout.setViewVisibility(notificationIdValue == null)
            viewBinding.timeOffRecyclerView.setViewVisibility(this.timeOffList.orDefault().isNotEmpty() && notificationIdValue == null)
            isEmptyViewVisible(this.timeOffList.orDefault().isEmpty())

        }
        else {
            showBanner(error?.Message, false)
        }

    }

    private fun setupViews() {

        // A -1 index takes the null path, which chooses a year itself.
        if (yearIndex >= 0 && headerYears.isNotEmpty()) {
           setHeaderTitle(headerYears[yearIndex])
        }
        else {
            setHeaderTitle(null)
        }

        setTimeOffListRecyclerView()
        setupHeaderClickListener()
    }

    private fun setTimeOffListRecyclerView() {

        timeOffListAdapter = TimeOffListAdapter(requireContext(), this, timeOffList.orDefault())

        viewBinding.timeOffRecyclerView.setRV(timeOffListAdapter)

    }

    override fun setOnCellClickListener(model: TimeOffListItem) {
        listener.onTimeOffClicked(model)
    }

    private fun isEmptyViewVisible(isInvisible: Boolean) {
        viewBinding.emptyView.customEmptyView.setViewVisibility(isInvisible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped when the view is destroyed, so any viewBinding access after that throws.
        _viewBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationIdValue = notificationId
    }


    private fun setHeaderTitle(year: String?) {
        try {

            years.clear()
            years.addAll(headerYears)

            if (year.isNullOrEmpty() || year.isBlank()) {

                // Example: headerYears ["2023","2024","2025"], current year "2024", yearIndex -1.
                // Index 0 sets yearIndex to 0, index 1 matches and sets it to 1, and index 2
                // leaves it at 1. Without a match it stays at 0. An empty headerYears throws
                // below, and the error is only logged.
                headerYears.forEachIndexed { index, item ->
                    if (item == DateHelper().getCurrentYear()) {
                        yearIndex = index
                    }else if (yearIndex == -1) {
                        yearIndex = 0
                    }
                }
                viewBinding.timeOffYearTitle.text = headerYears[yearIndex]
                setArrowView(yearIndex)

            } else {
                viewBinding.timeOffYearTitle.text = year
                setArrowView(yearIndex)
            }
        }catch (e : Exception) {
            Logger.getLogger(TimeOffListFragment::class.java.name).warning(e.localizedMessage.orEmpty())
        }

    }

    private fun setupHeaderClickListener() {
        viewBinding.headerNextButton.setOnClickListener { setNextYear() }
        viewBinding.headerBackBtn.setOnClickListener { setPrevYear() }
    }


    private fun setPrevYear() {
        // Stops at the first year; otherwise it moves back one year, updates the title and arrows,
        // and requests that year's data.
        if (yearIndex > 0) {
            yearIndex -= 1
            val year = headerYears[yearIndex]
            setHeaderTitle(year)
            refreshListener.onRefresh(ETimeOffTab.MY_REQUEST, tabIndex = 1, year = year)
        }
    }

    private fun setNextYear() {
        // Same as setPrevYear, but bounded by the last year.
        if (yearIndex < headerYears.size - 1) {
            yearIndex += 1
            val year = headerYears[yearIndex]
            setHeaderTitle(year)
            refreshListener.onRefresh(ETimeOffTab.MY_REQUEST, tabIndex = 1, year = year)
        }
    }

    fun setArrowView(index : Int) {

        // Example: with three years, index 2 disables next and index 0 disables back. With one
        // year, both are disabled.
        val isLastIndex = index == years.size - 1
        viewBinding.headerNextButton.enableDisableBtn(!isLastIndex)

        val isFirstIndex = index == 0
        viewBinding.headerBackBtn.enableDisableBtn(!isFirstIndex)

    }

    private fun ImageView.enableDisableBtn(isEnable: Boolean) {
        // The enabled flag also drives the setViewInvisibility call and the tint, which is
        // boundaryColor when enabled and colorLightGray when disabled.
        this.isEnabled = isEnable
        this.setViewInvisibility(this.isEnabled)
        val color = if (isEnable) R.color.boundaryColor else R.color.colorLightGray
        this.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), color))
    }

}
