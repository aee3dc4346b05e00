/*
 * Router for the detail scene, holding the display and the data store the transaction can be read
 * from; both are lateinit and must be set before use.
 */
package com.alnoria.android.scenes.business_trip.business_trip_transaction_details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.alnoria.android.scenes.business_trip.business_trip_transaction_details.ui.BusinessTripTransactionDetailDisplayLogic

class BusinessTripTransactionDetailRouting : BusinessTripTransactionDetailRoutingLogic,
    BusinessTripTransactionDetailDataPassing {
    lateinit var fragment: BusinessTripTransactionDetailDisplayLogic
    override lateinit var dataStore: BusinessTripTransactionDetailDataStore

    override fun popFragement(
        fragment: Fragment,
        fragementManager: FragmentManager,
        key: String?
    ) {
    }
}
