/*
 * Shows a business trip's expense transactions, grouped by transaction date, in a list, and hands
 * all actions to the tab-level BTTabDataRefresh listener. Those actions are creating an expense,
 * opening a tapped one and pull-to-refresh. The expense list comes only from the constructor.
 * onCreateView builds a date-keyed map from that list and hands it to a
 * BusinessTripExpenseGroupedAdapter, which reports taps back through setOnCellClickListener. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.alnoria.android.scenes.business_trip.business_trip_expense.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.FragmentBusinessTripExpenseListBinding
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.OnCellClickListener
import com.alnoria.android.scenes.business_trip.business_trip_expense.ui.adapter.BusinessTripExpenseGroupedAdapter
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.BTTabDataRefresh
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel

/**
 * btExpens is the only data source and nothing is loaded here; a null list leads to an empty map
 * and the empty view.
 */
class BusinessTripExpenseListFragement(
    var model: BusinessTripListModel,
    private val btExpens: ArrayList<BusinessTripTransactionListModel>?, private val btTabListener: BTTabDataRefresh
) :  BaseFragment(), OnCellClickListener {

    private var _viewBinding: FragmentBusinessTripExpenseListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because it force-unwraps the
     * nullable backing field.
     */
    private val viewBinding get() = _viewBinding!!

    private lateinit var btExpenseListGroupedAdapter: BusinessTripExpenseGroupedAdapter
    /**
     * This one instance is cleared and refilled in place and then passed to the adapter, so the
     * adapter and the fragment share the same map.
     */
    private val btTransactionListGroupedData = mutableMapOf<String, List<BusinessTripTransactionListModel>>()

    private var customEmptyView: LinearLayout? = null
    private var btTransactionListData: ArrayList<BusinessTripTransactionListModel>? = ArrayList()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = FragmentBusinessTripExpenseListBinding.inflate(inflater, container, false)

        // Must run after the binding is inflated, since it reads views through viewBinding.
        setBusinessTripExpenseListRecyclerView()

        viewBinding.createBusinessTripExpenseReceiptFab.setOnClickListener {
            // Passing null asks the tab to create a new expense, while setOnCellClickListener
            // passes an existing row.
            btTabListener.onExpensesClickListener(null)
        }
        viewBinding.parentListLayout.setOnRefreshListener{
            // The spinner is stopped at once, and reloading is left to the tab listener, called
            // with 0.
            viewBinding.parentListLayout.isRefreshing = false
            btTabListener.onRefresh(0)
        }

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on return. It relies on onCreateView having initialised the lateinit
        // adapter, or it throws.
        btExpenseListGroupedAdapter.notifyDataSetChanged()

    }

    private fun setBusinessTripExpenseListRecyclerView() {
        customEmptyView = viewBinding.customEmptyView
        btTransactionListData = btExpens
        // Clearing first stops groups from an earlier view creation from staying in the map.
        btTransactionListGroupedData.clear()
        // Group the transactions by their date
        btTransactionListData?.groupBy { it.transactionDate.orDefault() }?.let {
            btTransactionListGroupedData.putAll(
                it
            )
        }

        // The force-unwrapped context requires the fragment to be attached at this point.
        btExpenseListGroupedAdapter = BusinessTripExpenseGroupedAdapter(
            context!!, btTransactionListGroupedData,this)
        viewBinding.businessTripExpenseListRv.adapter =  btExpenseListGroupedAdapter
        viewBinding.businessTripExpenseListRv.layoutManager = LinearLayoutManager(context)
        // True when btExpens was null or held no rows.
        isEmptyListViewVisible(
            btTransactionListGroupedData == null || btTransactionListGroupedData.isEmpty())

        viewBinding.businessTripExpenseListRv.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hide the add button while the list is dragged, show it again once it stops
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    viewBinding.createBusinessTripExpenseReceiptFab.setViewVisibility(false)
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewBinding.createBusinessTripExpenseReceiptFab.setViewVisibility(true)
                }
            }
        })
    }

    /**
     * Shows either the list or the empty view, never both; the empty view is skipped if it is
     * absent.
     */
    private fun isEmptyListViewVisible(isEmptyList: Boolean) {
        viewBinding.businessTripExpenseListRv.setViewVisibility(!isEmptyList)
        customEmptyView?.let {
            it.setViewVisibility(isEmptyList)
        }
    }

    override fun setOnCellClickListener(model: BusinessTripTransactionListModel) {
        btTabListener.onExpensesClickListener(model)
    }

    override fun onDestroyView() {
        // The binding reference is dropped so the destroyed view hierarchy is not held after the
        // view goes away.
        _viewBinding = null
        super.onDestroyView()
    }
}
