/*
 * Shows pending time-off requests in two lists, one for today and one for the rest, and shows an
 * empty view when neither list has items. onCreateView wires an interactor and a presenter that
 * points back at this fragment, then builds the adapters. It then sends the constructor list
 * through displayLogic, which sorts the list and regroups it. Swipe-to-refresh hands reloading to
 * the TimeOffRefreshList callback instead of fetching here. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.alnoria.android.scenes.PendingRequest.UI

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnoria.android.R
import com.alnoria.android.databinding.EmptyDataViewBinding
import com.alnoria.android.databinding.FragmentRequestDetailsBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.PendingRequest.Data.PendingRequestPresenter
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.ETimeOffTab
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnTimeOffClickListener
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.TimeOffRefreshList
import com.alnoria.android.scenes.time_off_pending_request.PendingRequestInteractor
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequestListAdapter

class AllPendingRequestFragment(val list: ArrayList<PendingRequest>, var timeOffYear: String? = null, private val timeOffClickListener: OnTimeOffClickListener? = null, private val timeOffRefreshList: TimeOffRefreshList? = null, var notificationId: String?):
                                BaseFragment(), PendingRequestDisplayLogic {

    private var _viewBinding: FragmentRequestDetailsBinding? = null
    /**
     * Throws IllegalStateException when used outside the view lifecycle, for example from
     * displayLogic after onDestroyView has cleared the binding.
     */
    private val viewBinding: FragmentRequestDetailsBinding get() = checkNotNull(_viewBinding)

    private var interactor: PendingRequestInteractor? = null

    /**
     * Both adapters are created only in setViews and only when a click listener exists, so the
     * other code checks isInitialized before touching them.
     */
    private lateinit var todayAdapter: PendingRequestListAdapter
    private lateinit var upcomingAdapter: PendingRequestListAdapter

    private var pendingRequestList = arrayListOf<PendingRequest>()
    private var notificationIdValue: String? = notificationId

    /**
     * Lets the system recreate the fragment, which then starts with an empty list and has no
     * listeners, year or notification id.
     */
    constructor() : this(arrayListOf(), notificationId = null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FragmentRequestDetailsBinding.inflate(inflater,container,false)
        // Each new view starts again from the constructor list, so a list shown by an earlier
        // displayLogic call is not kept.
        pendingRequestList = list
        notificationIdValue = notificationId

        setupProperties()
        setViews()
        // The adapters must exist before this call so that groupList can fill them, which is why
        // setViews runs first.
        displayLogic(pendingRequestList)
        setSwipeToRefreshLogic()
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Both adapters are created together, so checking one covers both; the lists themselves
        // are not refetched here.
        if (::todayAdapter.isInitialized) {
            todayAdapter.notifyDataSetChanged()
            upcomingAdapter.notifyDataSetChanged()
        }
    }

    private fun groupList(){
        val todayList = arrayListOf<PendingRequest>()
        val upcomingList = arrayListOf<PendingRequest>()
        pendingRequestList.onEach {
            // A request missing either date goes into neither list, so it is never shown.
            if(it.dateFrom != null && it.dateTo != null){
                if(DateHelper().isToday(it.dateFrom,it.dateTo)){
                    todayList.add(it)
                }else {
                    upcomingList.add(it)
                }
            }
        }

        viewBinding.todayReqLayout.setViewVisibility(todayList.isNotEmpty())
        viewBinding.otherReqLayout.setViewVisibility(upcomingList.isNotEmpty())

        // Without a click listener no adapters exist, and only the layout visibility and the empty
        // view change.
        if (::todayAdapter.isInitialized) {
            todayAdapter.updateList(todayList)
            upcomingAdapter.updateList(upcomingList)
        }

        // An empty view added by an earlier empty list goes before the groups are shown again.
        viewBinding.root.findViewById<View>(R.id.custom_empty_view)?.let { (it.parent as ViewGroup).removeView(it) }
        // When both lists are empty, the group layouts are hidden and a fresh empty view is
        // inflated; the removal above keeps repeated empty results from stacking copies.
        if(todayList.isEmpty() && upcomingList.isEmpty()){
            setEmptyListViewVisible()
        }
    }

    private fun setupProperties(){
        interactor = PendingRequestInteractor()
        val presenter = PendingRequestPresenter()
        interactor?.presenter = presenter
        // This closes the loop, so that results from the interactor come back through the
        // presenter into displayLogic.
        presenter.fragment = this
    }

    private fun setViews(){
        // Without a listener no adapters are built, so both recycler views stay unbound.
        timeOffClickListener?.let { _ ->
            val context = requireContext()
            val clickListener: OnTimeOffClickListener = timeOffClickListener?: return@let
            // Both adapters start with the full, unsorted list, and groupList then replaces each
            // with its own share.
            todayAdapter = PendingRequestListAdapter(context,clickListener, notificationId = notificationIdValue, list = pendingRequestList.orDefault())
            upcomingAdapter = PendingRequestListAdapter(context,clickListener, notificationId = notificationIdValue, list = pendingRequestList.orDefault())

            viewBinding.todayRequestListView.adapter = todayAdapter
            viewBinding.todayRequestListView.layoutManager = LinearLayoutManager(context)

            viewBinding.upcomingRequestListView.adapter = upcomingAdapter
            viewBinding.upcomingRequestListView.layoutManager = LinearLayoutManager(context)
        }

    }


    override fun displayLogic(list: List<PendingRequest>) {
        // Sorts by newest dateFrom first and copies into a new ArrayList, so the caller's list is
        // never changed.
        pendingRequestList = ArrayList(list.sortedByDescending { it.dateFrom })
        groupList()
    }

    private fun setEmptyListViewVisible(){
        viewBinding.todayReqLayout.setViewVisibility(false)
        viewBinding.otherReqLayout.setViewVisibility(false)
        // The empty view is attached at once to the parent of todayReqLayout, so groupList can
        // later find it by id and remove it.
        val bind = EmptyDataViewBinding.inflate(LayoutInflater.from(context), viewBinding.todayReqLayout.parent as ViewGroup, true)
        bind.customEmptyView.setViewVisibility(true)
    }

    private fun setSwipeToRefreshLogic(){
        val refreshLayout = viewBinding.requestSwipableLayout
        refreshLayout.setOnRefreshListener {
            // The spinner stops at once; the listener receives the all-requests tab, the number 2
            // and the year, or an empty string when the year is null.
            refreshLayout.isRefreshing = false
            timeOffRefreshList?.onRefresh(ETimeOffTab.ALL_REQUEST,2, year = timeOffYear.orEmpty())
        }
    }

    override fun onDestroyView() {

        // Releases the view hierarchy; after this, any access through viewBinding throws.
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        notificationIdValue = notificationId
        super.onDestroy()
    }
}
