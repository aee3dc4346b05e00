/*
 * Drives the settings screen and its dialogs by visible text, then checks what is stored in shared
 * preferences and which bottom tabs show. tap is the core helper: it searches every RecyclerView
 * under a root, scrolling through positions until a bound row shows the text, then clicks the
 * first clickable view in that row. dialog returns the root view of the latest dialog still
 * showing, so taps made after a dialog opens go into it. The tests cover saving each option, the
 * limit of four bottom tabs, and the floor of two tabs and one main widget.
 */
package com.alnoria.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SwitchCompat
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.settings_module.ui.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Settings: font size, bottom tabs, dashboard widgets, date and time; the rules they keep.
class SettingsTest : AppTest() {
    /**
     * A getter, so each use builds a new helper on the settings store.
     */
    private val prefs get() = SharedPreferenceHelper("settingsPrefDBRef")
    /**
     * last picks the newest showing dialog, so a message dialog opened over another one is
     * returned.
     */
    private fun shownDialog() = ShadowDialog.getShownDialogs().last { it.isShowing }
    private fun dialog(): View = shownDialog().window!!.decorView

    /**
     * Collects every RecyclerView under the view depth first, the view itself included. A null or
     * a non-group view gives an empty list, and a RecyclerView's own children are not searched.
     */
    private fun lists(v: View?): List<RecyclerView> = if (v is RecyclerView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } }.orEmpty()
    /**
     * Returns the view if it has a click listener, otherwise the first such descendant in child
     * order, or null if there is none.
     */
    private fun listener(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listener(g.getChildAt(it)) } }

    /** Taps the list row under [root] that shows [text]. */
    private fun tap(root: () -> View?, text: String): View {
        var row: View? = null
        waitUntil(text) {
            // root() is called on every pass, so a dialog that opens late is still searched.
            row = lists(root()).firstNotNullOfOrNull { list ->
                (0 until list.adapter!!.itemCount).firstNotNullOfOrNull {
                    // A RecyclerView binds only rows near the visible area. Each position is
                    // therefore scrolled to and the main looper idled before its holder is looked
                    // up, and an unbound holder gives null so the search moves on.
                    list.scrollToPosition(it)
                    shadowOf(Looper.getMainLooper()).idle()
                    list.findViewHolderForAdapterPosition(it)?.itemView?.takeIf { v -> withText(v, text).isNotEmpty() }
                }
            }
            row != null
        }
        // The click goes to the row's first view with a listener, which may be a child rather than
        // the row itself.
        listener(row!!)!!.click()
        return row!!
    }

    private fun MainActivity.openSettings(): View {
        openMenu(EAppMenuItem.SETTINGS)
        waitUntil("settings") { shown<SettingsFragment>() != null }
        return shown<SettingsFragment>()!!.requireView()
    }

    /**
     * Titles of the visible menu items marked as bottom tabs.
     */
    private fun MainActivity.tabs() = menuItems.filter { it.isVisible && it.isBottomTab }.map { it.title }

    @Test
    fun fontSizeBottomTabsWidgetsAndDateAndTimeAreSaved() {
        val activity = signIn()
        val page = activity.openSettings()
        tap({ page }, "Font size")
        tap(::dialog, "Large")
        // Large is stored as its enum value under fontSizeRef.
        assertEquals(ESettingsFontSize.LARGE.value, prefs.getInt("fontSizeRef"))
        tap({ page }, "Bottom tabs")
        assertTrue("Evaluations" in activity.tabs())
        tap(::dialog, "Evaluations")
        // Toggling Evaluations in the dialog removes it from the tabs straight away, while the
        // dialog is still open.
        assertTrue("Evaluations" !in activity.tabs())
        shownDialog().dismiss()
        tap({ page }, "Date and time")
        tap(::dialog, "Select date format")
        tap(::dialog, "MM-dd-yyyy")
        // The chosen date format pattern is stored as its text.
        assertEquals("MM-dd-yyyy", prefs.getString("dateFormatRef"))
        tap({ page }, "Date and time")
        tap(::dialog, "Select first day of week")
        tap(::dialog, "Sunday")
        // Sunday is stored as 7.
        assertEquals(7, prefs.getInt("firstDayOfWeekRef"))
        tap({ page }, "Date and time")
        val hours24 = withText(dialog(), "24-hour format").isNotEmpty()
        tap(::dialog, if (hours24) "24-hour format" else "12-hour format")
        // Whichever label the dialog offers is tapped, and the stored flag must become the
        // opposite of hours24. For example, if "24-hour format" shows, hours24 is true and false
        // is expected.
        assertEquals(!hours24, prefs.getBool("timeFormatRef"))
    }

    @Test
    fun atMostFourBottomTabs() {
        val anna = signIn()
        anna.openSettings().let { page -> tap({ page }, "Bottom tabs") }
        tap(::dialog, "Evaluations")
        tap(::dialog, "Assets")
        // After these two taps the maximum-tab message must show, and Assets must not have become
        // a tab.
        waitUntil("at most 4") { withText(dialog(), anna.getString(R.string.max_Tab_count_msg)).isNotEmpty() }
        assertTrue("Assets" !in anna.tabs())
    }

    @Test
    fun atLeastTwoBottomTabsAndOneMainWidgetStays() {
        val lena = signIn("lena.kraus@acme.example", "Meadow-31")
        val page = lena.openSettings()
        tap({ page }, "Bottom tabs")
        // This user's tabs are reduced. The second removal is refused with the minimum message,
        // and Evaluations stays a tab.
        tap(::dialog, "Time off")
        tap(::dialog, "Evaluations")
        waitUntil("at least 2") { withText(dialog(), lena.getString(R.string.min_Tab_count_msg)).isNotEmpty() }
        assertTrue("Evaluations" in lena.tabs())
        // Closes every dialog so that the next dialog() call returns the widgets dialog.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        tap({ page }, "Dashboard widgets")
        // Captured once, so every tap below goes to the widgets dialog even if a message dialog
        // opens over it.
        val widgets = dialog()
        // Only the main widgets this user is offered are tapped, in this order, with Evaluations
        // last.
        val main = listOf("Time tracking", "Absences", "Bank accounts", "Evaluations").filter { withText(widgets, it).isNotEmpty() }
        main.forEach { tap({ widgets }, it) }
        waitUntil("one widget stays") { withText(dialog(), lena.getString(R.string.one_widget_msg)).isNotEmpty() }
        // The last main widget tapped, Evaluations, is refused and stays visible.
        assertEquals(true, SharedPreferenceHelper("dashboardTimeTrackingDB").getBool("evaluationsWidgetVisible"))
        // With more than one main widget offered, Absences was hidden before that. The default
        // true makes a missing key fail.
        if (main.size > 1) assertEquals(false, SharedPreferenceHelper("dashboardTimeTrackingDB").getBool("absencesWidgetVisible", true))
    }
}
