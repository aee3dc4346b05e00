/*
 * Checks the first launch and the organization-code flow. Without a stored organization address,
 * launch shows the welcome page; with one, it shows the login page. enterCode opens the code page
 * from the welcome page, types up to six characters one per box and taps the submit button. The
 * tests then check the page that follows and what is stored under buildTypeRef.
 */
package com.alnoria.android

import android.widget.EditText
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.scenes.hq.ui.EnterCodeHQActivity
import com.alnoria.android.scenes.hq.ui.LogInHQActivity
import com.alnoria.android.scenes.hq.ui.LoginHQErrorFragment
import com.alnoria.android.scenes.hq.ui.WelcomeHQActivity
import com.alnoria.android.scenes.login.ui.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// The start and the organization code.
class StartTest : AppTest() {
    @Test
    fun startShowsWelcomeWithoutOrganizationAndLoginWithOne() {
        val activity = launch()
        waitUntil("welcome page") { activity.shown<WelcomeHQActivity>() != null }
        // The relaunch below must show the login page because of this stored address.
        SharedPreferenceHelper("HQDBRef").save("buildTypeRef", "https://api-acme.corpsuite.example")
        val again = launch()
        waitUntil("login page") { again.shown<LoginFragment>() != null }
        // The fourth organization page binds its button and the layout around it.
        com.alnoria.android.databinding.HqPage4Binding.inflate(again.layoutInflater)
    }

    private fun enterCode(code: String): com.alnoria.android.main_activity.ui.MainActivity {
        val activity = launch()
        waitUntil("welcome page") { activity.shown<WelcomeHQActivity>() != null }
        activity.findViewById<android.view.View>(R.id.login_btn_layout).click()
        val page = activity.shown<EnterCodeHQActivity>()!!
        // Pads with spaces and cuts the code to six characters, one per box. The trimmed spaces
        // leave the extra boxes empty, so "ACM" fills three boxes and leaves three blank.
        code.padEnd(6).take(6).forEachIndexed { i, c ->
            page.requireView().findViewById<EditText>(listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6)[i]).setText(c.toString().trim())
        }
        page.requireView().findViewById<android.view.View>(R.id.login_btn_tv2).click()
        return activity
    }

    @Test
    fun organizationCodeLeadsToTheSuccessPage() {
        val activity = enterCode("ACM842")
        waitUntil("success page") { activity.shown<LogInHQActivity>() != null }
        // An accepted code stores the organization's address.
        assertEquals("https://api-acme.corpsuite.example", SharedPreferenceHelper("HQDBRef").getString("buildTypeRef"))
    }

    @Test
    fun wrongCodeShowsTheErrorPage() {
        val activity = enterCode("ZZZ999")
        waitUntil("error page") { activity.shown<LoginHQErrorFragment>() != null }
        // A refused code leaves the stored address empty.
        assertEquals("", SharedPreferenceHelper("HQDBRef").getString("buildTypeRef"))
    }

    @Test
    fun emptyOrShortCodeShowsItsMessage() {
        // An empty code and a three-character code each show their own message.
        for ((code, message) in listOf("" to R.string.enter_code_empty_msg, "ACM" to R.string.code_not_correct)) {
            val activity = enterCode(code)
            val page = activity.shown<EnterCodeHQActivity>()!!
            val errors = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.loginErrorRecyclerView)
            // The error list is measured and laid out by hand at 1000 by 1000, so its first row
            // exists before getChildAt(0) reads it.
            errors.measure(0, 0); errors.layout(0, 0, 1000, 1000)
            assertEquals(activity.getString(message), errors.getChildAt(0).findViewById<android.widget.TextView>(R.id.errorTV).text.toString())
            // Neither code reaches the success page.
            assertNull(activity.shown<LogInHQActivity>())
        }
    }
}
