/*
 * Shows the resolved decision list passed to the constructor in a recycler view, puts an empty
 * view in its place when that list has no items, and relays item clicks to the supplied listener.
 * The binding exists from onCreateView until onDestroyView clears it. The viewBinding accessor may
 * only be used between those two calls.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnoria.android.databinding.FragmentDecisionCenterResolvedListBinding
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCResolvedModel
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.OnDecisionCenterResolvedClickListener
import com.alnoria.android.scenes.decision_center.decision_center_tabs.ui.adapter.DecisionCenterResolvedAdapter

class DecisionCenterResolvedListFragment constructor(
    private val dCResolvedList:ArrayList<DCResolvedModel>,
    private val listener: OnDCClickListener
) : BaseFragment(), DecisionCenterResolvedDetailsDisplayLogic,
    OnDecisionCenterResolvedClickListener {

    private var _viewBinding: FragmentDecisionCenterResolvedListBinding? = null

    /**
     * Throws if read while the binding is null, which is before onCreateView or after
     * onDestroyView.
     */
    private val viewBinding get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding =
            FragmentDecisionCenterResolvedListBinding.inflate(inflater, container, false)

        viewBinding.dCResolvedRC.customRv.setRV(
            DecisionCenterResolvedAdapter(
                dCResolvedList.orDefault(),
                this
            )
        )
        // Visibility is decided once, from the list's size when the view is created, and is not
        // updated later.
        isEmptyViewVisible(dCResolvedList.isEmpty())
        return viewBinding.root
    }

    /**
     * Exactly one of the recycler and empty views is visible for either value of empty.
     */
    private fun isEmptyViewVisible(empty: Boolean) {
        viewBinding.dCResolvedRC.customRv.setViewVisibility(!empty)
        viewBinding.dCResolvedRC.customEmptyView.setViewVisibility(empty)
    }

    override fun setupData(data: DCResolvedModel) {
    }

    /**
     * Adapter click callback, forwarded unchanged to the listener from the constructor.
     */
    override fun onClickListener(model: DCResolvedModel) {
        listener.onDCResolvedItemClicked(model)
    }

    override fun onDestroyView() {
        // Clearing the binding before calling super drops the reference to the destroyed view
        // hierarchy, while the fragment instance itself may stay alive.
        _viewBinding = null
        super.onDestroyView()
    }
}
