/*
 * Runnable that handles a side-menu item selection on the activity. It always closes the drawer
 * first, then either shows a scanner choice dialog or loads the item's view with the given origin
 * flag.
 */
package com.alnoria.android.main_activity.ui

import android.content.Context

import com.alnoria.android.helpers.AlertHelper
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.scenes.side_menu.models.SideMenuItem

class MenuItemClickRunnable(
    val activity: MainActivity,
    val data: SideMenuItem,
    val pathFromSideMenu: Boolean
) : Runnable {

    override fun run() {
        activity.closeDrawer()

        // The scanner item is matched by its title string. The dialog's three actions open the
        // file, mobile and barcode scanners with the same item, and the trailing empty lambda does
        // nothing.
        if (data.title == EAppMenuItem.FILE_SCANNER.title) {
            AlertHelper().setScannerModuleDialog(
                activity,
                { activity.openFileScanner(data) },
                { activity.openMobileScanner(data) },
                { activity.openBarCodeScanner(data) }
            ) {}
        } else {
            activity.loadView(data, pathFromSideMenu)
        }
    }
}
