/*
 * Drives the app's task-board screens through MainActivity under Robolectric and checks both what
 * the screens show and what the server records. Small extensions find views by their text (seen,
 * tap), read a header field's subtitle (field) and pick a dropdown value (pick). openBoard signs
 * in, opens the task-board menu and enters a board, and most tests start from it. Each step that
 * starts asynchronous work is followed by waitUntil with a condition on the screen, so later reads
 * see the loaded state. serverTasks reads the server's tasks array, which the create test uses to
 * check what was saved.
 */
package com.alnoria.android

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.alnoria.android.custom_views.DatePickerHeaderDetails
import com.alnoria.android.custom_views.DropDownHeaderDetail
import com.alnoria.android.custom_views.EditableHeaderDetails2
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.dropdown.views.BaseDropdownFragment
import com.alnoria.android.scenes.task_board.create_task_board.UI.CreateTaskBoardFragment
import com.alnoria.android.scenes.task_board.task_board_details.ui.TaskListFragment
import com.alnoria.android.scenes.task_board.task_board_list.ui.TaskBoardListFragment
import com.alnoria.android.scenes.task_board.task_details.ui.TaskDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Task boards, a board's tasks, a task's details, a new task with an image.
class TaskBoardTest : AppTest() {
    /**
     * True when withText finds at least one view for this text under the activity's decor view.
     */
    private fun MainActivity.seen(text: String) = withText(window.decorView, text).isNotEmpty()
    /**
     * Takes the last view matching the text, walks up its parents to the first one with a click
     * listener and clicks that. If no ancestor has a listener, the matched view itself is clicked.
     * When the text appears more than once, the last match is the one tapped.
     */
    private fun MainActivity.tap(text: String) = withText(window.decorView, text).last().let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: v }.click()
    /**
     * Reads the subtitle of the header view with this id. It tries DropDownHeaderDetail first and
     * otherwise casts to EditableHeaderDetails2, so any other view type makes the cast throw.
     */
    private fun View.field(id: Int) = findViewById<View>(id).let { (it as? DropDownHeaderDetail)?.subtitle ?: (it as EditableHeaderDetails2).subtitle }
    /**
     * Clicks the field's subtitle EditText to open its dropdown, waits for a BaseDropdownFragment
     * showing the choice, and taps it. It then waits until the field's subtitle equals the choice,
     * so callers can act on the new value right away.
     */
    private fun MainActivity.pick(field: View, id: Int, choice: String) {
        field.findViewById<View>(id).findViewById<EditText>(R.id.editable_text_subtitle).performClick()
        waitUntil("choices with $choice") { shown<BaseDropdownFragment>() != null && seen(choice) }
        tap(choice)
        waitUntil("$choice chosen") { field.field(id) == choice }
    }

    /**
     * The final wait looks for a task title of the default board. A different name therefore only
     * passes if that board also shows this task.
     */
    private fun openBoard(name: String = "Website relaunch") = signIn().apply {
        openMenu(EAppMenuItem.TASK_BOARD)
        waitUntil("boards") { shown<TaskBoardListFragment>() != null && seen(name) }
        tap(name)
        waitUntil("the board's tasks") { shown<TaskListFragment>() != null && seen("Cookie banner blocks the menu") }
    }

    /**
     * Reads the tasks array afresh on each call, so later calls see tasks saved after earlier
     * ones.
     */
    private fun serverTasks() = standin.StandInServer.instance.data.getAsJsonArray("tasks").map { it.asJsonObject }

    @Test
    fun boardsOfTheUserAreListed() {
        val activity = signIn()
        activity.openMenu(EAppMenuItem.TASK_BOARD)
        waitUntil("boards") { activity.shown<TaskBoardListFragment>() != null && activity.seen("Website relaunch") }
        assertTrue(activity.seen("Office operations"))
        assertFalse("a board the user is not on", activity.seen("Finance close"))
    }

    @Test
    fun aBoardsTasksAndSwitchingBoard() {
        val activity = openBoard()
        assertTrue(activity.seen("New contact form"))
        // The board is switched through the dropdown inside the task list's own view. The wait
        // needs both the new board's task and the absence of the old one, so a list that only
        // appended rows would fail.
        activity.pick(activity.shown<TaskListFragment>()!!.requireView(), R.id.taskBoardItem_view, "Office operations")
        waitUntil("the other board's tasks") { activity.seen("Replace meeting room screen") && !activity.seen("Cookie banner blocks the menu") }
        // Switching back checks that the list is replaced again, not only that the first board's
        // task reappears.
        activity.pick(activity.shown<TaskListFragment>()!!.requireView(), R.id.taskBoardItem_view, "Website relaunch")
        waitUntil("the first board's tasks again") { activity.seen("Cookie banner blocks the menu") && !activity.seen("Replace meeting room screen") }
    }

    @Test
    fun aTaskWithItsPickers() {
        val activity = openBoard()
        activity.tap("Cookie banner blocks the menu")
        // The wait requires the task's description text as well as the fragment, so the checks
        // below run on the loaded task.
        waitUntil("task details") { activity.shown<TaskDetailsFragment>() != null && activity.seen("On small screens the banner covers the menu button.") }
        val page = activity.shown<TaskDetailsFragment>()!!.requireView()
        // These ids are in the same order as the expected values below. The first three are type,
        // priority and weight, which the later take(3) relies on.
        val shown = listOf(R.id.typeDropDownView, R.id.priorityDropDownView, R.id.weightDropDownView, R.id.statusDropDownView, R.id.versionDropDownView, R.id.reporterNameView)
        // A non-empty weight field is the sign used that the choices have been applied before all
        // six fields are read.
        waitUntil("the template's choices") { page.field(R.id.weightDropDownView).isNotEmpty() }
        assertEquals(listOf("Bug", "High", "Small", "New", "1.0", "Marc Oliver"), shown.map { page.field(it) })
        assertTrue(activity.seen("Frontend") && activity.seen("Anna Berg"))
        // Only the year of the created date is checked, so the assertion does not depend on the
        // date format.
        assertTrue("the created date", (page.findViewById<View>(R.id.createdByDatePickerView) as DatePickerHeaderDetails).subtitle.contains("2026"))
        // Picking another task from the dropdown on the details page changes the page in place.
        // WEB-2, together with the first three fields becoming Story, Low and Large, shows the new
        // task.
        activity.pick(page, R.id.taskItem_view, "New contact form")
        waitUntil("the picked task") { activity.seen("WEB-2") && shown.take(3).map { page.field(it) } == listOf("Story", "Low", "Large") }
    }

    @Test
    fun createATaskWithAnImage() {
        val activity = openBoard()
        activity.shown<TaskListFragment>()!!.requireView().findViewById<View>(R.id.create_task_fab).click()
        waitUntil("new task form") { activity.shown<CreateTaskBoardFragment>() != null }
        val form = activity.shown<CreateTaskBoardFragment>()!!.requireView()
        // The form preselects the current board, type Story and priority High. All three are
        // waited for before hints are read or anything is saved.
        waitUntil("the board and its defaults") { form.field(R.id.task_board_view) == "Website relaunch" && form.field(R.id.task_view) == "Story" && form.field(R.id.task_priority_view) == "High" }
        // Each field's label, given by its layout, is its hint.
        val labels = listOf(R.id.subject_view, R.id.description_View, R.id.task_board_view, R.id.task_priority_view, R.id.task_view, R.id.version_DropDown_View, R.id.weight_DropDown_View)
        assertEquals(listOf("Subject", "Description", "Task boards", "Priority", "Type", "Version", "Weight"), labels.map { form.findViewById<View>(it).findViewById<EditText>(R.id.editable_text_subtitle).hint.toString() })
        // Saving the empty form must show the required-field messages; the Subject and Version
        // messages are the two checked.
        activity.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.toolbar_right_icon).click()
        waitUntil("the form's messages") { activity.seen("The Subject field is required.") && activity.seen("The Version field is required.") }
        activity.pick(form, R.id.task_view, "Bug")
        activity.pick(form, R.id.task_priority_view, "Low")
        form.findViewById<View>(R.id.subject_view).findViewById<EditText>(R.id.editable_text_subtitle).setText("Dark mode")
        activity.pick(form, R.id.version_DropDown_View, "1.1")
        activity.pick(form, R.id.weight_DropDown_View, "Large")
        activity.pick(form, R.id.assignee_DropDown_View, "Marc Oliver")
        // Declares a camera present on the shadow package manager before the image button is
        // tapped below.
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        // Taps the image button, writes the server's logo bytes into a cache file, and answers the
        // activity just started for a result with RESULT_OK and the file's Uri. It then taps save.
        // nextStartedActivityForResult takes the next started intent off Robolectric's queue, so
        // each call answers the one the button just started.
        fun saveWithImage(name: String) {
            form.findViewById<View>(R.id.upload_task_image_iv).click()
            val image = java.io.File(activity.cacheDir, name).apply { writeBytes(standin.StandInServer.instance.logo()) }
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            activity.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.toolbar_right_icon).click()
        }
        saveWithImage("sketch.png")
        // This wait only checks that the subject exists; single below then fails if the task was
        // stored twice.
        waitUntil("the task stored") { serverTasks().any { it["subject"].asString == "Dark mode" } }
        val task = serverTasks().single { it["subject"].asString == "Dark mode" }
        // Expected values follow the order of the list on the right: board, task number, type,
        // priority, version, weight, assignees as JSON text and the attachment count.
        assertEquals(listOf("tb-web", "3", "ty-bug", "pr-low", "v-web-2", "we-l", "[\"u-marc\"]", 1), listOf(task["taskBoardId"].asString, task["taskNumber"].asString, task["taskTypeId"].asString, task["taskPriorityId"].asString, task["taskBoardVersionId"].asString, task["taskWeightId"].asString, task["assignees"].toString(), task.getAsJsonArray("attachments").size()))
        // A second task from the same form is stored once, with its own image.
        waitUntil("the form emptied") { form.field(R.id.subject_view).isEmpty() }
        // The form stays open after saving with its subject cleared. Only the subject is typed
        // again before the second save.
        form.findViewById<View>(R.id.subject_view).findViewById<EditText>(R.id.editable_text_subtitle).setText("Offline mode")
        saveWithImage("mockup.png")
        waitUntil("the second task stored") { serverTasks().any { it["subject"].asString == "Offline mode" } && form.field(R.id.subject_view).isEmpty() }
        // Filtering on both subjects and comparing the result shows that each task was stored
        // once, in save order.
        val second = serverTasks().filter { it["subject"].asString in listOf("Dark mode", "Offline mode") }
        assertEquals(listOf("Dark mode", "Offline mode"), second.map { it["subject"].asString })
        // The second task's single attachment must end with its own file name, not the first
        // image's.
        assertTrue(second[1]["attachments"].asJsonArray.single().asString.endsWith("/mockup.png"))
        // Going back from the form returns to the task list.
        activity.onBackPressedDispatcher.onBackPressed()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.taskList)
        // The count of four includes the two new tasks. scrollToPosition(2) in also runs every
        // time the first two conditions hold, whatever seen returned, so a row not yet laid out
        // can come into view on a later check.
        waitUntil("the new tasks on their board") { activity.shown<TaskListFragment>() != null && list.adapter!!.itemCount == 4 && activity.seen("Dark mode").also { list.scrollToPosition(2) } }
        activity.tap("Dark mode")
        // The new task's details must show the type picked for it, Bug.
        waitUntil("its details") { activity.shown<TaskDetailsFragment>() != null && activity.shown<TaskDetailsFragment>()!!.requireView().field(R.id.typeDropDownView) == "Bug" }
    }
}
