/*
 * Callback contract for the new-time-entry list and its host. One method reports an element by its
 * index in the list; the other receives the list with a save flag and an optional task model.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskModel

interface ViewElementClickListener {

    fun setOnViewElementClick(list: ArrayList<NewTimeEntryListVM>, index: Int)
    fun fetchUpdatedData(
            list: ArrayList<NewTimeEntryListVM>,
            isSaveClicked: Boolean,
            timeTrackingEntityTaskModel: TimeTrackingEntityTaskModel?
    )
}
