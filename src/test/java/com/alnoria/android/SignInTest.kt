/*
 * Signs in with a user name and password and checks the main screen with the user's name, that a
 * fresh launch stays signed in, and the errors for a wrong password and for empty fields.
 */
package com.alnoria.android

import android.view.View
import android.widget.TextView
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.login.ui.LoginFragment
import com.alnoria.android.scenes.side_menu.views.SideMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// Sign in with user name and password.
class SignInTest : AppTest() {
    @Test
    fun signInReachesTheMainScreenWithTheUsersName() {
        val activity = signIn("anna.berg@acme.example", "Spring-2024")
        // A resumed side menu fragment marks the main screen.
        waitUntil("main screen") { activity.supportFragmentManager.fragments.any { it is SideMenuFragment && it.isResumed } }
        val sideMenu = activity.supportFragmentManager.fragments.first { it is SideMenuFragment }
        // The side menu header shows the signed-in user's full name.
        waitUntil("user's name") { sideMenu.view?.findViewById<TextView>(R.id.user_title_txt)?.text?.toString() == "Anna Berg" }
        // A second launch with the stored session must reach the main screen without signing in
        // again.
        val again = launch()
        waitUntil("main screen after a restart") { again.supportFragmentManager.fragments.any { it is SideMenuFragment } }
    }

    @Test
    fun wrongPasswordShowsTheErrorAndEmptyFieldsTheirMessages() {
        val activity = signIn("anna.berg@acme.example", "wrong")
        waitUntil("error page") { activity.findViewById<View>(R.id.errorViewParent)?.isShown == true }
        // A refused password leaves no side menu.
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is SideMenuFragment })
        val empty = signIn("", "")
        val page = empty.shown<LoginFragment>()!!.requireView()
        // With both fields empty, the user name error shows its message.
        assertEquals(empty.getString(R.string.enter_username), page.findViewById<TextView>(R.id.username_error_tv).text.toString())
        val noPassword = signIn("anna.berg@acme.example", " ")
        // A password of a single space gets the empty-password message.
        assertEquals(noPassword.getString(R.string.enter_password), noPassword.shown<LoginFragment>()!!.requireView().findViewById<TextView>(R.id.password_error_tv).text.toString())
    }
}
