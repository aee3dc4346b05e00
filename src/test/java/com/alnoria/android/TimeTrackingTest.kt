/*
 * Tests the time-tracking screen of MainActivity: a day's entries in the WeekView, moving between
 * days, creating an entry through the wizard, editing, deleting, and the rules that block a save.
 * Entries are read as WeekView event titles and tapped by drawing the view and dispatching a touch
 * at an event's rectangle. The entry form is filled through its EditableHeaderDetails2 fields.
 * seed adds a record to standin.TimeTracking.entries() before sign-in so that the screen loads it,
 * and the same list is read afterwards to check what was saved.
 */
package com.alnoria.android

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.alnoria.android.calendar_week_view.WeekView
import com.alnoria.android.custom_views.EditableHeaderDetails2
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.CreateNewTimeEntryFragment
import com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui.NewEntryWizardView
import com.alnoria.android.scenes.time_tracking.time_tracking_list.ui.TimeTrackingFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// Time tracking: the day's entries in the week view, the entry wizard, edit and delete, with their rules and limits.
class TimeTrackingTest : AppTest() {
    /**
     * A getter, so each read calls entries() again rather than using a value captured once.
     */
    private val entries get() = standin.TimeTracking.entries()
    private fun MainActivity.weekView() = findViewById<WeekView<*>>(R.id.weekView)
    /**
     * Each event's title holds the entity, task list and task on separate lines, followed by the
     * comment, which is how the wizard test reads it.
     */
    private fun MainActivity.titles() = weekView().events.map { it.title }

    private fun MainActivity.openTimeTracking(): MainActivity = apply {
        // The dashboard hides the screens while it loads: a user waits for it.
        waitUntil("the dashboard") { shown<com.alnoria.android.scenes.dashboard.dashboard.ui.DashboardWidgetFragment>() != null }
        openMenu(EAppMenuItem.TIME_TRACKING)
        waitUntil("time tracking") { shown<TimeTrackingFragment>() != null }
    }

    /** Taps the first view that takes clicks, from the one showing [text] up. */
    private fun tap(root: View?, text: String) {
        // Starts from the first view with the text and climbs the parents until one has a click
        // listener. The loop throws if it runs out of parents without finding one.
        var v = withText(root, text).first()
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.click()
    }

    /** The entry form, once its entities have come (their lists' sections are then set). */
    private fun MainActivity.form(): View {
        waitUntil("the entry form and its entities") { shown<CreateNewTimeEntryFragment>()?.view?.findViewById<View>(R.id.recentEntityLayout)?.visibility == View.GONE }
        return shown<CreateNewTimeEntryFragment>()!!.requireView()
    }

    /**
     * Returns the editable text of a form field, where values are typed, picked and read.
     */
    private fun field(root: View, id: Int) = root.findViewById<EditableHeaderDetails2>(id).findViewById<EditText>(R.id.editable_text_subtitle)

    private fun MainActivity.toolbar(id: Int) = findViewById<View>(R.id.toolbar).findViewById<View>(id)

    /** Taps the entry drawn with [text] in the week view. */
    private fun MainActivity.tapEntry(text: String) {
        val w = weekView()
        // Draws the week view into an offscreen bitmap before eventRects is read. maxOf(…, 1)
        // keeps createBitmap from getting a zero width or height, which it rejects.
        w.draw(Canvas(Bitmap.createBitmap(maxOf(w.width, 1), maxOf(w.height, 1), Bitmap.Config.ARGB_8888)))
        // Takes the first drawn event whose title contains the text; the centre of its rectangle
        // is where the touch goes.
        val r = w.eventRects.first { text in it.second.title }.first
        val t = SystemClock.uptimeMillis()
        // A down and an up 50 ms later at the same point, with the same down time, make a tap
        // rather than a long press.
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0))
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0))
        waitUntil("the entry's form") { shown<CreateNewTimeEntryFragment>() != null }
    }

    /** A 20-minute entry of [user] on the server from [start], for the tests that start from one. */
    private fun seed(user: String, comment: String, start: LocalDateTime) = JsonObject().apply {
        // Start and end use the same seconds-precision pattern that the last test compares endDate
        // against.
        val f = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        addProperty("id", "seed-$comment"); addProperty("userId", user); addProperty("companyId", "c-acme")
        addProperty("entityTypeId", 234442); addProperty("entityId", "p-hermes"); addProperty("timeTrackingEntityId", "tte-hermes")
        addProperty("taskListId", "tl-hermes-ops"); addProperty("taskId", "t-support"); addProperty("optionLevelTypeId", 4)
        addProperty("comment", comment); addProperty("startDate", f.format(start)); addProperty("endDate", f.format(start.plusMinutes(20)))
        addProperty("timeZoneId", 1); addProperty("sourceId", 1); addProperty("isActive", true)
        // Synchronized on the list, so the add does not interleave with other code that locks the
        // same list.
        synchronized(entries) { entries.add(this) }
    }

    @Test
    fun myEntriesOfADayFromTheDatePickerAndTheWeekStrip() {
        val activity = signIn("marc.oliver@acme.example", "Harbor-77").openTimeTracking()
        activity.findViewById<View>(R.id.calenderIconIVLayout).click()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 4, 14) }.getButton(DialogInterface.BUTTON_POSITIVE).click()
        // updateDate counts months from zero, so month 4 is May and the picked day is 14 May 2024.
        waitUntil("Marc's entry of 14 May 2024") { activity.titles().isNotEmpty() }
        assertEquals(1, activity.titles().size)
        assertTrue(activity.titles()[0], activity.titles()[0].startsWith("Apollo") && "Frontend" in activity.titles()[0] && "Sales demo" in activity.titles()[0])
        val strip = activity.findViewById<View>(R.id.horizontalCalendarView)
        // The strip marks a day by drawing its number in white. single fails if 14 appears more
        // than once in the strip.
        val marked = { withText(strip, "14").single().let { (it as android.widget.TextView).currentTextColor == activity.getColor(R.color.colorWhite) } }
        waitUntil("the strip on the picked day") { withText(strip, "14").isNotEmpty() && marked() }
        // The date label is in month-day-year order.
        assertEquals(activity.getString(R.string.date) + ": 05-14-2024", activity.findViewById<android.widget.TextView>(R.id.days_date_text_view).text.toString())
        tap(strip, "15")
        waitUntil("the 15th's empty day") { activity.titles().isEmpty() && !marked() }
        assertEquals(activity.getString(R.string.date) + ": 05-15-2024", activity.findViewById<android.widget.TextView>(R.id.days_date_text_view).text.toString())
        activity.findViewById<View>(R.id.calenderIconIVLayout).click()
        // Reopening the picker must start on the day chosen in the strip, 15 May, again with a
        // zero-based month.
        assertEquals(listOf(2024, 4, 15), (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker.let { listOf(it.year, it.month, it.dayOfMonth) })
    }

    @Test
    fun createAnEntryThroughTheWizard() {
        val activity = signIn().openTimeTracking()
        activity.findViewById<View>(R.id.add_timeoff_btn).click()
        val form = activity.form()
        field(form, R.id.entity_view).click()
        // Each wizard level is waited for by a label of the next list: entity, then task list,
        // then task. The task list is matched by its full shown text.
        waitUntil("the entities") { withText(activity.shown<NewEntryWizardView>()?.view, "Apollo").isNotEmpty() }
        tap(activity.shown<NewEntryWizardView>()!!.view, "Apollo")
        waitUntil("the task lists") { withText(activity.shown<NewEntryWizardView>()?.view, "Development (2)").isNotEmpty() }
        tap(activity.shown<NewEntryWizardView>()!!.view, "Development (2)")
        waitUntil("the tasks") { withText(activity.shown<NewEntryWizardView>()?.view, "Backend").isNotEmpty() }
        tap(activity.shown<NewEntryWizardView>()!!.view, "Backend")
        // The right toolbar icon takes the wizard back to the form; on the form, the same icon
        // saves.
        activity.toolbar(R.id.toolbar_right_icon).click()
        waitUntil("the form again") { activity.shown<CreateNewTimeEntryFragment>() != null }
        assertEquals("Apollo", field(form, R.id.entity_view).text.toString())
        assertEquals("Backend", field(form, R.id.task_type_view).text.toString())
        activity.toolbar(R.id.toolbar_right_icon).click()
        // Saving without a comment sets this error on the note field and keeps the form open.
        waitUntil("the comment's message") { form.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).errorString == activity.getString(R.string.comment_empty_msg) }
        field(form, R.id.timetracking_note_view).setText("Wizard entry")
        activity.toolbar(R.id.toolbar_right_icon).click()
        waitUntil("the new entry in the week view") { activity.shown<TimeTrackingFragment>() != null && activity.titles().any { "Wizard entry" in it } }
        // The first three non-blank title lines are the entity, the task list and the task.
        assertEquals(listOf("Apollo", "Development", "Backend"), activity.titles().first { "Wizard entry" in it }.lines().filter { it.isNotBlank() }.take(3))
        val saved = entries.map { it.asJsonObject }.single { it.get("comment").asString == "Wizard entry" }
        // The saved record carries the signed-in user; signIn() without arguments gives u-anna
        // here.
        assertEquals(listOf("u-anna", "p-apollo", "t-backend"), listOf("userId", "entityId", "taskId").map { saved.get(it).asString })
    }

    @Test
    fun editAnEntry() {
        // Seeded 40 minutes back, so it shows on the current day and lies well inside the 720-hour
        // edit limit checked in rulesAndLimits.
        seed("u-anna", "Before edit", LocalDateTime.now().minusMinutes(40))
        val activity = signIn().openTimeTracking()
        waitUntil("the entry") { activity.titles().any { "Before edit" in it } }
        activity.tapEntry("Before edit")
        val form = activity.form()
        field(form, R.id.timetracking_note_view).setText("After edit")
        activity.toolbar(R.id.toolbar_right_icon).click()
        waitUntil("the edited entry") { activity.shown<TimeTrackingFragment>() != null && activity.titles().any { "After edit" in it } }
        // The seed's id is unchanged after the edit, so the record is found by it and its comment
        // read.
        assertEquals("After edit", entries.map { it.asJsonObject }.single { it.get("id").asString == "seed-Before edit" }.get("comment").asString)
    }

    @Test
    fun deleteAnEntry() {
        seed("u-anna", "To delete", LocalDateTime.now().minusMinutes(40))
        val activity = signIn().openTimeTracking()
        waitUntil("the entry") { activity.titles().any { "To delete" in it } }
        activity.tapEntry("To delete")
        waitUntil("the delete action") { activity.toolbar(R.id.toolbar_right_icon2).visibility == View.VISIBLE }
        activity.toolbar(R.id.toolbar_right_icon2).click()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).click()
        waitUntil("the day without it") { activity.shown<TimeTrackingFragment>() != null && activity.titles().none { "To delete" in it } }
        // Deleting keeps the record and sets isActive to false; single shows that the record is
        // still there.
        assertEquals(false, entries.map { it.asJsonObject }.single { it.get("id").asString == "seed-To delete" }.get("isActive").asBoolean)
    }

    @Test
    fun rulesAndLimits() {
        val activity = signIn().openTimeTracking()
        activity.findViewById<View>(R.id.add_timeoff_btn).click()
        val form = activity.form()
        activity.toolbar(R.id.toolbar_right_icon).click()
        // Saving a blank form shows the entity message somewhere in the form.
        waitUntil("the entity's message") { withText(form, activity.getString(R.string.entity_empty_msg)).isNotEmpty() }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("time tracking") { activity.shown<TimeTrackingFragment>() != null }
        activity.findViewById<View>(R.id.calenderIconIVLayout).click()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 4, 14) }.getButton(DialogInterface.BUTTON_POSITIVE).click()
        // Anna has two entries on that day, and Release planning is one of them.
        waitUntil("Anna's entries of 14 May 2024") { activity.titles().size == 2 }
        activity.tapEntry("Release planning")
        val old = activity.form()
        waitUntil("the edit toolbar") { withText(activity.findViewById(R.id.toolbar), activity.getString(R.string.edit_time_entry)).isNotEmpty() }
        assertEquals("no delete after 720 hours", View.GONE, activity.toolbar(R.id.toolbar_right_icon2).visibility)
        activity.toolbar(R.id.toolbar_right_icon).click()
        // Saving an entry older than the limit shows the message built from the two strings around
        // 720. The comment below shows that the server copy is unchanged.
        waitUntil("the editing limit's message") { withText(old, activity.getString(R.string.past_allowed_edit_hours) + " 720 " + activity.getString(R.string.hours)).isNotEmpty() }
        assertEquals("Release planning", entries.map { it.asJsonObject }.single { it.get("id").asString == "te-1" }.get("comment").asString)
    }

    @Test
    fun theEndComesAtLeastFiveMinutesAfterTheStart() {
        // withSecond(0) keeps the start on a whole minute, which the time picker can set.
        val start = LocalDateTime.now().minusMinutes(40).withSecond(0)
        seed("u-anna", "Too short", start)
        val activity = signIn().openTimeTracking()
        waitUntil("the entry") { activity.titles().any { "Too short" in it } }
        activity.tapEntry("Too short")
        val form = activity.form()
        field(form, R.id.end_time_view).click()
        waitUntil("the end time picker") { activity.shown<NewEntryWizardView>() != null }
        // Sets the end two minutes after the start, for example 10:00 to 10:02. Past midnight the
        // hour wraps, so 23:59 gives 0:01.
        activity.shown<NewEntryWizardView>()!!.requireView().findViewById<android.widget.TimePicker>(R.id.endTimeTimePicker).apply { hour = start.plusMinutes(2).hour; minute = start.plusMinutes(2).minute }
        activity.toolbar(R.id.toolbar_right_icon).click()
        waitUntil("the form again") { activity.shown<CreateNewTimeEntryFragment>() != null }
        // The first right-icon press returns from the picker, and the second tries to save.
        activity.toolbar(R.id.toolbar_right_icon).click()
        waitUntil("the rule's message") { form.findViewById<EditableHeaderDetails2>(R.id.start_time_view).errorString == activity.getString(R.string.end_time_less_start_time_msg_5_min) }
        // The server still holds the seeded end, 20 minutes after the start, so the rejected edit
        // was not stored.
        assertEquals(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").format(start.plusMinutes(20)), entries.map { it.asJsonObject }.single { it.get("id").asString == "seed-Too short" }.get("endDate").asString)
    }
}
