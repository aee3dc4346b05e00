/*
 * Opens business trip screens by adding fragments to the container through a fragment manager. A
 * document opens in a reader. An expense opens either a detail screen or, when no transaction is
 * given, a screen for creating a new one. Every route goes through setFrag, which wraps the given
 * manager in a new FragmentHelper and adds the fragment under a fixed tag.
 */
package com.alnoria.android.scenes.business_trip.business_trip_tab

import androidx.fragment.app.FragmentManager
import com.alnoria.android.R
import com.alnoria.android.custom_views.DocumentReaderFragment
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.BTTabDataRefresh
import com.alnoria.android.scenes.business_trip.business_trip_transaction_details.ui.BusinessTripTransactionDetailFragment
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui.NewBusinessTripTransactionFragment
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

class BusinessTripTabRouter : IBusinessTripDocumentListRouting {
    override fun routeToDetails(
        fragmentManager: FragmentManager,
        fileDocument: FileSimpleModel?,
        fileName: String?,
        backPressInterface: OnBackPressInterface
    ) {
        setFrag(
            fragmentManager,
            DocumentReaderFragment(true, backPressInterface, true, fileDocument, fileName), "doc"
        )
    }

    override fun routeToExpenseDetails(
        fragmentManager: FragmentManager,
        transaction: BusinessTripTransactionListModel?,
        businessTripModel: BusinessTripListModel,
        btTabDataRefresh: BTTabDataRefresh,
        backPressInterface: OnBackPressInterface
    ) {
        // A null transaction means a new expense is being created. That screen gets the trip and
        // the refresh callback, while the detail screen gets only the existing transaction.
        if(transaction == null) {
            setFrag(fragmentManager, NewBusinessTripTransactionFragment(businessTripModel, btTabDataRefresh, backPressInterface), "CreateBusinessTripExpense")
        } else {
            setFrag(fragmentManager, BusinessTripTransactionDetailFragment(transaction, backPressInterface), "nav_business_trip_expense_detail")
        }
    }

    private fun setFrag(
        fm: FragmentManager,
        fragment: BaseFragment,
        key: String
    ) {
        // A helper is built per navigation, so no fragment manager is held between calls.
        val fragmentHelper = FragmentHelper(fm)
        fragmentHelper.addFragment(
            R.id.container,
            fragment,
            key
        )
    }

}
