/*
 * Navigation calls the view can make; popping needs the caller's fragment manager.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface NewBusinessTripTransactionRoutingLogic {
    fun routeToDetails()
    fun popFragment(frag: Fragment, fragmentManager: FragmentManager, key: String)
}
