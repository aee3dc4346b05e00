/*
 * Shows one resolved decision-center item: a header filled from the constructor model, and a tab
 * pager holding transaction, documents and activity child fragments. onCreateView inflates the
 * binding, sets the toolbar and header, and copies the model into a pending model for the
 * transaction tab. It then builds the tab list and attaches it to the pager. The child fragments
 * are created with this fragment and reused whenever its view is rebuilt. The toolbar arrow pops
 * the back stack, and destruction notifies the passed back-press callback.
 */
package com.alnoria.android.scenes.decision_center.decision_center_resolved_details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvinia.humanizer.DateHumanizer
import com.alnoria.android.R
import com.alnoria.android.databinding.FragmentDCResolvedDetailsBinding
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.formatNumber
import com.alnoria.android.helpers.tab.TabAdapter
import com.alnoria.android.helpers.tab.TabModel
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui.DCPendingActivityFragment
import com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui.DCPendingDocumentsFragment
import com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui.DCPendingTransactionFragment
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCResolvedModel
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

import java.util.logging.Logger

class DCResolvedDetailsFragment(val dCResolvedModel: DCResolvedModel, val backPressed: OnBackPressInterface) : BaseFragment(), OnDCResolvedDetailsClickListener {

    private lateinit var rootView: View
    private lateinit var binding: FragmentDCResolvedDetailsBinding
    private var tabIndex = 0
    private lateinit var vpAdapter: TabAdapter
    val tabList = ArrayList<TabModel>()
    /**
     * Created once per fragment instance, so a rebuilt view reuses these child fragments and the
     * data already given to them.
     */
    private val dCPendingTransactionFrag = DCPendingTransactionFragment()
    private val dCPendingDocumentsFrag = DCPendingDocumentsFragment()
    private val dCPendingActivityFrag = DCPendingActivityFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDCResolvedDetailsBinding.inflate(inflater, container, false)
        rootView = binding.root

        setToolbar()

        binding.dCTitleTv.text = dCResolvedModel.title
        binding.dCUsernameTv.text = dCResolvedModel.decription
        binding.dCAmountTv.text = dCResolvedModel.amount.formatNumber()
        // The model's email field is passed as the image URL for the user icon.
        UIHelper().setGlideImage(context = requireContext(), url = dCResolvedModel.email, imgView = binding.dCUserIcon)
        binding.dCTimeTv.text = DateHumanizer.humanize(dCResolvedModel.dateTime, 420)

        // The arguments are positional, so their order must match DCPendingModel's constructor, or
        // fields land in the wrong slots.
        with(dCResolvedModel) { dCPendingTransactionFrag.setupData(DCPendingModel(id, dCIcon, email, title, decription, symbol, amount, dateTime, status, quantity, transactionAmount, transactionName, transactionDescription)) }
        setTabViewAndData()

        return rootView
    }

    //region Tab view & data
    private fun setTabViewAndData() {
        try {
            // Always opens on the first tab, the transaction one, whatever was selected before.
            tabIndex = 0
            val transactionTabModel = TabModel(getString(R.string.transaction), dCPendingTransactionFrag)
            val documentsTabModel = TabModel(getString(R.string.documents), dCPendingDocumentsFrag)
            val activityTabModel = TabModel(getString(R.string.activity), dCPendingActivityFrag)

            // Clearing first keeps the list at exactly three tabs when the view is created again.
            tabList.clear()
            tabList.add(transactionTabModel)
            tabList.add(documentsTabModel)
            tabList.add(activityTabModel)

            setViewPagerData()

        } catch (e: Exception) {
            // Any failure, such as getString while detached, is only logged, and the pager is left
            // without tabs.
            Logger.getLogger(DCResolvedDetailsFragment::class.java.name).warning(e.message.toString())
        }
    }

    private fun setViewPagerData() {
        // childFragmentManager needs an attached fragment, so a detached one skips pager setup
        // entirely.
        if (isAdded) {
            vpAdapter = TabAdapter(childFragmentManager, tabList)
            binding.dCresolvedViewPager.adapter = vpAdapter
            binding.dCresolvedViewPager.currentItem = tabIndex
            // Runs after the adapter is set, so the tab layout builds its tabs from the adapter's
            // pages.
            binding.dCresolvedTabLayout.setupWithViewPager(binding.dCresolvedViewPager)

            vpAdapter.notifyDataSetChanged()

        }
    }
    //endregion

    override fun onDestroy() {
        super.onDestroy()
        // Fires on every destruction, not only after a back press, so it also runs when the system
        // destroys the fragment.
        backPressed.onBackPress()
    }

    //region Local Functions
    //region Toolbar
    private fun setToolbar() {
        val title: String = dCResolvedModel.title
        setMainToolbar(
            fragment = this,
            title = title,
            leftIcon = R.drawable.ic_arrow_left,
            leftClickListener = { parentFragmentManager.popBackStack() }
        )
    }
    //endregion

    //endregion
}
