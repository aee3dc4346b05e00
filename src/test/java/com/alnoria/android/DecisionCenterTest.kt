/*
 * Signs in, opens the Decision Center from the menu, and checks two things: pending and resolved
 * decisions appear in separate lists, and tapping a pending decision opens its details and
 * transaction lines. Every test starts with openPending, which waits for the dashboard and then
 * for a known pending item before it asserts anything. page looks through nested child fragments
 * as well, so it can find a tab's page inside the tab fragment.
 */
package com.alnoria.android

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui.DCPendingDetailsFragment
import com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui.DCPendingTransactionFragment
import com.alnoria.android.scenes.decision_center.decision_center_tabs.ui.DecisionCenterPendingListFragment
import com.alnoria.android.scenes.decision_center.decision_center_tabs.ui.DecisionCenterResolvedListFragment
import com.alnoria.android.scenes.decision_center.decision_center_tabs.ui.DecisionCenterTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// The decisions awaiting the user's answer and those answered; a decision's details.
class DecisionCenterTest : AppTest() {
    /** The resumed, shown fragment of that class, a tab's page too. */
    private inline fun <reified F : Fragment> MainActivity.page(): F? =
        all(supportFragmentManager).filterIsInstance<F>().lastOrNull { it.isResumed && it.view?.isShown == true }

    /**
     * Walks the fragment tree depth first, putting each fragment before its children and
     * descending only into added fragments. An empty manager gives an empty list. page takes the
     * last visible match in this order, so a nested child page wins over a parent of the same
     * class.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }

    private fun openPending() = signIn().apply {
        // The dashboard keeps the screen's loader on until its widgets have answered.
        waitUntil("dashboard") { findViewById<View>(R.id.dashboard_parent_swipable_layout)?.isShown == true }
        openMenu(EAppMenuItem.DECISION_CENTER)
        // Waiting for a known pending item shows the list has loaded. The later checks that an
        // item is absent would otherwise pass on a list that is still empty.
        waitUntil("pending decisions") { withText(page<DecisionCenterPendingListFragment>()?.view, "PO-1042 Office chairs").isNotEmpty() }
    }

    @Test
    fun pendingAndResolvedDecisionsAreListedApart() {
        val activity = openPending()
        // A resolved decision must not show up in the pending list.
        assertTrue(withText(activity.page<DecisionCenterPendingListFragment>()!!.view, "INV-311 Cloud hosting").isEmpty())
        (withText(activity.shown<DecisionCenterTabFragment>()!!.view, "Resolved").first().parent as View).click()
        // The click goes to the tab label's parent view. The wait then finds the resolved page
        // only once it is resumed and shown.
        waitUntil("resolved decisions") { withText(activity.page<DecisionCenterResolvedListFragment>()?.view, "INV-311 Cloud hosting").isNotEmpty() }
        // The reverse check: a pending decision must not show up in the resolved list.
        assertTrue(withText(activity.page<DecisionCenterResolvedListFragment>()!!.view, "PO-1042 Office chairs").isEmpty())
    }

    @Test
    fun aDecisionShowsItsRequesterAndLines() {
        val activity = openPending()
        (withText(activity.page<DecisionCenterPendingListFragment>()!!.view, "PO-1042 Office chairs").first().parent as View).click()
        // Waiting for the nested transaction page, rather than the details fragment alone, means
        // the lines exist before the assertions below read them.
        waitUntil("details") { activity.page<DCPendingTransactionFragment>() != null }
        val details = activity.shown<DCPendingDetailsFragment>()!!.view
        // The requester's name must appear exactly once in the details view.
        assertEquals(1, withText(details, "Marc Oliver").size)
        // Each of the three tab titles must be present, and the failure message names the missing
        // one.
        listOf("Transactions", "Documents", "Activity").forEach { assertTrue(it, withText(details, it).isNotEmpty()) }
        val lines = activity.page<DCPendingTransactionFragment>()!!.view
        // Checks the line's category, item and quantity label on the transaction page.
        listOf("Furniture", "Ergonomic chair", "QTY: 12").forEach { assertTrue(it, withText(lines, it).isNotEmpty()) }
    }
}
