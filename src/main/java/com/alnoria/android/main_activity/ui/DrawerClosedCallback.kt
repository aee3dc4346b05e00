/*
 * Handles the drawer-closed event by unlocking the owning activity's nav drawer.
 */
package com.alnoria.android.main_activity.ui

import android.view.View

class DrawerClosedCallback(private val owner: SetupSideMenuDrawerConfig) : (View?) -> Unit {

    override fun invoke(view: View?) {
        owner.activity.unlockNavDrawer()
    }
}
