/*
 * Handles navigation for the screen. Popping builds a FragmentHelper around the given manager on
 * each call and passes it the fragment and key, while routing to details does nothing.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.alnoria.android.helpers.FragmentHelper

class NewBusinessTripTransactionRouting : NewBusinessTripTransactionRoutingLogic,
    NewBusinessTripTransactionRoutingDataPassing {
    override lateinit var dataStore: NewBusinessTripTransactionInteractorDataStore


    /**
     * The body is empty, so calling this leaves the screen in place.
     */
    override fun routeToDetails() {

    }

    override fun popFragment(frag: Fragment, fragmentManager: FragmentManager, key: String) {
        // A new helper is built on each call, so it holds no state between pops.
        val fragmentHelper = FragmentHelper(fragmentManager)
        fragmentHelper.popFragment(frag, key)
    }

}
