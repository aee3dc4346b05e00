/*
 * Sets up the time-entry fragment's toolbar when run. With no existing tracked model, it titles
 * the screen for adding and installs the cancel and checkmark actions directly. Otherwise it
 * titles the screen for editing and starts an organization permission lookup, passing a
 * ToolbarSetupAction that wraps this runnable and so reaches the fragment through it.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

import com.alnoria.android.R
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager

class SetToolbarRunnable(internal val fragment: CreateNewTimeEntryFragment) : Runnable {
    override fun run() {
        // A null tracked model means a new entry is being added rather than an existing one
        // edited.
        if (fragment.existingTimeTrackedModel == null) {
            fragment.toolbarTitle = fragment.getString(R.string.add_time_entry)
            fragment.setMainToolbar(
                    fragment = fragment,
                    title = fragment.toolbarTitle,
                    leftIcon = R.drawable.ic_cancel_mark,
                    rightIcon = R.drawable.ic_checkmark,
                    leftClickListener = ToolbarBackAction(this),
                    rightClickListener = ToolbarDoneAction(this)
            )
        } else {
            // When editing, only the title is set here; this runnable is handed to
            // ToolbarSetupAction after the permission lookup.
            fragment.toolbarTitle = fragment.getString(R.string.edit_time_entry)
            VaultUserManager(VaultApplication.appContext).getOrganizationsSystemPermissionModelInfo(ToolbarSetupAction(this))
        }
    }
}
