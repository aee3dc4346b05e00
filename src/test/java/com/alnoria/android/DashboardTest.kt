/*
 * Checks the dashboard's widgets against the server's data and the user's settings. Each test
 * signs in, and dashboard waits until either the widget layout or the empty view is shown before
 * returning the fragment's view. Widget visibility follows boolean keys kept through
 * SharedPreferenceHelper under dashboardTimeTrackingDB. They are written either directly before
 * the activity starts, or through the settings dialog by switchDashboardSetting, which returns the
 * reopened dashboard. Before each test the dashboard database instance is destroyed, so no test
 * starts from rows another test loaded.
 */
package com.alnoria.android

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.dashboard.dashboard.bank_account_details.ui.BankAccountDetailsFragment
import com.alnoria.android.scenes.dashboard.dashboard.bank_account_list.ui.BankAccountListFragment
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardRoomDatabase
import com.alnoria.android.scenes.dashboard.dashboard.ui.DashboardWidgetFragment
import com.alnoria.android.scenes.settings_module.ui.SettingsFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

// The dashboard's widgets, polls, bank accounts and time-tracking rows.
class DashboardTest : AppTest() {
    @Before
    fun freshDashboardDatabase() = DashboardRoomDatabase.destroyInstance()

    private fun MainActivity.dashboard(): View {
        // Either layout counts as ready, because a user with no visible widget gets only the empty
        // view.
        waitUntil("dashboard") { shown<DashboardWidgetFragment>()?.view?.let { it.findViewById<View>(R.id.dashboard_parent_layout).isShown || it.findViewById<View>(R.id.custom_empty_view).isShown } == true }
        return shown<DashboardWidgetFragment>()!!.requireView()
    }

    /**
     * Returns only rows with a bound view holder; positions not laid out are dropped by
     * mapNotNull.
     */
    private fun View.ttRows() = findViewById<RecyclerView>(R.id.dashboardTimeTrackingRV).let { rv -> (0 until rv.adapter!!.itemCount).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView } }
    private fun View.shows(id: Int) = findViewById<View>(id).isShown
    /**
     * Clicks the nearest view, starting with itself, that has a click listener; it throws when no
     * view up the tree has one.
     */
    private fun View.tap() = generateSequence(this) { it.parent as? View }.first { it.hasOnClickListeners() }.click()
    private fun server() = standin.StandInServer.instance.data

    /** Switches one row of the settings screen's dashboard widgets dialog, then opens the dashboard again. */
    private fun MainActivity.switchDashboardSetting(row: String): View {
        openMenu(EAppMenuItem.SETTINGS)
        waitUntil("settings") { shown<SettingsFragment>()?.view?.let { withText(it, getString(R.string.dashboard_settings)).isNotEmpty() } == true }
        (withText(shown<SettingsFragment>()!!.requireView(), getString(R.string.dashboard_settings))[0].parent as View).findViewById<View>(R.id.cell_parent_layout).click()
        // The row is searched in the dialog's decor view.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Each failed check scrolls the picker list by 200 pixels, so rows further down come into
        // view over repeated waits.
        waitUntil(row) { withText(dialog, row).isNotEmpty().also { if (!it) dialog.findViewById<RecyclerView>(R.id.menu_picker_list).scrollBy(0, 200) } }
        withText(dialog, row)[0].tap()
        // Dismissed before the dashboard is reopened, which then builds with the switched setting.
        ShadowDialog.getLatestDialog().dismiss()
        openMenu(EAppMenuItem.DASHBOARD)
        return dashboard()
    }

    @Test
    fun widgetsShowTheServersDataAndPullToRefreshFetchesItAgain() {
        val root = signIn().dashboard()
        assertTrue(withText(root, "Operating Account").isNotEmpty() && withText(root, "Commerzbank").isNotEmpty())
        assertTrue(withText(root, "1 of 2 Polls").isNotEmpty() && withText(root, "Which day suits the summer party?").isNotEmpty())
        // Parses today's row as an integer; the result is null while the row is missing or its
        // text is not a number.
        val today = { root.ttRows().firstOrNull()?.findViewById<TextView>(R.id.time_tracking_hours)?.text?.toString()?.toIntOrNull() }
        val before = today()!!
        // Creates the array when absent so the entry can be added.
        if (!server().has("timeEntries")) server().add("timeEntries", JsonArray())
        val entries = server().getAsJsonArray("timeEntries")
        // An active entry from 00:05 to 01:40 today: 95 minutes.
        val entry = JsonObject().apply { addProperty("userId", "u-anna"); addProperty("startDate", "${LocalDate.now()}T00:05:00"); addProperty("endDate", "${LocalDate.now()}T01:40:00"); addProperty("isActive", true) }
        // Changed under the array's lock, since the server reads the same array.
        synchronized(entries) { entries.add(entry) }
        val swipe = root.findViewById<SwipeRefreshLayout>(R.id.dashboard_parent_swipable_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").also { it.isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Today's value must rise by exactly 95, so the refresh fetched the new entry.
        waitUntil("refreshed stats") { today() == before + 95 }
        // Removed again so the entry does not stay in the shared data.
        synchronized(entries) { entries.remove(entry) }
    }

    @Test
    fun eachWidgetFollowsItsSettingAndNoWidgetShowsTheEmptyView() {
        // Saved before sign-in, so the first dashboard already hides the bank widget.
        SharedPreferenceHelper("dashboardTimeTrackingDB").save("bankaccountsWidgetVisible", false)
        val anna = signIn().dashboard()
        assertFalse(anna.shows(R.id.bankWidgetView))
        assertTrue(anna.shows(R.id.pollWidgetView) && anna.shows(R.id.timeTrackingView))
        // Switching off the remaining five widgets leaves none visible.
        listOf("timeTrackingWidgetVisible", "absencesWidgetVisible", "evaluationsWidgetVisible", "decisionCenterWidgetVisible", "pollsWidgetVisible").forEach { SharedPreferenceHelper("dashboardTimeTrackingDB").save(it, false) }
        // launch starts the activity again, so the dashboard reads the new values.
        val none = launch().dashboard()
        assertTrue(none.shows(R.id.custom_empty_view))
    }

    @Test
    fun widgetsOfModulesNotGrantedStayHidden() {
        // For this user's account none of the three widgets may show.
        val lena = signIn("lena.kraus@acme.example", "Meadow-31").dashboard()
        assertFalse(lena.shows(R.id.timeTrackingView) || lena.shows(R.id.bankWidgetView) || lena.shows(R.id.pollWidgetView))
    }

    @Test
    fun answeringAPollSavesItAndTheWidgetMovesOn() {
        val poll = signIn("marc.oliver@acme.example", "Harbor-77").dashboard().findViewById<View>(R.id.pollWidgetView)
        val askedToChoose = { withText(poll.rootView, "Please choose an option").isNotEmpty() }
        assertTrue(withText(poll, "Which day suits the summer party?").isNotEmpty())
        // A choice stays with its poll: on the next poll, and after a vote, Vote asks for one.
        withText(poll, "Friday")[0].performClick()
        poll.findViewById<View>(R.id.right_arrow_icon).click()
        poll.findViewById<View>(R.id.pollVoteButton).click()
        waitUntil("the message to choose") { askedToChoose() }
        // The message appears and then goes away by itself.
        waitUntil("the message gone") { !askedToChoose() }
        poll.findViewById<View>(R.id.left_arrow_icon).click()
        // Back on the first poll, Saturday is chosen and voted, which moves the widget on.
        withText(poll, "Saturday")[0].performClick()
        poll.findViewById<View>(R.id.pollVoteButton).click()
        waitUntil("next poll") { withText(poll, "Should the office keep fruit days?").isNotEmpty() }
        // Exactly one answer of this user must be stored, for the first poll.
        assertEquals(listOf("poll-1" to "po-2"), server().getAsJsonArray("pollAnswers").map { it.asJsonObject }.filter { it["userId"].asString == "u-marc" }.map { it["pollId"].asString to it["pollOptionId"].asString })
        // Voting again with nothing chosen asks for a choice.
        poll.findViewById<View>(R.id.pollVoteButton).click()
        waitUntil("the message to choose after a vote") { askedToChoose() }
        withText(poll, "No")[0].performClick()
        poll.findViewById<View>(R.id.pollVoteButton).click()
        // After the last poll is answered, the widget hides.
        waitUntil("no polls left") { !poll.isShown }
    }

    @Test
    fun bankAccountsListSearchDetailsAndTheTotalSwitch() {
        val activity = signIn()
        val root = activity.dashboard()
        // The widget shows the total of all accounts.
        assertTrue(withText(root, "€ 164,700.50").isNotEmpty())
        root.findViewById<View>(R.id.bankHeaderLayout).click()
        waitUntil("account list") { activity.shown<BankAccountListFragment>() != null }
        val list = activity.shown<BankAccountListFragment>()!!.requireView()
        list.findViewById<EditText>(R.id.search_input_et).setText("yen")
        val rv = list.findViewById<RecyclerView>(R.id.custom_rv)
        // A search with no matching account shows the empty view and hides the list.
        waitUntil("no match") { list.shows(R.id.custom_empty_view) && !rv.isShown }
        list.findViewById<EditText>(R.id.search_input_et).setText("usd")
        // This search narrows the list to one account.
        waitUntil("search") { rv.adapter!!.itemCount == 1 }
        withText(list, "USD Reserve")[0].tap()
        waitUntil("account details") { activity.shown<BankAccountDetailsFragment>()?.view?.let { withText(it, "DE44500105175407324931").isNotEmpty() } == true }
        // The bank's country is expected in upper case within its address.
        waitUntil("the bank's country in its address") { withText(activity.shown<BankAccountDetailsFragment>()?.view, "GERMANY").isNotEmpty() }
        // Switching the total setting must save false and hide the total, while the accounts stay
        // listed.
        val again = activity.switchDashboardSetting(activity.getString(R.string.displayTotalAmount))
        assertFalse(SharedPreferenceHelper("dashboardTimeTrackingDB").getBoolean("dashboardBankAccountTotalVisible", true))
        assertTrue(withText(again, "Operating Account").isNotEmpty() && withText(again, "€ 164,700.50").isEmpty())
    }

    @Test
    fun theTimeTrackingRowsFollowTheirSettings() {
        val activity = signIn()
        val titles = { v: View -> v.ttRows().map { it.findViewById<TextView>(R.id.time_tracking_title).text.toString() } }
        fun rows(vararg ids: Int) = ids.map { activity.getString(it) }
        val root = activity.dashboard()
        // Four rows, in this order.
        waitUntil("four rows") { titles(root) == rows(R.string.today, R.string.week, R.string.month, R.string.time_tracking_level) }
        val again = activity.switchDashboardSetting(activity.getString(R.string.show_today_progress))
        // Hiding today's progress removes only the first row.
        waitUntil("today's row gone") { titles(again) == rows(R.string.week, R.string.month, R.string.time_tracking_level) }
    }
}
