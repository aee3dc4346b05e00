/*
 * Opens the time-entry editor on top of the current screen, passing it the selected entry, the
 * listeners it reports back to and the time range. The helper adds the new fragment to the
 * container view. When no fragment manager is given, the editor is still constructed but never
 * shown.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list

import androidx.fragment.app.FragmentManager
import com.alnoria.android.R
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.CreateNewTimeEntryFragment
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TimeTrackingModel
import com.alnoria.android.scenes.time_tracking.time_tracking_list.ui.OnRefreshListener

class TimeTrackingRouter: TimeTrackingRoutingLogic {
    override fun navigateToDetailsFragment(fragmentManager: FragmentManager?,with: TimeTrackingModel?,refreshListener: OnRefreshListener, onBackCLicklistener: OnBackPressInterface, startDateTime: String?,endDateTime:String?) {
        val fragment: CreateNewTimeEntryFragment =
            CreateNewTimeEntryFragment(with, refreshListener, onBackCLicklistener, startDateTime,endDateTime)
        fragmentManager?.let {
            FragmentHelper(it).addFragment(R.id.container, fragment)
        }
    }
}
