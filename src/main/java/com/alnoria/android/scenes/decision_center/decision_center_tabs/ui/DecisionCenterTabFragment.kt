/*
 * Shows the decision center as a two-tab pager, Pending then Resolved, and loads both lists when
 * its view is created. onCreateView sets the toolbar, links the interactor to the presenter and
 * the presenter back to this fragment, builds the tabs, resets the answer counter and starts both
 * fetches, in that order. Results come back through the display methods, which refill the lists
 * the tab fragments were built with and rebuild the pager adapter. Item clicks open detail screens
 * on the parent container, and returning from them restores the toolbar.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentDecisionCenterTabBinding
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.helpers.tab.TabAdapter
import com.alnoria.android.helpers.tab.TabModel
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui.DCPendingDetailsFragment
import com.alnoria.android.scenes.decision_center.decision_center_resolved_details.ui.DCResolvedDetailsFragment
import com.alnoria.android.scenes.decision_center.decision_center_tabs.DecisionCenterInteractor
import com.alnoria.android.scenes.decision_center.decision_center_tabs.DecisionCenterRouter
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCResolvedModel
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DecisionCenterPresenter
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.properties.Delegates

class DecisionCenterTabFragment : BaseFragment(), DCDisplayLogic, OnBackPressInterface,
    OnDCClickListener, DecisionCenterRefreshListener {

    private lateinit var rootView: View
    private lateinit var binding: FragmentDecisionCenterTabBinding
    private var tabIndex: Int = 0
    private lateinit var interactor: DecisionCenterInteractor
    private lateinit var router: DecisionCenterRouter
    private lateinit var vpAdapter: TabAdapter
    /**
     * Each list is handed to its tab fragment below and later refilled in place by the display
     * methods, never replaced, so that fragment keeps the same instance.
     */
    private val dCPendingList: ArrayList<DCPendingModel> = arrayListOf()
    private val dCResolvedList: ArrayList<DCResolvedModel> = arrayListOf()
    private val dcTabList: ArrayList<TabModel> = arrayListOf()
    /**
     * Built once with this fragment, so every adapter rebuild reuses these same two tab fragments.
     */
    private val dcPendingListFrag = DecisionCenterPendingListFragment(dCPendingList, this)
    private val dcResolveListFrag = DecisionCenterResolvedListFragment(dCResolvedList, this)

    // The pager is shown once both the pending and the resolved list have answered
    var apiResponseCount: Int by Delegates.observable(0) { _, _, newValue ->
        if (newValue == 2) {
            binding.dCViewPager.setViewVisibility(true)
        }
    }
        /**
         * Only this class changes the count: onCreateView sets 0 and each answer, failed or not,
         * adds 1; at 2 the pager shows, while refresh answers push it to 3 and 4 and change
         * nothing.
         */
        private set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentDecisionCenterTabBinding.inflate(inflater, container, false)
        rootView = binding.root
        setToolbar()
        // Must run before callApis, since interactor is lateinit and only set here.
        setupProperties()
        setTabViewAndData()
        // Reset before the fetches so the two answers of this load are counted from zero.
        apiResponseCount = 0
        callApis()
        return rootView
    }

    private fun callApis() {
        interactor.fetchDCPendingList()
        interactor.fetchDCResolvedList()
    }

    private fun setupProperties() {
        val presenter = DecisionCenterPresenter()
        val interactor = DecisionCenterInteractor()
        val router = DecisionCenterRouter(parentFragmentManager)

        this.interactor = interactor
        this.router = router

        interactor.presenter = presenter
        presenter.fragment = this
    }

    private fun setToolbar() {
        setMainToolbar(title = EAppMenuItem.DECISION_CENTER.title, isParent = true)
    }

    private fun setTabViewAndData() {
        try {
            // A new view always opens on the Pending tab, which is added first at index 0.
            tabIndex = 0

            val model1 = TabModel(title = "Pending", fragment = dcPendingListFrag)
            val model2 =
                TabModel(title = "Resolved", fragment = dcResolveListFrag)

            // Cleared first so a recreated view does not get the tabs twice.
            dcTabList.clear()
            dcTabList.add(model1)
            dcTabList.add(model2)
            setViewPagerData()
        } catch (ex: Exception) {
            Logger.getLogger(DecisionCenterTabFragment::class.java.name)
                .log(Level.SEVERE, ex.message.toString(), ex)
        }
    }

    private fun setViewPagerData() {
        // Skips the rebuild when the fragment is not attached, since the child fragment manager
        // needs a host.
        if (!isAdded) return
        vpAdapter = TabAdapter(childFragmentManager, dcTabList)
        binding.dCViewPager.adapter = vpAdapter
        // Restores the tab chosen by the last refresh, so onRefresh(1) brings the pager back to
        // Resolved after the rebuild.
        binding.dCViewPager.currentItem = tabIndex
        binding.dCTabLayout.setupWithViewPager(binding.dCViewPager)
        vpAdapter.notifyDataSetChanged()
    }

    // MARK: Display Logic Implementation
    override fun displayPendingListLogic(
        dCPendingList: List<DCPendingModel>?, errorModel: ErrorModel?
    ) {
        // Answers come on a worker thread; the lists and the pager are changed on the UI thread.
        if (isAdded) requireActivity().runOnUiThread {
            // Counted before the null check, so a failed fetch still counts toward showing the
            // pager.
            apiResponseCount += 1
            // A non-null list, even an empty one, replaces the old rows; a null list leaves them
            // and shows the error message in a banner.
            dCPendingList?.let {
                this.dCPendingList.clear()
                this.dCPendingList.addAll(it.orDefault())
            } ?: showBanner(msg = errorModel?.Message, isSuccess = false)
            setViewPagerData()
        }
    }

    override fun displayResolvedListLogin(
        dCResolvedList: List<DCResolvedModel>?, errorModel: ErrorModel?
    ) {
        if (isAdded) requireActivity().runOnUiThread {
            // Same steps as the pending answer, for the resolved list and its tab.
            apiResponseCount += 1
            dCResolvedList?.let {
                this.dCResolvedList.clear()
                this.dCResolvedList.addAll(it.orDefault())
            } ?: showBanner(msg = errorModel?.Message, isSuccess = false)
            setViewPagerData()
        }
    }

    // MARK: Back Interface
    override fun onBackPress() {
        setToolbar()
    }

    /**
     * Called with the tab to keep; both lists are fetched again but the answer counter is not
     * reset.
     */
    override fun onRefresh(tabIndex: Int) {
        this.tabIndex = tabIndex
        callApis()
    }

    override fun onDCPendingItemClicked(dCPendingModel: DCPendingModel) {
        // Adds the detail screen with this fragment as its back listener, so leaving it calls
        // onBackPress to restore this toolbar.
        FragmentHelper(parentFragmentManager).addFragment(
            container = R.id.container,
            fragment = DCPendingDetailsFragment(
                dcPendingModel = dCPendingModel, backPressed = this
            ),
            key = "dcPendingDetailsNavRef"
        )
    }

    override fun onDCResolvedItemClicked(dcResolvedModel: DCResolvedModel) {
        FragmentHelper(parentFragmentManager).addFragment(
            container = R.id.container,
            fragment = DCResolvedDetailsFragment(
                dCResolvedModel = dcResolvedModel, backPressed = this
            ),
            key = "dcResolvedDetailsNavRef"
        )
    }
}
