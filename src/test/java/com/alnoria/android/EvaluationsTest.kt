/*
 * Covers the evaluations module: the month list with each month's completion, opening a month from
 * the dashboard widget, rating an employee, the checks a rating must pass, and a note that
 * persists. months waits for a known month and reads each laid-out row as month text plus progress
 * text. openMonth taps a month and returns the root view of its employee page. choose taps an
 * employee and types a comment, and employees counts the two known names as a before-and-after
 * figure. A test calls them in that order: open the menu, months, openMonth, choose, then a save
 * button.
 */
package com.alnoria.android

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.dashboard.dashboard.ui.DashboardWidgetFragment
import com.alnoria.android.scenes.evaluations.evaluations_employees.view.EmployeesFragment
import com.alnoria.android.scenes.evaluations.evaluations_month.view.EvaluationMonthListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// The dashboard's months; the months to rate with their completion; rating an employee of a month; saving a note.
class EvaluationsTest : AppTest() {
    private fun MainActivity.months(): List<String> {
        // The wait ends once a known month is listed, so the rows are built before they are read.
        waitUntil("months") { shown<EvaluationMonthListFragment>()?.view?.let { withText(it, "April - 2024") }?.isNotEmpty() == true }
        // getChildAt reads only the rows the RecyclerView has laid out, so rows that have not been
        // laid out are not returned.
        val list = shown<EvaluationMonthListFragment>()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.custom_rv)
        // Joins each row's month text and progress text with a space. For example, a half-rated
        // month reads "April - 2024 (50%)".
        return (0 until list.childCount).map { list.getChildAt(it).run { "${findViewById<TextView>(R.id.monthTxt).text} ${findViewById<TextView>(R.id.evaluationProgressTxt).text}" } }
    }

    private fun MainActivity.openMonth(month: String): View {
        // Called for its wait only, so the month list is on screen before the tap.
        months()
        (withText(shown<EvaluationMonthListFragment>()!!.view, month).first().parent as View).click()
        // The + joins both name matches, so the wait ends as soon as either known employee is
        // listed.
        waitUntil("employees of $month") { shown<EmployeesFragment>()?.view?.let { withText(it, "Marc Oliver") + withText(it, "Lena Kraus") }?.isNotEmpty() == true }
        return shown<EmployeesFragment>()!!.requireView()
    }

    private fun View.choose(name: String, comment: String) {
        (withText(findViewById(R.id.custom_rv), name).first().parent as View).click()
        findViewById<EditText>(R.id.editable_text_subtitle).setText(comment)
    }

    /**
     * Counts only the two known names, so other rows do not change the figure. Tests compare the
     * count before and after a save.
     */
    private fun View.employees() = withText(findViewById(R.id.custom_rv), "Marc Oliver").size + withText(findViewById(R.id.custom_rv), "Lena Kraus").size

    @Test
    fun monthsAreListedInOrderWithTheirCompletion() {
        val activity = signIn()
        activity.openMenu(EAppMenuItem.EVALUATIONS)
        val months = activity.months()
        // May's row is compared by its month alone, with its progress text dropped. The other two
        // months must match with their percentages, in this order.
        assertEquals(listOf("December - 2023 (0%)", "April - 2024 (50%)", "May - 2024"), months.map { if (it.startsWith("May")) "May - 2024" else it })
    }

    @Test
    fun aMonthTappedOnTheDashboardOpensThatMonth() {
        val activity = signIn()
        // A lambda, so each call reads the widget again. It gives an empty list while the widget
        // or its text is missing.
        val row = { activity.shown<DashboardWidgetFragment>()?.view?.findViewById<View>(R.id.evalWidgetView)?.let { withText(it, "May - 2024") }.orEmpty() }
        waitUntil("May on the dashboard") { row().isNotEmpty() }
        // Climbs from the matched text through its View ancestors and clicks the first one that
        // has a click listener. first throws if none has one.
        generateSequence(row()[0]) { it.parent as? View }.first { it.hasOnClickListeners() }.click()
        waitUntil("May's plan") { activity.shown<EmployeesFragment>() != null && withText(activity.window.decorView, "Evaluation plan May 2024").isNotEmpty() }
    }

    @Test
    fun ratingAnEmployeeRemovesThemAndRaisesTheMonth() {
        val activity = signIn()
        activity.openMenu(EAppMenuItem.EVALUATIONS)
        // Keeps May's full row text so the last wait can tell when it has changed.
        val done = activity.months().first { it.startsWith("May - 2024") }
        val page = activity.openMonth("May - 2024")
        val before = page.employees()
        page.choose("Marc Oliver", "Reliable with customers")
        // Picks the top result before saving, so the only missing input is covered by the comment
        // typed in choose.
        page.findViewById<View>(R.id.radio_excellent).click()
        page.findViewById<View>(R.id.save_btn).click()
        // A rated employee leaves the month's list.
        waitUntil("Marc rated") { withText(page.findViewById(R.id.custom_rv), "Marc Oliver").isEmpty() }
        // Exactly one employee fewer, e.g. 2 before and 1 after.
        assertEquals(before - 1, page.employees())
        activity.onBackPressedDispatcher.onBackPressed()
        // After going back, the months are read again until May's row text differs from the one
        // kept before rating.
        waitUntil("month refreshed") { activity.months().first { it.startsWith("May - 2024") } != done }
    }

    @Test
    fun aRatingNeedsAResultAndAComment() {
        val activity = signIn()
        activity.openMenu(EAppMenuItem.EVALUATIONS)
        val page = activity.openMonth("December - 2023")
        // Selects the employee with an empty comment and no result chosen.
        page.choose("Marc Oliver", "")
        page.findViewById<View>(R.id.save_btn).click()
        // With neither a result nor a comment, both messages show.
        listOf("Please rate the employee", "Please enter a comment").forEach { assertTrue(it, withText(page, it).isNotEmpty()) }
        page.findViewById<View>(R.id.radio_vGood).click()
        page.findViewById<View>(R.id.save_btn).click()
        // With a result chosen, the comment message still shows.
        assertTrue(withText(page, "Please enter a comment").isNotEmpty())
        // The wait's condition is already true. The check below then reads the list after it, not
        // straight after the click.
        waitUntil("a moment") { true }
        // The employee is still listed once, so no rating was saved.
        assertEquals(1, withText(page.findViewById(R.id.custom_rv), "Marc Oliver").size)
    }

    @Test
    fun aNoteIsSavedOnItsPlan() {
        val activity = signIn()
        activity.openMenu(EAppMenuItem.EVALUATIONS)
        var page = activity.openMonth("April - 2024")
        page.choose("Lena Kraus", "Asked for the budget training")
        page.findViewById<View>(R.id.note_save_icon).click()
        // Either the success message or a cleared comment field counts as the note being saved.
        waitUntil("note saved") { withText(activity.window.decorView, "Saved successfully").isNotEmpty() || page.findViewById<EditText>(R.id.editable_text_subtitle).text.isEmpty() }
        activity.onBackPressedDispatcher.onBackPressed()
        // Reopening builds a new page, so page is reassigned rather than the old root view being
        // reused.
        page = activity.openMonth("April - 2024")
        (withText(page.findViewById(R.id.custom_rv), "Lena Kraus").first().parent as View).click()
        // Selecting the employee again brings back the saved note text.
        assertEquals("Asked for the budget training", page.findViewById<EditText>(R.id.editable_text_subtitle).text.toString())
    }
}
