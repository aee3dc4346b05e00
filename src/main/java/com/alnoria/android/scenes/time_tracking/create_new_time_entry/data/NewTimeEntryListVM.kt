/*
 * Describes one row of the new time entry list. Its view component and title are fixed, while the
 * selected item's ids, name, task details and comment settings are mutable and may stay null.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

import com.alnoria.android.helpers.ETimeTrackingViewComponent

data class NewTimeEntryListVM(
    val viewComponent: ETimeTrackingViewComponent,
    val title: String,
    var dataId: String?,
    var dataSubId: Int?,
    var entityTypeId: Int?,
    var dataName: String?,
    var taskId: String?,
    var taskListId: String?,
    var isTaskList: Boolean = false,
    var commentOption: Int? = null,
    var isCommentReqired: Boolean = false,
    var entitySettingsOptionLevelType: Int? = null,
    var entityId: String? = null,
    var timeTrackingEntityId: String? = null
)
