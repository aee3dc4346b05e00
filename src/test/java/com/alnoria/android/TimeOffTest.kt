/*
 * Exercises the time-off area of MainActivity: own requests by year, the request form, edits,
 * cancelling, approving and denying, absences and pending requests. open signs in, opens the
 * time-off menu and switches the tab ViewPager to a page; the tests use 0 for absences, 1 for own
 * requests and 2 for pending requests. page returns the resumed, visible child fragment of a type
 * inside that tab host. The reading helpers (settle, laidOut, texts, seen, row) idle the main
 * looper and force each RecyclerView to lay out every row, so text can be read and rows clicked.
 * Results are checked against the records returned by standin.TimeOff.state().
 */
package com.alnoria.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.PendingRequest.UI.AllPendingRequestFragment
import com.alnoria.android.scenes.absences.tabs_fragment.ui.AbsencesListFragment
import com.alnoria.android.scenes.dropdown.views.BaseDropdownFragment
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.CreateEditTimeOffFragment
import com.alnoria.android.scenes.time_off.time_off_confirmation.ui.TimeOffApprovalFragment
import com.alnoria.android.scenes.time_off.time_off_details.view.TimeOffDetailsFragment
import com.alnoria.android.scenes.time_off.time_off_list.ui.TimeOffListAdapter
import com.alnoria.android.scenes.time_off.time_off_list.ui.TimeOffListFragment
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.TimeOffTabFragment
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequestListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The "Time off" tab against the stand-in server (stubs/server/standin/TimeOff.java).
class TimeOffTest : AppTest() {
    /**
     * Sign-in pair (email, password) of the requesting user, in the form open takes.
     */
    private val marc = "marc.oliver@acme.example" to "Harbor-77"

    /**
     * Returns the server record with this id; first throws if no record has it.
     */
    private fun server(id: String) = standin.TimeOff.state().map { it.asJsonObject }.first { it["id"].asString == id }

    /**
     * Runs main-looper tasks due within the next 50 ms of simulated time, so work posted by the UI
     * happens before a read.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    /**
     * Settles first, then lays out and collects the texts, so reads include work posted just
     * before.
     */
    private fun seen(v: View?) = settle().let { texts(v?.laidOut()) }

    /** Lays out each list under this view at full height, so all its rows are there to read and click. */
    private fun View.laidOut(): View = apply {
        if (this is RecyclerView) {
            // Measures at exactly the screen width with an unspecified height, so the list sizes
            // itself to all its rows rather than to the screen. The layout call then gives it that
            // full height.
            measure(View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            layout(left, top, left + measuredWidth, top + measuredHeight)
        } else if (this is ViewGroup) (0 until childCount).forEach { getChildAt(it).laidOut() }
    }

    /**
     * Collects the text of every shown TextView under v, depth first in child order. Null or
     * hidden subtrees give nothing. EditText and Button are TextViews, so typed text and button
     * labels are included, but hints are not.
     */
    private fun texts(v: View?): List<String> = when {
        v == null || !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Scrolls to the adapter position, settles and lays out the list, then returns that row's
     * view. The !! throws if the position still has no view holder.
     */
    private fun RecyclerView.row(at: Int): View {
        scrollToPosition(at)
        settle()
        laidOut()
        return findViewHolderForAdapterPosition(at)!!.itemView
    }

    /**
     * Waits for the ViewPager to have an adapter, since setCurrentItem before then would have no
     * pages to move to. The tab switch is immediate, not smooth.
     */
    private fun open(user: Pair<String, String>, tab: Int): MainActivity {
        val a = signIn(user.first, user.second)
        a.openMenu(EAppMenuItem.TIME_OFF)
        waitUntil("time-off tabs") { a.shown<TimeOffTabFragment>()?.view?.findViewById<ViewPager>(R.id.customViewPager)?.adapter != null }
        a.shown<TimeOffTabFragment>()!!.requireView().findViewById<ViewPager>(R.id.customViewPager).setCurrentItem(tab, false)
        return a
    }

    /**
     * ViewPager keeps neighbouring pages alive, so filtering on resumed and shown picks the page
     * on screen rather than an offscreen one of the same type.
     */
    private inline fun <reified F : androidx.fragment.app.Fragment> MainActivity.page(): F? =
        shown<TimeOffTabFragment>()?.childFragmentManager?.fragments?.filterIsInstance<F>()?.firstOrNull { it.isResumed && it.view?.isShown == true }

    /**
     * The list of the visible own-requests page; throws if that page is not shown.
     */
    private fun MainActivity.myList() = page<TimeOffListFragment>()!!.requireView().findViewById<RecyclerView>(R.id.timeOff_recycler_view)

    /** Opens one of my requests from the list of its year. */
    private fun MainActivity.openRequest(id: String): View {
        // Waits until the adapter's list holds the id, then finds its position there. The row
        // index therefore follows adapter order rather than screen order.
        waitUntil("my requests") { page<TimeOffListFragment>() != null && (myList().adapter as TimeOffListAdapter).list.any { it.id == id } }
        val list = myList()
        list.row((list.adapter as TimeOffListAdapter).list.indexOfFirst { it.id == id }).findViewById<View>(R.id.cell_parent_layout).click()
        waitUntil("details") { shown<TimeOffDetailsFragment>() != null }
        return shown<TimeOffDetailsFragment>()!!.requireView()
    }

    /**
     * Waits for a dropdown whose texts include one starting with label, then binds each row in
     * turn and clicks the first whose texts start with it. Because of the prefix match, a label
     * may leave out text that follows it in the row.
     */
    private fun MainActivity.pick(label: String) {
        waitUntil("'$label' to pick") { shown<BaseDropdownFragment>()?.view?.let { seen(it).any { t -> t.startsWith(label) } } == true }
        val list = shown<BaseDropdownFragment>()!!.requireView().findViewById<RecyclerView>(R.id.dropdown_rc_view)
        (0 until list.adapter!!.itemCount).map { list.row(it) }.first { texts(it).any { t -> t.startsWith(label) } }.click()
    }

    /** Picks [label] in the form's dropdown field [id], back on the form after. */
    private fun MainActivity.choose(id: Int, label: String) {
        shown<CreateEditTimeOffFragment>()!!.requireView().findViewById<View>(id).findViewById<View>(R.id.editable_text_subtitle).click()
        pick(label)
        waitUntil("the form again") { shown<CreateEditTimeOffFragment>() != null }
    }

    /** Taps [day] (of this month) in the date picker that the form's date field [id] opens, then its OK. */
    private fun MainActivity.pickDate(id: Int, day: java.time.LocalDate) {
        shown<CreateEditTimeOffFragment>()!!.requireView().findViewById<View>(id).findViewById<View>(R.id.editable_text_subtitle).click()
        // Grid items are compared as epoch milliseconds at midnight UTC of the day; for example,
        // 2024-05-03 becomes 1714694400000. The adapter's items must hold that same value for the
        // day to be found.
        val at = day.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
        fun grids(v: View?): List<android.widget.GridView> = if (v is android.widget.GridView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { grids(v.getChildAt(it)) } else emptyList()
        // Returns the month grid in the latest dialog that contains the day, or null until such a
        // grid exists.
        fun month() = grids(ShadowDialog.getLatestDialog()?.window?.decorView).firstOrNull { g -> (0 until g.count).any { g.adapter.getItem(it) == at } }
        waitUntil("the day in the date picker") { settle(); month() != null }
        val grid = month()!!
        // p is the adapter position. The child index subtracts firstVisiblePosition because
        // GridView children cover only the visible items.
        val p = (0 until grid.count).first { grid.adapter.getItem(it) == at }
        grid.performItemClick(grid.getChildAt(p - grid.firstVisiblePosition), p, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).click()
    }

    private fun MainActivity.toolbarClick(id: Int) = findViewById<View>(R.id.toolbar).findViewById<View>(id).click()

    private fun View.type(id: Int, text: String) = findViewById<View>(id).findViewById<EditText>(R.id.editable_text_subtitle).setText(text)

    /**
     * Finds which of the today and upcoming lists holds the request, clicks its row and returns
     * the approval screen's view. The wait requires the request in one of the lists first, since
     * first would throw otherwise.
     */
    private fun MainActivity.pendingRequest(id: String): View {
        waitUntil("pending request $id") { page<AllPendingRequestFragment>()?.view?.let { v -> listOf(R.id.today_request_list_view, R.id.upcoming_request_list_view).any { (v.findViewById<RecyclerView>(it).adapter as PendingRequestListAdapter).list.any { r -> r.id == id } } } == true }
        val v = page<AllPendingRequestFragment>()!!.requireView()
        val list = listOf(R.id.today_request_list_view, R.id.upcoming_request_list_view).map { v.findViewById<RecyclerView>(it) }.first { (it.adapter as PendingRequestListAdapter).list.any { r -> r.id == id } }
        list.row((list.adapter as PendingRequestListAdapter).list.indexOfFirst { it.id == id }).findViewById<View>(R.id.cell_parent_layout).click()
        waitUntil("approval screen") { shown<TimeOffApprovalFragment>() != null }
        return shown<TimeOffApprovalFragment>()!!.requireView()
    }

    @Test
    fun myRequestsByYear() {
        val a = open(marc, 1)
        waitUntil("this year's requests") { shown(a)?.let { "Vacation" in seen(it) && "Approved" in seen(it) } == true }
        val year = DateHelper().getCurrentYear()
        assertEquals(year, a.page<TimeOffListFragment>()!!.requireView().findViewById<TextView>(R.id.timeOff_year_title).text)
        a.page<TimeOffListFragment>()!!.requireView().findViewById<View>(R.id.header_back_btn).click()
        // The header back button moves to the previous year, whose list must hold only to-1.
        waitUntil("last year's requests") { (a.myList().adapter as TimeOffListAdapter).list.map { it.id } == listOf("to-1") }
        // The title must then read the year before, for example 2025 after 2026.
        assertEquals((year.toInt() - 1).toString(), a.page<TimeOffListFragment>()!!.requireView().findViewById<TextView>(R.id.timeOff_year_title).text)
    }

    /**
     * The visible own-requests page's view, or null.
     */
    private fun shown(a: MainActivity) = a.page<TimeOffListFragment>()?.view

    /** Marc's requests, with the new-request form opened from their button. */
    private fun newRequestForm(): MainActivity {
        val a = open(marc, 1)
        waitUntil("my requests") { shown(a) != null }
        shown(a)!!.findViewById<View>(R.id.create_timeoff_fab).click()
        waitUntil("the form") { a.shown<CreateEditTimeOffFragment>() != null }
        return a
    }

    @Test
    fun requestTimeOff() {
        val a = newRequestForm()
        var form = a.shown<CreateEditTimeOffFragment>()!!.requireView()
        // Pressing left_icon_layout on the empty form must show the type, day-part and message
        // errors.
        a.toolbarClick(R.id.left_icon_layout)
        waitUntil("required fields") { seen(form).containsAll(listOf(a.getString(R.string.type_empty_msg), a.getString(R.string.day_part_empty_msg), a.getString(R.string.message_empty_msg))) }
        a.choose(R.id.timeOffType_view, "Doctor visit (3 days)")
        a.choose(R.id.timeOffDayPartView, "2 Hours")
        form = a.shown<CreateEditTimeOffFragment>()!!.requireView()
        form.type(R.id.message_view, "Dental check")
        // Typing into the search box filters the user list. The wait needs Lena Kraus in the list
        // before row 0 is clicked, so row 0 is expected to be her.
        form.findViewById<EditText>(R.id.search_input_et).setText("Lena")
        waitUntil("Lena to notify") { "Lena Kraus" in seen(form.findViewById(R.id.user_list_View)) }
        form.findViewById<RecyclerView>(R.id.user_list_View).row(0).findViewById<View>(R.id.cell_parent_layout).click()
        a.toolbarClick(R.id.toolbar_right_icon)
        a.toolbarClick(R.id.left_icon_layout)
        waitUntil("the new request in my list") { a.shown<CreateEditTimeOffFragment>() == null && shown(a)?.let { "Doctor visit" in seen(it) } == true }
        // single fails if no record or more than one has this message.
        val made = standin.TimeOff.state().map { it.asJsonObject }.single { it["requestMessage"].asString == "Dental check" }
        // Each field is printed as JSON with its quotes trimmed, so numbers and strings compare
        // alike: status 1, day part 5, 2.0 hours and the notified users as a JSON array.
        assertEquals(listOf("e-marc", "tt-doc", "1", "5", "2.0", "[\"u-lena\"]"), listOf("employeeId", "timeOffTypeId", "timeOffStatusId", "timeOffDayPartId", "timeOffHours", "notificationSubscribers").map { made[it].toString().trim('"') })
    }

    @Test
    fun aMultiDayRequestCountsItsWorkingDays() {
        val a = newRequestForm()
        a.choose(R.id.timeOffType_view, "Vacation")
        a.choose(R.id.timeOffDayPartView, "Multi Day")
        // Friday to Tuesday: five days, three of them working days.
        val friday = java.time.LocalDate.now().withDayOfMonth(1).with(java.time.temporal.TemporalAdjusters.nextOrSame(java.time.DayOfWeek.FRIDAY))
        // Both dates fall in the current month, because pickDate only searches the grid that holds
        // the day. The first Friday is at most the 7th, so the Tuesday is at most the 11th.
        a.pickDate(R.id.from_date_view, friday)
        a.pickDate(R.id.to_date_view, friday.plusDays(4))
        a.shown<CreateEditTimeOffFragment>()!!.requireView().type(R.id.message_view, "Long weekend away")
        a.toolbarClick(R.id.left_icon_layout)
        // Only the prefix of the row text is matched; what follows inside the parentheses is not
        // checked.
        waitUntil("the request listed with its working days") { a.shown<CreateEditTimeOffFragment>() == null && shown(a)?.let { seen(it).any { t -> t.startsWith("3 days (") } } == true }
    }

    @Test
    fun editPendingRequest() {
        val a = open(marc, 1)
        a.openRequest("to-8")
        a.toolbarClick(R.id.toolbar_right_icon)
        waitUntil("the edit form") { a.shown<CreateEditTimeOffFragment>() != null }
        val form = a.shown<CreateEditTimeOffFragment>()!!.requireView()
        // Changing the day part of an existing request requires an edit reason.
        a.choose(R.id.timeOffDayPartView, "First Part of Day")
        a.toolbarClick(R.id.left_icon_layout)
        waitUntil("reason required") { a.getString(R.string.reason_message_empty_msg) in seen(form) }
        // Until the reason is given, the server keeps the old day part, 3.
        assertEquals(3, server("to-8")["timeOffDayPartId"].asInt)
        form.type(R.id.reason_message_view, "Only the morning")
        a.toolbarClick(R.id.left_icon_layout)
        // With the reason given, the save goes through: day part 1, with the reason stored as
        // editMessage.
        waitUntil("the edit saved") { server("to-8")["timeOffDayPartId"].asInt == 1 && a.shown<CreateEditTimeOffFragment>() == null }
        assertEquals("Only the morning", server("to-8")["editMessage"].asString)
    }

    @Test
    fun cancelRequest() {
        val a = open(marc, 1)
        a.openRequest("to-9")
        // The second right icon opens a cancel dialog. The reason goes into its second field, and
        // appCompatButton confirms.
        a.toolbarClick(R.id.toolbar_right_icon2)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.dialogEditText2).findViewById<EditText>(R.id.editable_text_subtitle).setText("Plans changed")
        dialog.findViewById<View>(R.id.appCompatButton).click()
        // Status 4 on the server and a closed details page together mark the cancel as done.
        waitUntil("cancelled") { server("to-9")["timeOffStatusId"].asInt == 4 && a.shown<TimeOffDetailsFragment>() == null }
        // The container being shown again is the sign used that the loader is gone.
        waitUntil("loader off") { a.findViewById<View>(R.id.container).isShown }
    }

    @Test
    fun approveAndDeny() {
        val a = open("anna.berg@acme.example" to "Spring-2024", 2)
        var page = a.pendingRequest("to-7")
        page.findViewById<View>(R.id.timeOff_decline_button).click()
        // Declining without a comment shows the message at once, read here without settling, and
        // leaves the server status at 1.
        assertTrue(a.getString(R.string.message_empty_msg2) in texts(page))
        assertEquals(1, server("to-7")["timeOffStatusId"].asInt)
        page.type(R.id.approval_comment_view, "Team offsite that day")
        page.findViewById<View>(R.id.timeOff_decline_button).click()
        // With a comment, the decline goes through and sets status 3.
        waitUntil("denied") { server("to-7")["timeOffStatusId"].asInt == 3 && a.shown<TimeOffApprovalFragment>() == null }
        page = a.pendingRequest("to-4")
        page.findViewById<View>(R.id.timeOff_approver_button).click()
        // Approving needs no comment and sets status 2.
        waitUntil("approved") { server("to-4")["timeOffStatusId"].asInt == 2 && a.shown<TimeOffApprovalFragment>() == null }
        a.shown<TimeOffTabFragment>()!!.requireView().findViewById<ViewPager>(R.id.customViewPager).setCurrentItem(0, false)
        // The absences tab must then show Lena Kraus among upcoming absences.
        waitUntil("an upcoming absence") { a.page<AbsencesListFragment>()?.view?.findViewById<View>(R.id.upcomingAbsencesRV).let { "Lena Kraus" in seen(it) } }
    }

    @Test
    fun aRequestShowsItsApproversAndDetails() {
        val a = open(marc, 1)
        val page = a.openRequest("to-3")
        // The approvers list and the notified-users list must each hold exactly one row.
        waitUntil("approvers and notified people") { page.findViewById<RecyclerView>(R.id.timeOff_approvers_rv).adapter?.itemCount == 1 && page.findViewById<RecyclerView>(R.id.timeOff_notify_users_rv).adapter?.itemCount == 1 }
        waitUntil("its details") { seen(page).containsAll(listOf("Approved", "Vacation", "Moving house")) }
        assertTrue("an approved request that has begun can't be cancelled", !a.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.toolbar_right_icon2).isShown)
    }

    @Test
    fun absencesAndSpecialDays() {
        val a = open("anna.berg@acme.example" to "Spring-2024", 0)
        // Today's list and the upcoming list are checked separately: Marc under today and Anna
        // under upcoming.
        waitUntil("absences") { a.page<AbsencesListFragment>()?.view?.let { v -> "Marc Oliver" in seen(v.findViewById(R.id.todayAbsencesRV)) && "Anna Berg" in seen(v.findViewById(R.id.upcomingAbsencesRV)) } == true }
        assertTrue(seen(a.page<AbsencesListFragment>()!!.view).containsAll(listOf("New Year's Day", "Christmas Day")))
    }

    @Test
    fun nothingPendingShowsTheEmptyView() {
        val a = open(marc, 2)
        // Both conditions are required before the empty view is checked, so the check runs once
        // the page is on screen.
        waitUntil("the answers") { a.findViewById<View>(R.id.container).isShown && a.page<AllPendingRequestFragment>() != null }
        assertTrue(a.page<AllPendingRequestFragment>()!!.requireView().findViewById<View>(R.id.custom_empty_view).isShown)
    }

    @Test
    fun pendingRequests() {
        val a = open("anna.berg@acme.example" to "Spring-2024", 2)
        a.pendingRequest("to-6")
        // The approval screen must show Marc Oliver and Surgery.
        assertTrue(texts(a.shown<TimeOffApprovalFragment>()!!.view).containsAll(listOf("Marc Oliver", "Surgery")))
    }
}
