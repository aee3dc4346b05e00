/*
 * Covers the business-trip screens: trips listed per year, a trip's transactions and documents
 * tabs, opening a document, a transaction's details and adding an expense with a receipt.
 * openTrips and openTrip bring a signed-in activity to a chosen trip, and tap clicks whatever
 * clickable view holds a given text. The document reader queues its files with DownloadManager, so
 * deliverDownloads plays that service: it writes each file and sends the completion broadcast. The
 * class runs with native graphics, and showsImage checks that the reader's image view has a
 * drawable. New expenses are checked both on screen and in the server's tripTransactions data.
 */
package com.alnoria.android

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alnoria.android.custom_views.DocumentReaderFragment
import com.alnoria.android.custom_views.DropDownHeaderDetail
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.BusinessTripTabFragment
import com.alnoria.android.scenes.business_trip.business_trip_transaction_details.ui.BusinessTripTransactionDetailFragment
import com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui.NewBusinessTripTransactionFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// Business trips, their transactions and documents, a document opened, transaction details, a new expense with a receipt.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BusinessTripTest : AppTest() {
    /**
     * True when withText finds at least one view under the window's decor view for the exact text.
     */
    private fun MainActivity.seen(text: String) = withText(window.decorView, text).isNotEmpty()
    /**
     * Takes the last view showing the text and walks up its parents to the first one with a click
     * listener; if none has one, the text view itself is clicked. A label inside a list row thus
     * clicks the row's layout.
     */
    private fun MainActivity.tap(text: String) = withText(window.decorView, text).last().let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: v }.click()

    /**
     * Opens the trips menu and waits until the year header has text.
     */
    private fun openTrips(): MainActivity = signIn().apply {
        openMenu(EAppMenuItem.BUSINESS_TRIP)
        waitUntil("trips") { findViewById<TextView>(R.id.bt_year_title)?.text?.isNotEmpty() == true }
    }

    private fun openTrip(activity: MainActivity, trip: String = "Client visit Munich", shows: String = "Airport to hotel") = activity.apply {
        // Steps forward one year only when the header shows another year, so the trip must lie in
        // that year or one step ahead.
        if (findViewById<TextView>(R.id.bt_year_title).text.toString() != "2026") findViewById<View>(R.id.header_next_button).click()
        tap(trip)
        // Waits for the trip tab, its new-expense button and a text given by the caller, by
        // default a transaction's description.
        waitUntil("the trip's transactions") { shown<BusinessTripTabFragment>() != null && findViewById<View>(R.id.create_business_trip_expense_receipt_fab) != null && seen(shows) }
    }

    /** Plays the device's download service: fetches each queued request (ids count from 0) into its destination and announces it. */
    private fun MainActivity.deliverDownloads() {
        // The shadow records every request the app enqueues.
        val manager = shadowOf(getSystemService(DownloadManager::class.java))
        waitUntil("a download") { manager.requestCount > 0 }
        // Before broadcasting, checks the flags of the last receiver registered for
        // ACTION_DOWNLOAD_COMPLETE: they must be RECEIVER_EXPORTED.
        assertEquals(android.content.Context.RECEIVER_EXPORTED, shadowOf(application).registeredReceivers.last { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) }.flags)
        // Probes ids 0 to 99 and handles each one with a request. Each call therefore re-fetches
        // and re-announces every request made so far, not only new ones: after two requests, a
        // call handles ids 0 and 1.
        for (id in (0L..99L).filter { manager.getRequest(it) != null }) {
            val request = shadowOf(manager.getRequest(id))
            // Reads the request's URL and writes the bytes to its destination, creating parent
            // directories first.
            java.io.File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(java.net.URL(request.uri.toString()).readBytes())
            // The id in the broadcast lets the app match it to its own request.
            sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        }
    }

    /**
     * True only while the reader's image view is on screen and holds a drawable.
     */
    private fun DocumentReaderFragment.showsImage() = requireView().findViewById<ImageView>(R.id.pdfWebView).let { it.isShown && it.drawable != null }

    private fun serverTrips() = standin.StandInServer.instance.data

    @Test
    fun myTripsByYear() {
        val activity = openTrips()
        // Read again after each click, since the header changes.
        val title = { activity.findViewById<TextView>(R.id.bt_year_title).text.toString() }
        // Moves to the other year first, whichever year is current.
        if (title() == "2026") activity.findViewById<View>(R.id.header_back_button).click() else activity.findViewById<View>(R.id.header_next_button).click()
        // Records which of the three trips show in that year.
        val years = mutableMapOf(title() to listOf("Client visit Munich", "Trade fair Vienna", "Partner meeting Paris").filter { activity.seen(it) })
        // Moves back and records the other year, so the map ends with both years whatever the
        // starting year.
        activity.findViewById<View>(if (title() == "2026") R.id.header_back_button else R.id.header_next_button).click()
        years[title()] = listOf("Client visit Munich", "Trade fair Vienna", "Partner meeting Paris").filter { activity.seen(it) }
        assertEquals(mapOf("2025" to listOf("Partner meeting Paris"), "2026" to listOf("Client visit Munich", "Trade fair Vienna")), years)
        // A trip belonging to another user must not be listed.
        assertTrue("a colleague's trip is not listed", !activity.seen("Sales kick-off Oslo"))
    }

    @Test
    fun aTripsTransactionsAndDocumentsTabsAndADocumentOpening() {
        val activity = openTrip(openTrips())
        assertTrue(activity.seen("Hotel") && activity.seen("Hotel Isar, three nights") && activity.seen("Taxi"))
        // The second tab, index 1, must be titled with the documents string; selecting it lists
        // the trip's files.
        activity.shown<BusinessTripTabFragment>()!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.custom_tab_layout).getTabAt(1)!!.apply { assertEquals(activity.getString(R.string.documents), text) }.select()
        waitUntil("documents") { activity.seen("train-ticket.png") }
        activity.tap("train-ticket.png")
        waitUntil("document reader") { activity.supportFragmentManager.fragments.any { it is DocumentReaderFragment && it.isResumed } }
        // The reader's download must be delivered before it can show the image.
        activity.deliverDownloads()
        waitUntil("the document's image") { activity.supportFragmentManager.fragments.filterIsInstance<DocumentReaderFragment>().any { it.showsImage() } }
        activity.tap("hotel-booking.pdf")
        // The PDF queues a second request, so requestCount rises above 1 before the next delivery.
        waitUntil("the PDF's download") { shadowOf(activity.getSystemService(DownloadManager::class.java)).requestCount > 1 }
        activity.deliverDownloads()
        // The checked text holds the file's name and its page count of 2.
        waitUntil("the PDF open in the viewer") { activity.seen("hotel-booking.pdf, 2 pages") }
    }

    @Test
    fun transactionDetailsShowItsFiles() {
        val activity = openTrip(openTrips())
        activity.tap("Hotel Isar, three nights")
        waitUntil("transaction details") { activity.shown<BusinessTripTransactionDetailFragment>() != null && activity.seen("hotel-invoice.png") }
        assertTrue(activity.seen("Anna Berg") && activity.seen("Hotel"))
        activity.tap("hotel-invoice.png")
        // The tap queues a download, and deliverDownloads waits until a request exists.
        activity.deliverDownloads()
        // The reader sits among the detail fragment's child fragments, and single requires exactly
        // one.
        waitUntil("the file's image") { activity.shown<BusinessTripTransactionDetailFragment>()!!.childFragmentManager.fragments.filterIsInstance<DocumentReaderFragment>().single().showsImage() }
    }

    @Test
    fun addAnExpenseWithAReceipt() {
        // Uses another trip and waits for the Transactions label instead of a transaction's text.
        val activity = openTrip(openTrips(), "Trade fair Vienna", "Transactions")
        activity.shown<BusinessTripTabFragment>()!!.requireView().findViewById<View>(R.id.create_business_trip_expense_receipt_fab).click()
        waitUntil("new expense form") { activity.shown<NewBusinessTripTransactionFragment>() != null }
        val form = activity.shown<NewBusinessTripTransactionFragment>()!!.requireView()
        // The first save has no type, so the type dropdown must show the type-required error.
        activity.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.toolbar_right_icon).click()
        assertEquals(activity.getString(R.string.transaction_type_required_msg), form.findViewById<DropDownHeaderDetail>(R.id.bt_new_transaction_type_dd).errorString)
        // Clicking the dropdown's inner subtitle opens the list of types.
        form.findViewById<View>(R.id.bt_new_transaction_type_dd).findViewById<View>(R.id.editable_text_subtitle).click()
        waitUntil("transaction types") { activity.seen("Meals") }
        activity.tap("Meals")
        waitUntil("type chosen") { activity.shown<NewBusinessTripTransactionFragment>() != null }
        form.findViewById<View>(R.id.bt_new_transaction_amount_tv).findViewById<EditText>(R.id.editable_text_subtitle).setText("64")
        form.findViewById<View>(R.id.bt_new_transaction_description_tv).findViewById<EditText>(R.id.editable_text_subtitle).setText("Team dinner")
        // A camera is reported before the receipt's upload options are opened.
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        form.findViewById<View>(R.id.upload_bt_transaction_reciept).click()
        // Picks the image option; it starts an activity for result, which the next lines answer.
        form.findViewById<View>(R.id.floatingActionButtonImage).click()
        val receipt = java.io.File(activity.cacheDir, "receipt.png").apply { writeBytes(standin.StandInServer.instance.logo()) }
        // Delivers the receipt file as the picked image, with RESULT_OK.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(receipt)))
        activity.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.toolbar_right_icon).click()
        waitUntil("the expense listed") { activity.shown<BusinessTripTabFragment>() != null && activity.seen("Team dinner") }
        val stored = serverTrips().getAsJsonArray("tripTransactions").map { it.asJsonObject }.single { it["description"].asString == "Team dinner" }
        // The amount typed as 64 is stored as the number 64.0.
        assertEquals(listOf("bt-vienna", "tt-meal", "64.0"), listOf(stored["businessTripId"].asString, stored["transactionTypeId"].asString, stored["amount"].asString))
        // single requires exactly one attached file; its stored name must then show on the detail
        // screen.
        val file = stored.getAsJsonArray("files").single().asJsonObject["name"].asString
        activity.tap("Team dinner")
        waitUntil("its details with the receipt") { activity.shown<BusinessTripTransactionDetailFragment>() != null && activity.seen(file) }
    }
}
