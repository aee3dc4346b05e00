package com.alnoria.android.scenes.decision_center.decision_center_resolved_details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvinia.humanizer.DateHumanizer
import com.alnoria.android.R
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.formatNumber
import com.alnoria.android.helpers.tab.TabAdapter
import com.alnoria.android.helpers.tab.TabModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui.DCPendingActivityFragment
import com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui.DCPendingDocumentsFragment
import com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui.DCPendingTransactionFragment
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCResolvedModel
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import kotlinx.android.synthetic.main.fragment_d_c_resolved_details.view.*

import java.util.logging.Logger

class DCResolvedDetailsFragment(val dCResolvedModel: DCResolvedModel, val backPressed: OnBackPressInterface) : BaseFragment(), OnDCResolvedDetailsClickListener {

    private lateinit var rootView: View
    private var tabIndex = 0
    private lateinit var vpAdapter: TabAdapter
    val tabList = ArrayList<TabModel>()
    /**
     * The tab fragments are created once per instance, so rebuilding the tabs reuses these same
     * objects.
     */
    private val dCPendingTransactionFrag = DCPendingTransactionFragment()
    private val dCPendingDocumentsFrag = DCPendingDocumentsFragment()
    private val dCPendingActivityFrag = DCPendingActivityFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment container attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_d_c_resolved_details, container, false)

        setToolbar()

        rootView.dC_title_tv.text = dCResolvedModel.title
        rootView.dC_username_tv.text = dCResolvedModel.decription
        rootView.dC_amount_tv.text = dCResolvedModel.amount.formatNumber()
        UIHelper().setGlideImage(context = requireContext(), email = "abc@email.com", imageView = rootView.dC_user_icon, isSmall = false)
        rootView.dC_time_tv.text = DateHumanizer.humanize(dCResolvedModel.dateTime, 420)

        setTabViewAndData()

        return rootView
    }

    //region Tab view & data
    private fun setTabViewAndData() {
        try {
            // The pager always opens on the first tab, Transaction.
            tabIndex = 0
            val transactionTabModel = TabModel(getString(R.string.transaction), dCPendingTransactionFrag)
            val documentsTabModel = TabModel(getString(R.string.documents), dCPendingDocumentsFrag)
            val activityTabModel = TabModel(getString(R.string.activity), dCPendingActivityFrag)

            // The list is cleared first so that repeated calls do not add duplicate tabs. The
            // order of the adds is the order of the tabs.
            tabList.clear()
            tabList.add(transactionTabModel)
            tabList.add(documentsTabModel)
            tabList.add(activityTabModel)

            setViewPagerData()

        } catch (e: Exception) {
            Logger.getLogger(e.message.toString())
        }
    }

    private fun setViewPagerData() {
        // childFragmentManager throws when the fragment is not attached. When it is not added, the
        // pager is left without an adapter.
        if (isAdded) {
            vpAdapter = TabAdapter(childFragmentManager, tabList)
            rootView.dCresolvedViewPager.adapter = vpAdapter
            rootView.dCresolvedViewPager.currentItem = tabIndex
            // This must follow the adapter assignment, because the tabs are built from the adapter
            // currently on the pager.
            rootView.dCresolvedTabLayout.setupWithViewPager(rootView.dCresolvedViewPager)

            vpAdapter.notifyDataSetChanged()

        }
    }
    //endregion

    override fun onDestroy() {
        // Fires every time this fragment is destroyed, not only after the back icon is tapped.
        super.onDestroy()
        backPressed.onBackPress()
    }

    //region Local Functions
    //region Toolbar
    private fun setToolbar() {
        // The title may be null and is passed to the toolbar as is.
        val title: String? = dCResolvedModel.title
        // The back icon pops the parent back stack rather than finishing the activity.
        setMainToolbar(
            context = this,
            title = title,
            backImage = R.drawable.ic_arrow_left,
            backIconClick = { parentFragmentManager.popBackStack() }
        )
    }
    //endregion

    //endregion
}
