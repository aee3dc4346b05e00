/*
 * Routes the list screen: setFragment adds a fragment into the R.id.container view through
 * FragmentHelper, with an optional key that defaults to null. routeToDetails does nothing, and
 * fragment is lateinit, so it must be set before it is read.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alnoria.android.R
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.scenes.business_trip.business_trip_list.ui.BusinessTripParentTabDisplayLogic

class BusinessTripListRouter: BusinessTripListRoutingLogic, BusinessTripListDataPassing {
    override var businessTripListData: BusinessTripListInteractorDataStore? = null
    var tag = "Time Off List Tag"
    lateinit var fragment: BusinessTripParentTabDisplayLogic

    fun setFragment(fragmentManager : FragmentManager, fragment: Fragment, key : String? = null) {
        val fragmentHelper = FragmentHelper(fragmentManager)
        fragmentHelper.addFragment(R.id.container,fragment, key)
    }

    override fun routeToDetails(fragmentManager: FragmentManager) {

    }
}
