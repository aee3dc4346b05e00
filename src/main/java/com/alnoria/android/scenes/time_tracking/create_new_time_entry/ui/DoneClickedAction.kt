/*
 * On the UI thread, copies the note view's text into the list's COMMENT entry, then passes the
 * permission, the whole entry list and any existing tracked model to the interactor's callApi.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

import com.alnoria.android.R
import com.alnoria.android.custom_views.EditableHeaderDetails2
import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.storage.login.DBOrganizationSystemPermissionModel

internal class DoneClickedAction(private val fragment: CreateNewTimeEntryFragment) :
    (DBOrganizationSystemPermissionModel?) -> Unit {
    override fun invoke(p1: DBOrganizationSystemPermissionModel?) {
        fragment.requireActivity().runOnUiThread{
            // When no entry has the COMMENT component, the note text is dropped and callApi still
            // runs.
            var entry: NewTimeEntryListVM? = fragment.newEntryViewList.find{ it.viewComponent == ETimeTrackingViewComponent.COMMENT }
            entry?.dataName = fragment.rootView.findViewById<EditableHeaderDetails2>(R.id.timetracking_note_view).subtitle
            fragment.interactor.callApi(p1, fragment.newEntryViewList, fragment.existingTimeTrackedModel)
        }
    }

}
