/*
 * Routing for the details screen: it closes a fragment through a FragmentHelper built on the
 * supplied manager, and exposes the interactor's data store to other scenes.
 */
package com.alnoria.android.scenes.time_off.time_off_details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.scenes.time_off.time_off_details.view.TimeOffDetailsDisplayLogic

class TimeOffDetailsRouter : TimeOffDetailsRoutingLogic, TimeOffListDataPassing {

    lateinit var fragment: TimeOffDetailsDisplayLogic
    override lateinit var dataStore: TimeOffDetailsDataStore

    override fun popFragment(fragment: Fragment, fragmentManager: FragmentManager, key: String?) {
        // A new helper is built on each call, so nothing is kept between pops.
        FragmentHelper(fragmentManager).popFragment(fragment, key)
    }

}
