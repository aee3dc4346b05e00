/*
 * Callback contract for taps on time-tracking entity rows; each method gets the tapped row's
 * position and the whole group model, which may be null.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel

interface RecentListClickListener {

    fun onRecentClick(position: Int, data: TimeTrackingEntitiesGroupModel?)
    fun onRecentEntityClick(position: Int, data: TimeTrackingEntitiesGroupModel?)
    fun onAssignedToMeClick(position: Int, data: TimeTrackingEntitiesGroupModel?)
}
