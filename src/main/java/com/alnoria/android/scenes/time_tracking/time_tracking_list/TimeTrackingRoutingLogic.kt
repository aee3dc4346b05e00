/*
 * Declares the navigation the time tracking list needs: opening the detail editor with an optional
 * entry, refresh and back callbacks, and optional start and end times.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list

import androidx.fragment.app.FragmentManager
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TimeTrackingModel
import com.alnoria.android.scenes.time_tracking.time_tracking_list.ui.OnRefreshListener

interface TimeTrackingRoutingLogic {
    fun navigateToDetailsFragment(fragmentManager: FragmentManager?,with: TimeTrackingModel?,refreshListener: OnRefreshListener,onBackCLicklistener: OnBackPressInterface, startDateTime: String?,endDateTime:String?)
}
