/*
 * Declares the navigation the business trip tab needs: opening a document reader, and opening an
 * expense either to view it or to create one. Both calls take the fragment manager to add screens
 * with, plus a back-press callback that is passed to the opened screen.
 */
package com.alnoria.android.scenes.business_trip.business_trip_tab

import androidx.fragment.app.FragmentManager
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.BTTabDataRefresh
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

interface IBusinessTripDocumentListRouting {
    fun routeToDetails(fragmentManager: FragmentManager, fileDocument: FileSimpleModel?, fileName: String?, backPressInterface: OnBackPressInterface)
    /**
     * A null transaction selects the creation path, which is why the trip and the refresh callback
     * are also required.
     */
    fun routeToExpenseDetails(fragmentManager: FragmentManager, transaction: BusinessTripTransactionListModel?, businessTripModel: BusinessTripListModel, btTabDataRefresh: BTTabDataRefresh, backPressInterface: OnBackPressInterface)

}
