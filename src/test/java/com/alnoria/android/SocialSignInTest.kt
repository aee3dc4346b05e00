/*
 * Signs in through the Google and Microsoft buttons and checks the resulting user, or the refusal
 * of an account the server does not know. loginPage stores the organization's API address under
 * buildTypeRef, launches, waits for the chosen button and taps it. The account each sign-in
 * returns is set on GoogleSignInPage or PublicClientApplication before the tap.
 */
package com.alnoria.android

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.login.ui.LoginFragment
import com.microsoft.identity.client.PublicClientApplication
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.GoogleSignInPage

// Sign in with Google or with Microsoft (stand-in sign-in services), as the organization's settings offer them.
class SocialSignInTest : AppTest() {
    private fun loginPage(button: Int): MainActivity {
        // With an organization address stored, launch opens the login page instead of the welcome
        // page.
        com.alnoria.android.helpers.SharedPreferenceHelper("HQDBRef").save("buildTypeRef", "https://api-acme.corpsuite.example")
        val activity = launch()
        waitUntil("sign-in buttons") { activity.shown<LoginFragment>()?.view?.findViewById<View>(button)?.isShown == true }
        activity.shown<LoginFragment>()!!.requireView().findViewById<View>(button).click()
        return activity
    }

    private fun MainActivity.userName() = sideMenu()?.findViewById<TextView>(R.id.user_title_txt)?.text?.toString()

    @Test
    fun googleSignInReachesTheMainScreenWithTheUsersName() {
        GoogleSignInPage.account = "anna.berg@gmail.example"
        val activity = loginPage(R.id.google_btn)
        // The Google button starts an activity for a result. That intent is answered with
        // RESULT_OK and the prepared answer.
        val sent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, GoogleSignInPage.answer())
        // The side menu must show the Google account's user by name.
        waitUntil("Anna's main screen") { activity.userName() == "Anna Berg" }
    }

    @Test
    fun microsoftSignInReachesTheMainScreenWithTheUsersName() {
        // No result is fed back for Microsoft, so only the final user name is waited for.
        PublicClientApplication.account = "marc.oliver@acme.onmicrosoft.example"
        val activity = loginPage(R.id.ms_login_layout)
        waitUntil("Marc's main screen") { activity.userName() == "Marc Oliver" }
    }

    @Test
    fun anUnknownAccountIsRefused() {
        PublicClientApplication.account = "someone@other.onmicrosoft.example"
        val activity = loginPage(R.id.ms_login_layout)
        waitUntil("error page") { activity.findViewById<View>(R.id.errorViewParent)?.isShown == true }
        // A refused account leaves no side menu.
        assertNull(activity.sideMenu())
    }
}
