/*
 * Contract for moving from the list to details with the given fragment manager.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list

import androidx.fragment.app.FragmentManager

interface BusinessTripListRoutingLogic {
    fun routeToDetails(fragmentManager : FragmentManager)
}
