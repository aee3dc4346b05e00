/*
 * Declares the scene's routing contract: pop the given fragment through its fragment manager, with
 * an optional key.
 */
package com.alnoria.android.scenes.business_trip.business_trip_transaction_details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface BusinessTripTransactionDetailRoutingLogic {
    fun popFragement(
        fragment: Fragment,
        fragementManager: FragmentManager,
        key: String?
    )
}
