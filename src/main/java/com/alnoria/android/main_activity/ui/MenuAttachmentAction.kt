/*
 * Menu action that opens the attachment screen. It clears the remembered side-menu selection,
 * turns loading on and highlights the tapped item's bottom tab. It then swaps
 * AttachmentFragment(false, true) into R.id.container.
 */
package com.alnoria.android.main_activity.ui

import com.alnoria.android.R
import com.alnoria.android.scenes.scanner.ui.AttachmentFragment
import com.alnoria.android.scenes.side_menu.models.SideMenuItem

internal class MenuAttachmentAction(
    private val activity: MainActivity,
    private val data: SideMenuItem
) : () -> Unit {
    public override fun invoke() {
        activity.previousSelectedSideMenu = null
        activity.isLoading(true)
        activity.setBottomTabColor(data)
        activity.router
            .replaceFragment(
                activity.getSupportFragmentManager(),
                AttachmentFragment(false, true),
                R.id.container,
                false
            )
    }
}
