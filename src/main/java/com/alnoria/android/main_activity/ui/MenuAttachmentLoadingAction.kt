/*
 * Menu action that works like MenuAttachmentAction except that its AttachmentFragment gets true as
 * the first argument. It too clears the side-menu selection, turns loading on and highlights the
 * tab before replacing the container.
 */
package com.alnoria.android.main_activity.ui

import com.alnoria.android.R
import com.alnoria.android.scenes.scanner.ui.AttachmentFragment
import com.alnoria.android.scenes.side_menu.models.SideMenuItem

internal class MenuAttachmentLoadingAction(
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
                AttachmentFragment(true, true),
                R.id.container,
                false
            )
    }
}
