/*
 * Lists the pending item as a single row in the transaction page. setupData must be called before
 * onCreateView. It creates dCPendingList, and onCreateView hands that list to
 * DCPendingDetailsAdapter. Without that call, reading the lateinit list throws
 * UninitializedPropertyAccessException.
 */
package com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.R
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel

class DCPendingTransactionFragment : BaseFragment(),DecisionCenterTransactionPendingDetailsDisplayLogic {

    private lateinit var rootView: View
    private lateinit var dCPendingList : ArrayList<DCPendingModel>
    private lateinit var dcPendingDetailsAdapter: DCPendingDetailsAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        rootView = inflater.inflate(R.layout.fragment_d_c_pending_transaction, container,false)
        // context!! throws if the fragment is not attached, but it is attached while onCreateView
        // runs.
        dcPendingDetailsAdapter = DCPendingDetailsAdapter(context!!,dCPendingList)
        rootView.findViewById<RecyclerView>(R.id.decisonCenterTransaction_rv).adapter = dcPendingDetailsAdapter
        return rootView
    }

    /**
     * Each call makes a fresh list holding only data, so earlier calls are not kept.
     */
    override fun setupData(data: DCPendingModel) {
        dCPendingList = ArrayList()
        dCPendingList.add(data)
    }
}
