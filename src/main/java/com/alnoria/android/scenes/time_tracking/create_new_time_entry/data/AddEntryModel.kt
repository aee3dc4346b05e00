/*
 * Groups recent tasks, own tasks and all task lists into one value, any of which may be null.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

data class AddEntryModel(
    val recentTaskModel: List<RecentTaskListModel>?,
    val myTaskModel: List<TaskListBasicDetailModel>?,
    val taskListModel: List<TaskListBasicDetailModel>?
)
