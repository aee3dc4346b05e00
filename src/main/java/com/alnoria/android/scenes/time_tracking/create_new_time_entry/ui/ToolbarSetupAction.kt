/*
 * Once a permission model arrives, on the UI thread it asks dataValidForDelete whether the
 * existing entry may be deleted, then sets the main toolbar: back and checkmark icons, a delete
 * icon only if allowed, and one handler each.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

import com.alnoria.android.R
import com.alnoria.android.helpers.AlertHelper
import com.alnoria.android.storage.login.DBOrganizationSystemPermissionModel

internal class ToolbarSetupAction(private val outer: SetToolbarRunnable) :
    (DBOrganizationSystemPermissionModel?) -> Unit {
    override fun invoke(p1: DBOrganizationSystemPermissionModel?) {
        outer.fragment.requireActivity().runOnUiThread{
            // Computed once and captured by both the icon choice and the delete handler below.
            val isDeleteValid = outer.fragment.dataValidForDelete(p1, outer.fragment.existingTimeTrackedModel)
            // The delete icon is only shown when the entry may be deleted
            val deleteBtnRes = if (isDeleteValid) R.drawable.ic_delete_outline_24 else null
            outer.fragment.setMainToolbar(
                outer.fragment,
                outer.fragment.toolbarTitle,
                R.drawable.ic_arrow_left,
                R.drawable.ic_checkmark,
                deleteBtnRes,
                { outer.fragment.popFragment(true) },
                { outer.fragment.onDoneClicked() },
                {
                    if (isDeleteValid){
                        // callDeleteApi is passed as a callback to setAlertDialog with the delete
                        // message, not called here directly.
                        AlertHelper().setAlertDialog(outer.fragment.requireContext(),outer.fragment.getString(R.string.delete_time_entry_msg), {
                            outer.fragment.callDeleteApi()
                        })
                    }
                })
        }
    }
}
