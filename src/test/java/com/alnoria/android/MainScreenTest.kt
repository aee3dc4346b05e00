/*
 * Tests the signed-in main screen: the profile and its refresh from the server, rebuilding after
 * recreation, log out, token refresh, the logout that follows a refused refresh, the offline
 * banner and push notifications. token reads the stored token through VaultUserManager's callback
 * and waits for it. expireToken calls token, tells StandInServer.instance to expire tokens, then
 * saves the same tokens back locally with an old timestamp. The token tests record the access
 * token first, expire it, then open a screen whose calls must go through the refresh. The profile
 * test changes the account's detail object on the server side and sets the department back in
 * finally.
 */
package com.alnoria.android

import android.net.ConnectivityManager
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.dashboard.dashboard.ui.DashboardWidgetFragment
import com.alnoria.android.scenes.employee_profile.ui.EmployeeProfileTabFragment
import com.alnoria.android.scenes.login.data.LoginResponse
import com.alnoria.android.scenes.login.ui.LoginFragment
import com.alnoria.android.scenes.settings_module.ui.SettingsFragment
import com.alnoria.android.storage.login.DBTokenInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Session refresh, log out, my profile, push notification, offline banner.
class MainScreenTest : AppTest() {
    /**
     * getTokenInfo answers through a callback, so the result is caught in a local variable. The
     * wait ends when that variable is set, which the !! relies on.
     */
    private fun MainActivity.token(): DBTokenInfo {
        var token: DBTokenInfo? = null
        VaultUserManager(this).getTokenInfo { token = it }
        waitUntil("stored token") { token != null }
        return token!!
    }

    /** The stored access token has run out (and the server forgets it, and the refresh token with [alsoRefresh]). */
    private fun MainActivity.expireToken(alsoRefresh: Boolean) {
        // The current tokens are read first so they can be saved back unchanged apart from the
        // timestamp.
        val t = token()
        standin.StandInServer.instance.expireTokens(alsoRefresh)
        var saved = false
        // Saves back the same access token, refresh token and refresh expiry, with a fixed old
        // value in the fourth place. The wait below ends on save's callback.
        VaultUserManager(this).save(LoginResponse(t.accessToken, t.refreshToken, t.refreshTokenExpires, "2020-01-01T00:00:00")) { saved = true }
        waitUntil("expired token stored") { saved }
    }

    @Test
    fun myProfileShowsBasicInfoAndAllocationRefreshedFromTheServer() {
        // This detail object is the one the test changes and then restores in finally.
        val detail = standin.Account.user("anna.berg@acme.example")!!.getAsJsonObject("detail")
        val activity = signIn()
        waitUntil("main screen") { activity.sideMenu() != null }
        // The department is changed only after the main screen is up. The new value can then
        // appear only through the refresh tapped below.
        detail.addProperty("department", "Research")
        try {
            activity.openMenu(EAppMenuItem.PROFILE)
            waitUntil("my profile") { activity.shown<EmployeeProfileTabFragment>() != null }
            val page = activity.shown<EmployeeProfileTabFragment>()!!.requireView()
            // Name, title and location must each appear exactly once. The counts are compared in
            // that order against 1, 1, 1.
            assertEquals(listOf(1, 1, 1), listOf("Anna Berg", "Team Lead", "Berlin Office, Germany").map { withText(page, it).size })
            waitUntil("refresh offered") { withText(activity.window.decorView, "Click here").isNotEmpty() }
            withText(activity.window.decorView, "Click here").first().click()
            waitUntil("server's copy shown") { withText(page, "Research").isNotEmpty() }
            // Item 1 is the pager's second tab, whose two projects are then waited for.
            page.findViewById<ViewPager>(R.id.customViewPager).currentItem = 1
            waitUntil("allocation tab") { withText(page, "Apollo").isNotEmpty() && withText(page, "Hermes").isNotEmpty() }
        } finally {
            detail.addProperty("department", "Engineering")
        }
    }

    @Test
    fun turningTheDeviceRebuildsTheMainScreen() {
        val activity = signIn()
        activity.openMenu(EAppMenuItem.BUSINESS_TRIP)
        // The trips list counts as shown once some top-level fragment has child fragments.
        waitUntil("the trips list") { activity.supportFragmentManager.fragments.any { it.childFragmentManager.fragments.isNotEmpty() } }
        // After recreate, the activity is read through controller.get() rather than the old
        // activity reference.
        controller.recreate()
        waitUntil("the dashboard again") { controller.get().shown<DashboardWidgetFragment>() != null }
    }

    @Test
    fun logOutReturnsToTheLoginPageClearsLocalDataAndTellsTheServer() {
        val activity = signIn()
        activity.openMenu(EAppMenuItem.SETTINGS)
        waitUntil("settings") { activity.shown<SettingsFragment>() != null }
        activity.shown<SettingsFragment>()!!.requireView().findViewById<View>(R.id.logoutLayout).click()
        waitUntil("login page") { activity.shown<LoginFragment>() != null }
        // No local session remains after log out.
        assertFalse(VaultUserManager(activity).isLogin())
        // The server-side device record for the user must be marked inactive.
        assertFalse(standin.Account.user("anna.berg@acme.example")!!.getAsJsonObject("device")["isActive"].asBoolean)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndAFailedRefreshLogsOut() {
        val activity = signIn()
        waitUntil("main screen") { activity.sideMenu() != null }
        // The access token before expiry, used to detect that it was replaced.
        val before = activity.token().accessToken
        // Only the access token runs out, so opening the profile should trigger a refresh rather
        // than a logout.
        activity.expireToken(false)
        activity.openMenu(EAppMenuItem.PROFILE)
        waitUntil("my profile") { activity.shown<EmployeeProfileTabFragment>() != null }
        waitUntil("refreshed token") { activity.token().accessToken != before }
        // Now the refresh token is refused as well, so the next call cannot recover.
        activity.expireToken(true)
        activity.openMenu(EAppMenuItem.DASHBOARD)
        // A longer 40000 ms timeout is given here, leaving room for a refused refresh's retries
        // before the login page shows.
        waitUntil("login page", 40000) { activity.shown<LoginFragment>() != null }
        assertFalse(VaultUserManager(activity).isLogin())
    }

    @Test
    fun aScreenOfSeveralCallsStaysSignedInWhenTheTokenHasExpired() {
        val activity = signIn()
        // Waits until the dashboard's widget layout is shown before the token is expired.
        waitUntil("the dashboard's widgets") { activity.shown<DashboardWidgetFragment>()?.view?.findViewById<View>(R.id.dashboard_parent_layout)?.isShown == true }
        activity.expireToken(false)
        activity.openMenu(EAppMenuItem.TIME_OFF)
        // All of the time off screen's calls must get through on the refreshed token, with today's
        // absences list shown.
        waitUntil("today's absences") { activity.shown<com.alnoria.android.scenes.time_off.time_off_tabs.ui.TimeOffTabFragment>()?.view?.findViewById<View>(R.id.todayAbsencesRV)?.isShown == true }
        // A refused refresh is sent three times, a second apart, before it logs out.
        val retried = System.currentTimeMillis() + 4000
        // Waits 4000 ms of wall-clock time. Three retries a second apart take about 3000 ms, so
        // any logout they caused would have happened by then.
        waitUntil("the refreshes' retries") { System.currentTimeMillis() > retried }
        // Still signed in, with no login page shown.
        assertTrue(VaultUserManager(activity).isLogin() && activity.shown<LoginFragment>() == null)
    }

    @Test
    fun losingTheNetworkShowsTheOfflineBanner() {
        val activity = signIn()
        waitUntil("main screen") { activity.sideMenu() != null }
        val network = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // onLost is fired only after the app has registered a callback, so the loss reaches a
        // listener.
        waitUntil("network watch") { network.networkCallbacks.isNotEmpty() }
        // The banner is hidden while a network is present.
        assertFalse(activity.findViewById<View>(R.id.networkTV).isShown)
        network.setActiveNetworkInfo(null)
        // Clears the active network, then calls onLost on a copy of the callback list, so a
        // callback that unregisters during the loop does not disturb it.
        network.networkCallbacks.toList().forEach { it.onLost(org.robolectric.shadows.ShadowNetwork.newInstance(1)) }
        waitUntil("offline banner") { activity.findViewById<View>(R.id.networkTV).isShown }
    }

    @Test
    fun pushMessagesShowNotificationsThatEachOpenTheirTimeOffScreen() {
        val activity = signIn()
        waitUntil("main screen") { activity.sideMenu() != null }
        // Two notification titles mapped to their entity IDs. This map is later compared with what
        // each notification's intent carries.
        val sent = mapOf("Time off approved" to "to-2", "Time off noted" to "to-10")
        sent.forEach { (title, id) ->
            val message = com.google.firebase.messaging.RemoteMessage(android.os.Bundle().apply {
                putString("gcm.notification.e", "1")
                putString("gcm.n.title", title)
                putString("Notification Type", "TIMEOFF_STATUS_CHANGE")
                putString("EntityId", id)
            })
            // Robolectric creates the messaging service, and each message is passed to
            // onMessageReceived in turn.
            org.robolectric.Robolectric.setupService(com.alnoria.android.services.VaultFirebaseMessagingService::class.java).onMessageReceived(message)
        }
        val notifications = shadowOf(activity.getSystemService(android.app.NotificationManager::class.java))
        // There must be exactly two notifications, one per message.
        waitUntil("two notifications") { notifications.allNotifications.size == 2 }
        // Maps each notification's title to the Intent saved in its PendingIntent, read through
        // the shadow.
        val opens = notifications.allNotifications.associate { it.extras.getString(android.app.Notification.EXTRA_TITLE) to shadowOf(it.contentIntent).savedIntent }
        // Each notification opens with its own entity ID.
        assertEquals(sent, opens.mapValues { it.value.getStringExtra("EntityId") })
        val second = opens.getValue("Time off noted")
        // The second notification's intent targets MainActivity and carries the notification type.
        assertEquals(listOf(MainActivity::class.java.name, "TIMEOFF_STATUS_CHANGE"), listOf(second.component!!.className, second.getStringExtra("Notification Type")))
        // Launching MainActivity with that intent must open the time off details for the second
        // request.
        val opened = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, second).setup().get()
        waitUntil("the second request's details") { opened.shown<com.alnoria.android.scenes.time_off.time_off_details.view.TimeOffDetailsFragment>()?.view?.let { withText(it, "Vacation").isNotEmpty() } == true }
    }
}
