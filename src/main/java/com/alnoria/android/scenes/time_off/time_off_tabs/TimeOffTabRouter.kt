/*
 * Opens the time-off screens reached from the tabs by adding a new fragment into R.id.container of
 * the given FragmentManager. Each route builds its fragment with the back-press listener and a
 * refresh listener it was given. It then adds the fragment under a fixed tag through a new
 * FragmentHelper. The create route opens the shared create/edit screen with no model, the details
 * route passes the selected item and its available balance, and the request route opens the
 * approval screen for a pending request.
 */
package com.alnoria.android.scenes.time_off.time_off_tabs

import androidx.fragment.app.FragmentManager
import com.alnoria.android.R
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.CreateEditTimeOffFragment
import com.alnoria.android.scenes.time_off.time_off_confirmation.ui.TimeOffApprovalFragment
import com.alnoria.android.scenes.time_off.time_off_details.view.TimeOffDetailsFragment
import com.alnoria.android.scenes.time_off.time_off_list.data.OnRefreshListListener
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.TimeOffRefreshList
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

class TimeOffTabRouter(val fragmentManager: FragmentManager) : TimeOffTabRouterLogic {

    override fun routeToCreateTimeOff(
        refreshListener: TimeOffRefreshList,
        backPress: OnBackPressInterface
    ) {
        // No existing model is passed and isFromEditSection is false, which is the create case of
        // this shared create/edit fragment.
        val createEditTimeOffFragment = CreateEditTimeOffFragment(
            timeOffModel = null,
            refreshListener = refreshListener,
            backPress = backPress,
            isFromEditSection = false
        )
        // Each route uses its own fixed tag, so a tag lookup on this FragmentManager must use the
        // exact same string.
        FragmentHelper(fragmentManager).addFragment(
            R.id.container, createEditTimeOffFragment,
            "createTimeoff"
        )
    }

    override fun routeToTimeOffDetails(
        model: TimeOffListItem,
        timeOffAvailable: Double,
        refreshListener: TimeOffRefreshList,
        backPress: OnBackPressInterface

    ) {
        val createEditTimeOffFragment =
            TimeOffDetailsFragment(
                model,
                timeOffAvailable = timeOffAvailable,
                refreshListener,
                backPress
            )
        FragmentHelper(fragmentManager).addFragment(
            R.id.container, createEditTimeOffFragment,
            "timeOffDetailsNav"
        )
    }


    override fun routeToTimeOffRequest(
        pendingRequest: PendingRequest,
        timeOffRefreshList: TimeOffRefreshList,
        refreshListener: OnRefreshListListener,
        backPress: OnBackPressInterface
    ) {
        val timeOffApprovalFragment =
            TimeOffApprovalFragment(pendingRequest, refreshListener, backPress)

        FragmentHelper(fragmentManager).addFragment(
            R.id.container,
            timeOffApprovalFragment,
            "TimeOffApprovalFragmentTag"
        )
    }
}
