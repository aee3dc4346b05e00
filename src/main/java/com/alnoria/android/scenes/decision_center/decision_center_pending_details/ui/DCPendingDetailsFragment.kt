/*
 * Shows the header of one pending decision-center item and three pages (transaction, documents,
 * activity) in a ViewPager with a TabLayout. onCreateView inflates the layout and sets the
 * toolbar. It then fills the header from the model, gives the model to the transaction page, and
 * builds the pages. The three page fragments are created once with this fragment and reused when
 * the tab list is rebuilt. On destroy it calls the OnBackPressInterface passed to the constructor.
 */
package com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.welvinia.humanizer.DateHumanizer
import com.alnoria.android.R
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.formatNumber
import com.alnoria.android.helpers.tab.TabAdapter
import com.alnoria.android.helpers.tab.TabModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

import java.util.logging.Logger

class DCPendingDetailsFragment(private val dcPendingModel : DCPendingModel,private val backPressed : OnBackPressInterface) : BaseFragment() {

    private lateinit var rootView: View

    /**
     * Page selected after the pager is attached; setTabViewAndData resets it to 0, so the
     * transaction page opens first.
     */
    private var tabIndex=0
    private lateinit var vpAdapter : TabAdapter
    private val tabList = ArrayList<TabModel>()

    private val dCPendingTransactionFrag = DCPendingTransactionFragment()
    private val dCPendingDocumentsFrag = DCPendingDocumentsFragment()
    private val dCPendingActivityFrag = DCPendingActivityFragment()

    /**
     * Returns the live tabList itself, so callers see every later clear and re-add.
     */
    fun getTabList() = tabList
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_d_c_pending_details, container,false)
        setToolbar()
        rootView.findViewById<TextView>(R.id.dC_title_tv).text = dcPendingModel.title
        rootView.findViewById<TextView>(R.id.dC_username_tv).text = dcPendingModel.decription
        rootView.findViewById<TextView>(R.id.dC_amount_tv).text = dcPendingModel.amount.formatNumber()
        UIHelper().setGlideImage(requireContext(),dcPendingModel.email,rootView.findViewById(R.id.dC_user_icon),false)
        rootView.findViewById<TextView>(R.id.dC_time_tv).text = DateHumanizer.humanize(dcPendingModel.dateTime, 420)
        // Must run before the pager creates the transaction page, whose onCreateView reads the
        // list that setupData creates.
        dCPendingTransactionFrag.setupData(dcPendingModel)
        setTabViewAndData()

        return rootView
    }

    private fun setTabViewAndData() {
        // Any exception while building tabs is only logged as a warning, and the pager is then
        // left without an adapter.
        try {
            tabIndex = 0

            val tabModel1 = TabModel(getString(R.string.transaction),dCPendingTransactionFrag)
            val tabModel2 = TabModel(getString(R.string.documents), dCPendingDocumentsFrag)
            val tabModel3 = TabModel(getString(R.string.activity), dCPendingActivityFrag)

            // Clearing first keeps a rebuild from duplicating pages, and the add order gives the
            // page positions 0, 1 and 2.
            tabList.clear()
            tabList.add(tabModel1)
            tabList.add(tabModel2)
            tabList.add(tabModel3)
            setViewPagerData()
        }catch (ex: Exception) {
            Logger.getLogger(DCPendingDetailsFragment::class.java.name).warning(ex.message.toString())
        }
    }

    private fun setViewPagerData() {
        // childFragmentManager needs the fragment to be attached; when it is not, nothing is set
        // up here.
        if (isAdded) {
            vpAdapter = TabAdapter(childFragmentManager, tabList)
            rootView.findViewById<ViewPager>(R.id.dCPendingViewPager).adapter = vpAdapter
            rootView.findViewById<ViewPager>(R.id.dCPendingViewPager).currentItem = tabIndex
            val tabLayout = rootView.findViewById<TabLayout>(R.id.dCPendingTabLayout)
            // Ties the tab strip to the pager so that choosing a tab moves the pager and swiping
            // moves the tab highlight.
            tabLayout.setupWithViewPager(rootView.findViewById<ViewPager>(R.id.dCPendingViewPager))
            vpAdapter.notifyDataSetChanged() // reload pages
        }
    }

    /**
     * The callback runs every time this fragment is destroyed, not only after the toolbar's back
     * arrow.
     */
    override fun onDestroy() {
        super.onDestroy()
        backPressed.onBackPress()
    }

    private fun setToolbar() {

        // The left arrow pops the back stack, which normally leads to onDestroy and so to
        // backPressed.
        setMainToolbar(this,
            title = dcPendingModel.title,
            R.drawable.ic_arrow_left,
            leftClickListener = { parentFragmentManager.popBackStack()}
        )
    }
}
