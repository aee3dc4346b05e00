/*
 * Extension functions on CreateNewTimeEntryFragment that connect the form's EditableHeaderDetails2
 * rows to wizard steps and fill those rows with the values picked there: entity, task, date, start
 * and end time, duration and notes. Picked values arrive either as NewTimeEntryListVM items or as
 * "left - right" strings. The time setters tidy the hour text and then use the duration row to
 * fill whichever time row is still blank. Every function reads the fragment's shared rootView and
 * newEntryViewList. setDateDataForView also sets the start time, and setEndTimeDataForView
 * recomputes the duration after the end time is written.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.custom_views.EditableHeaderDetails2
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.ETimeTrackingEntitySettingOptionType
import com.alnoria.android.helpers.ETimeTrackingEntitySettingTimeEntryOptionLevelType
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.orEmpty
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import java.util.Calendar

/**
 * Each row gets two listeners, one on the container and one on its inner editable_text_subtitle
 * EditText, so a tap on either part opens the same wizard step.
 */
internal fun CreateNewTimeEntryFragment.setOnViewClickListener() {
    rootView.findViewById<EditableHeaderDetails2>(R.id.entity_view).setOnClickListener {
        navigateToWizard(ETimeTrackingViewComponent.ENTITY_DROP_DOWN)
    }
    rootView.findViewById<EditableHeaderDetails2>(R.id.entity_view)
        .findViewById<EditText>(R.id.editable_text_subtitle).setOnClickListener {
            navigateToWizard(ETimeTrackingViewComponent.ENTITY_DROP_DOWN)
        }
    rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view).setOnClickListener {
        navigateToWizard(ETimeTrackingViewComponent.TASK_DROP_DOWN)
    }
    rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view)
        .findViewById<EditText>(R.id.editable_text_subtitle).setOnClickListener {
            navigateToWizard(ETimeTrackingViewComponent.TASK_DROP_DOWN)
        }
    // The date row and the start time row both open the START_DATE_TIME_PICKER step, because date
    // and start time are picked together.
    rootView.findViewById<EditableHeaderDetails2>(R.id.tt_date_picker_view).setOnClickListener {
        navigateToWizard(ETimeTrackingViewComponent.START_DATE_TIME_PICKER)
    }
    rootView.findViewById<EditableHeaderDetails2>(R.id.tt_date_picker_view)
        .findViewById<EditText>(R.id.editable_text_subtitle).setOnClickListener {
            navigateToWizard(ETimeTrackingViewComponent.START_DATE_TIME_PICKER)
        }
    rootView.findViewById<EditableHeaderDetails2>(R.id.start_time_view).setOnClickListener {
        navigateToWizard(ETimeTrackingViewComponent.START_DATE_TIME_PICKER)
    }
    rootView.findViewById<EditableHeaderDetails2>(R.id.start_time_view)
        .findViewById<EditText>(R.id.editable_text_subtitle).setOnClickListener {
            navigateToWizard(ETimeTrackingViewComponent.START_DATE_TIME_PICKER)
        }
    rootView.findViewById<EditableHeaderDetails2>(R.id.end_time_view).setOnClickListener {
        navigateToWizard(ETimeTrackingViewComponent.END_DATE_TIME_PICKER)
    }
    rootView.findViewById<EditableHeaderDetails2>(R.id.end_time_view)
        .findViewById<EditText>(R.id.editable_text_subtitle).setOnClickListener {
            navigateToWizard(ETimeTrackingViewComponent.END_DATE_TIME_PICKER)
        }
}

/** Navigates to the last entry matching the component, or to the first entry if none matches */
private fun CreateNewTimeEntryFragment.navigateToWizard(viewComponentToNavigate: ETimeTrackingViewComponent) {
    var indexToNavigate = 0
    // mapIndexed is used only for its side effect and its result is thrown away; the scan never
    // stops early, so a later match overwrites an earlier one. For example, [ENTITY_DROP_DOWN,
    // TASK_DROP_DOWN, TASK_DROP_DOWN] with TASK_DROP_DOWN gives index 2.
    newEntryViewList.mapIndexed { index, data ->
        if (data.viewComponent == viewComponentToNavigate) {
            indexToNavigate = index
        }
    }
    navigateToWizardView(indexToNavigate)
}

/**
 * Sets the task row title to match the option level type. If the level is null or neither
 * TASK_LIST nor TASK, the title is left as it was.
 */
internal fun CreateNewTimeEntryFragment.setEntityGroupDataForView(vm: NewTimeEntryListVM) {
    if (vm.entitySettingsOptionLevelType != null &&
        vm.entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value) {
        rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view).title = (
            ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.title
        )
    } else if (vm.entitySettingsOptionLevelType != null &&
        vm.entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value) {
        rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view).title = (
            ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.title
        )
    }
}

/**
 * Writes the selected entity's name into the entity row; a null name shows as empty text.
 */
internal fun CreateNewTimeEntryFragment.setEntityDataForView(data: NewTimeEntryListVM) {
    rootView.findViewById<EditableHeaderDetails2>(R.id.entity_view).subtitle =
        data.dataName.orEmpty()
}

internal fun CreateNewTimeEntryFragment.setTaskDataForView(msg: String?) {
    // For each TASK_DROP_DOWN entry, its level type chooses the row title and whether its dataId
    // is stored as taskListId or as taskId.
    newEntryViewList.map {
        if (it.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN) {
            /** Set Task/TaskList Type */
            if (it.entitySettingsOptionLevelType != null &&
                it.entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value
            ) {
                rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view)
                    .title = ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.title
                // find returns the first TASK_DROP_DOWN entry, so when the list holds just one,
                // the id is copied onto that same entry.
                newEntryViewList.find { task ->
                    task.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN
                }?.apply { this.taskListId = it.dataId }
            } else if (it.entitySettingsOptionLevelType != null &&
                it.entitySettingsOptionLevelType == ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value
            ) {
                rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view)
                    .title = ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.title
                newEntryViewList.find { task ->
                    task.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN
                }?.apply {
                    this.taskId = it.dataId }
            }
        }
    }

    /** Hide the task view unless the first entry's level is task or task list */
    val task = newEntryViewList.find {
        it.viewComponent == ETimeTrackingViewComponent.TASK_DROP_DOWN
    }
    // This code only ever hides the row. Once hidden, the row stays hidden even if a later call
    // has a TASK or TASK_LIST first entry.
    if (newEntryViewList.firstOrNull()?.entitySettingsOptionLevelType != ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK.value) {
        if (newEntryViewList.firstOrNull()?.entitySettingsOptionLevelType == null ||
                newEntryViewList.firstOrNull()?.entitySettingsOptionLevelType != ETimeTrackingEntitySettingTimeEntryOptionLevelType.TASK_LIST.value) {
            rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view).setViewVisibility(false)
        }
    }

    // The subtitle is written even when the row has just been hidden; a null msg becomes empty
    // text.
    rootView.findViewById<EditableHeaderDetails2>(R.id.task_type_view).subtitle = msg.orEmpty()
}

internal fun CreateNewTimeEntryFragment.setDateDataForView(msg: String?) {
    // msg is expected in the form "date - time". The date row gets the text before the first " -
    // ", so "X - 09:30 am" gives "X", and a blank msg gives empty text.
    rootView.findViewById<EditableHeaderDetails2>(R.id.tt_date_picker_view).subtitle =
        if (msg.isNotStringNullAndBlank()) msg?.split(" - ")?.firstOrNull()
            .orEmpty() else ""
    // The full msg is passed on so that the start time setter can take the part after the
    // separator.
    setStartTimeDataForView(msg)
}

private fun CreateNewTimeEntryFragment.setStartTimeDataForView(msg: String?) {
    // Takes the text after the last " - ", or the whole msg if there is no separator.
    var fetchedTime = if (msg.isNotStringNullAndBlank()) msg?.split(" - ")?.last().orEmpty() else ""
    val temp = fetchedTime.split(":").firstOrNull()
    // A 24-hour style midnight hour is shown in 12-hour form. For example, "00:15 am" splits into
    // temp "00" and "15 am", which becomes "12:15 am". "00:15 pm" is left unchanged, and so is
    // text without a colon, because then temp holds the whole string.
    val hours = if (temp == "00") "12" else temp
    val minutesAndCategory = fetchedTime.split(":").last()
    fetchedTime = if (temp == "00" && minutesAndCategory.contains("am")) {
        hours + ":" + minutesAndCategory
    } else
        fetchedTime
    rootView.findViewById<EditableHeaderDetails2>(R.id.start_time_view).subtitle =
        fetchedTime
    val duration = rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).subtitle

    /**If change only start time and duration then calculate end time on base of duration*/
    if (rootView.findViewById<EditableHeaderDetails2>(R.id.end_time_view).subtitle.isStringNullAndBlank() &&
        duration.isNotStringNullAndBlank() && duration != "00:00") {
        calculateDuration(rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).subtitle)
    }
}

/**
 * Uses the same parsing and midnight handling as setStartTimeDataForView, but fills the end time
 * row.
 */
internal fun CreateNewTimeEntryFragment.setEndTimeDataForView(msg: String?) {
    var fetchedTime = if (msg.isNotStringNullAndBlank()) msg?.split(" - ")?.last().orEmpty() else ""
    val temp = fetchedTime.split(":").firstOrNull()
    val hours = if (temp == "00") "12" else temp
    val minutesAndCategory = fetchedTime.split(":").last()
    fetchedTime = if (temp == "00" && minutesAndCategory.contains("am")){
        hours + ":" + minutesAndCategory
    } else
        fetchedTime
    rootView.findViewById<EditableHeaderDetails2>(R.id.end_time_view).subtitle =
        fetchedTime
    val duration = rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).subtitle

    /**If change only end time and duration then calculate start time on base of duration*/
    if (rootView.findViewById<EditableHeaderDetails2>(R.id.start_time_view).subtitle.isStringNullAndBlank() &&
        duration.isNotStringNullAndBlank() && duration != "00:00") {
        // When the start row is empty and a duration exists, the start time is derived backwards
        // from the end time.
        calculateDurationAndSetStartTime(
            rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).subtitle
        )
    }
    // Unlike the start time path, this path always recomputes the duration from the stored start
    // and end values.
    setDurationForView()
}

private fun CreateNewTimeEntryFragment.setDurationForView() {
    var startTimeCalendar: Calendar? = null
    var endTimeCalendar: Calendar? = null

    // Both calendars start at the current time, so a side with no stored value is measured from
    // now.
    startTimeCalendar = Calendar.getInstance()
    endTimeCalendar = Calendar.getInstance()

    // Times are parsed with getDate from the dataName of the START and END picker entries; if
    // several entries match, the last one wins.
    newEntryViewList.forEach {
        if (it.viewComponent == ETimeTrackingViewComponent.START_DATE_TIME_PICKER &&
            it.dataName.isNotStringNullAndBlank()) {
            startTimeCalendar.time = getDate(it.dataName.orEmpty())
        }
        if (it.viewComponent == ETimeTrackingViewComponent.END_DATE_TIME_PICKER &&
            it.dataName.isNotStringNullAndBlank()) {
            endTimeCalendar.time = getDate(it.dataName.orEmpty())
        }
    }

    if (startTimeCalendar != null && endTimeCalendar != null) {
        // An end before the start is reset to the start. For a new entry (existingTimeTrackedModel
        // is null) it is also pushed one hour later, so start 10:00 with end 09:00 becomes end
        // 11:00. An existing entry instead gets a zero-length span.
        if (startTimeCalendar > endTimeCalendar) {
            endTimeCalendar.time = startTimeCalendar.time
            if (existingTimeTrackedModel == null) {
                endTimeCalendar.add(Calendar.HOUR, 1)
            }
            // The corrected span's duration is passed to calculateDuration before the duration row
            // is written below.
            calculateDuration(DateHelper().calculateDuration(startTimeCalendar, endTimeCalendar))
        }
        // The duration row is only overwritten when DateHelper returns non-blank text.
        val duration = DateHelper().calculateDuration(startTimeCalendar, endTimeCalendar)
        if (duration.isNotStringNullAndBlank()) rootView.findViewById<EditableHeaderDetails2>(R.id.durationView).subtitle =
            duration
    }
}

internal fun CreateNewTimeEntryFragment.setNotesDataForView(vm: NewTimeEntryListVM) {
    setThemeForComments(vm)
}

private fun CreateNewTimeEntryFragment.setThemeForComments(vm: NewTimeEntryListVM) {
    // The work runs inside runOnUiThread, which runs it at once on the UI thread or posts it there
    // from any other thread, so the view updates happen on the UI thread either way.
    requireActivity().runOnUiThread {
        // The note text is set before the option checks so that every branch, including OFF, shows
        // the stored comment.
        rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).subtitle =
            vm.dataName.orEmpty()
        // With no comment option the note is editable and never mandatory.
        if (vm.commentOption == null) {
            rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view)
                .editEnabled = true
            rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view)
                .isMandatory = false
        } else if (vm.commentOption != ETimeTrackingEntitySettingOptionType.NOT_SET.value) {
            if (vm.commentOption == ETimeTrackingEntitySettingOptionType.REQUIRED.value) {
                rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).subtitle =
                    vm.dataName.orEmpty()
                rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view)
                    .isMandatory = vm.isCommentReqired
                rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view)
                    .editEnabled = true
            } else if (vm.commentOption == ETimeTrackingEntitySettingOptionType.OPTIONAL.value) {
                rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).subtitle =
                    vm.dataName.orEmpty()
                rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view)
                    .editEnabled = true
                rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view)
                    .isMandatory = vm.isCommentReqired
            } else if (vm.commentOption == ETimeTrackingEntitySettingOptionType.VISIBLE.value) {
                rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).subtitle =
                    vm.dataName.orEmpty()
                rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view)
                    .editEnabled = true
                rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view)
                    .isMandatory = vm.isCommentReqired
            } else if (vm.commentOption == ETimeTrackingEntitySettingOptionType.OFF.value) {
                rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view)
                    .isMandatory = vm.isCommentReqired
                rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view)
                    .editEnabled = vm.isCommentReqired
            } else {
                rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view)
                    .editEnabled = vm.isCommentReqired
                rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view)
                    .isMandatory = vm.isCommentReqired
            }
        } else {
            rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).subtitle =
                vm.dataName.orEmpty()
            rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view)
                .isMandatory = vm.isCommentReqired
            rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view)
                .editEnabled = true
        }
        // Redraws the root view after the property changes and moves focus to it.
        rootView.invalidate()
        rootView.requestFocus()
    }
}

fun CreateNewTimeEntryFragment.clearErrorList() {
    // The list is cleared before it is passed to the adapter, so the adapter receives an empty
    // list and the error RecyclerView is hidden because isNotEmpty() is false.
    errorList.clear()
    errorAdapter.updateList(errorList)
    rootView.findViewById<RecyclerView>(R.id.errorRecyclerView).setViewVisibility(errorList.isNotEmpty())
}
