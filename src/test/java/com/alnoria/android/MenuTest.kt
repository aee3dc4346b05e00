/*
 * Checks which entries the side menu lists for two users with different module grants, and that
 * choosing an entry opens its screen. entries waits until the side menu exists and lists Settings,
 * then returns all titles in their order.
 */
package com.alnoria.android

import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.employee_profile.ui.EmployeeProfileTabFragment
import org.junit.Assert.assertEquals
import org.junit.Test

// The bottom tabs and the side menu show the modules that GetModules grants; choosing one opens its screen.
class MenuTest : AppTest() {
    private fun MainActivity.entries(): List<String> {
        // Settings appears in both expected lists, so its presence shows the menu has been filled
        // before the titles are read.
        waitUntil("menu") { sideMenu() != null && EAppMenuItem.SETTINGS.title in menuTitles() }
        return menuTitles()
    }

    @Test
    fun theModulesGrantedAreOffered() {
        val activity = signIn()
        // The default user's full menu, in order, with both scanner entries.
        assertEquals(listOf("Dashboard", "Time tracking", "Time off", "Business trips", "Evaluations", "My profile", "Decision Center", "Assets", "Task boards", "File scanner", "Settings", "Scanner"), activity.entries())
    }

    @Test
    fun modulesNotGrantedAreLeftOut() {
        // The second user's grants leave only these five entries.
        assertEquals(listOf("Dashboard", "Time off", "Evaluations", "My profile", "Settings"), signIn("lena.kraus@acme.example", "Meadow-31").entries())
    }

    @Test
    fun choosingAnEntryOpensItsScreen() {
        val activity = signIn()
        activity.openMenu(EAppMenuItem.PROFILE)
        waitUntil("my profile") { activity.shown<EmployeeProfileTabFragment>() != null }
    }
}
