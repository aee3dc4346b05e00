/*
 * Shows the pending decision list passed to the constructor in a recycler view, switches to an
 * empty view when that list has no items, and forwards item clicks to the supplied listener. The
 * same list instance is given to the adapter and is appended to by setupData. setupData refreshes
 * neither the adapter nor the empty view.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnoria.android.databinding.FragmentDecisionCenterPendingListBinding
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui.DCPendingDetailsAdapter
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.OnDecisionCenterPendingClickListener
import com.alnoria.android.scenes.decision_center.decision_center_tabs.ui.adapter.DecisionCenterPendingAdapter

class DecisionCenterPendingListFragment constructor(private val dCPendingList: ArrayList<DCPendingModel>, private val listener: OnDCClickListener) : BaseFragment(), DecisionCenterPendingDetailsDisplayLogic, OnDecisionCenterPendingClickListener {
    private var _viewBinding: FragmentDecisionCenterPendingListBinding? = null
    private lateinit var dcPendingDetailsAdapter: DCPendingDetailsAdapter

    /**
     * Throws if read while the binding is still null, so it is only usable once onCreateView has
     * assigned the binding.
     */
    private val viewBinding get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _viewBinding = FragmentDecisionCenterPendingListBinding.inflate(inflater, container, false)

        val adapter = DecisionCenterPendingAdapter(
            requireContext(),
            dCPendingList,
            this
        )
        viewBinding.dCPendingRC.customRv.setRV(adapter)
        adapter.updateItems(dCPendingList.orDefault())
        // Visibility is decided once, from the list's size at view creation: an empty list hides
        // the recycler view and shows the empty view.
        isEmptyViewVisible(dCPendingList.isEmpty())

        dcPendingDetailsAdapter = DCPendingDetailsAdapter(requireContext(), dCPendingList)
        return viewBinding.root
    }

    /**
     * Exactly one of the two views is visible: true shows only the empty view, false shows only
     * the recycler view.
     */
    private fun isEmptyViewVisible(isEmpty: Boolean) {
        viewBinding.dCPendingRC.customRv.setViewVisibility(!isEmpty)
        viewBinding.dCPendingRC.customEmptyView.setViewVisibility(isEmpty)
    }

    /**
     * Appends to the list shared with the adapter, without notifying the adapter or recomputing
     * empty-view visibility.
     */
    override fun setupData(data: DCPendingModel) {
        dCPendingList.add(data)
    }

    /**
     * Adapter click callback, relayed unchanged to the listener given at construction.
     */
    override fun onClickListener(model: DCPendingModel) {
        listener.onDCPendingItemClicked(model)
    }
}
