/*
 * Declares the navigation the time-off tabs can request: creating time off, showing details of a
 * listed item with its available balance, and opening a pending request. Each route takes a
 * back-press listener plus refresh listeners that the implementation can hand to the opened
 * screen.
 */
package com.alnoria.android.scenes.time_off.time_off_tabs

import com.alnoria.android.scenes.time_off.time_off_list.data.OnRefreshListListener
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.TimeOffRefreshList
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

interface TimeOffTabRouterLogic {
    fun routeToCreateTimeOff(refreshListener: TimeOffRefreshList, backPress: OnBackPressInterface)

    /**
     * timeOffAvailable is a Double, so a fractional balance reaches the details screen as it is.
     */
    fun routeToTimeOffDetails(
        model: TimeOffListItem, timeOffAvailable: Double, refreshListener: TimeOffRefreshList,
        backPress: OnBackPressInterface
    )


    fun routeToTimeOffRequest(
        pendingRequest: PendingRequest,
        timeOffRefreshList: TimeOffRefreshList,
        refreshListener: OnRefreshListListener,
        backPress: OnBackPressInterface
    )
}
