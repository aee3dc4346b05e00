/*
 * Routing for the approval screen; of its two actions, only popFragment does anything.
 */
package com.alnoria.android.scenes.time_off.time_off_confirmation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.alnoria.android.scenes.time_off.timeOffApproval.TimeOffApprovalDataStore

class TimeOffApprovalRouter : TimeOffApprovalDataPassing,
    TimeOffApprovalRoutingLogic {

    override lateinit var dataStore: TimeOffApprovalDataStore

    override fun routeToDetails() {
    }

    /**
     * Pops only the top back-stack entry of the given manager; frag and key are not used here.
     */
    override fun popFragment(frag: Fragment, fragmentManager: FragmentManager, key: String?) {
        fragmentManager.popBackStack()
    }
}
