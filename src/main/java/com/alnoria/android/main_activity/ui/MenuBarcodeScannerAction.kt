/*
 * Menu action that clears the side-menu selection, highlights the tapped item's bottom tab and
 * replaces R.id.container with BarcodeScannerFragment.
 */
package com.alnoria.android.main_activity.ui

import com.alnoria.android.R
import com.alnoria.android.scenes.assets.ui.BarcodeScannerFragment
import com.alnoria.android.scenes.side_menu.models.SideMenuItem

internal class MenuBarcodeScannerAction(
    private val activity: MainActivity,
    private val data: SideMenuItem
) : () -> Unit {
    public override fun invoke() {
        activity.previousSelectedSideMenu = null
        // Unlike the attachment actions, this one does not switch loading on.
        activity.setBottomTabColor(data)
        activity.router
            .replaceFragment(
                activity.getSupportFragmentManager(),
                BarcodeScannerFragment(),
                R.id.container,
                false
            )
    }
}
