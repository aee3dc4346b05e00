/*
 * Configures an Anko drawer-listener DSL receiver. It wires both the closed and opened events to
 * callbacks that hold this object, and each callback unlocks the activity's nav drawer.
 */
package com.alnoria.android.main_activity.ui

import org.jetbrains.anko.support.v4.__DrawerLayout_DrawerListener

class SetupSideMenuDrawerConfig(val activity: MainActivity) : (__DrawerLayout_DrawerListener) -> Unit {

    override fun invoke(receiver: __DrawerLayout_DrawerListener) {
        receiver.onDrawerClosed(DrawerClosedCallback(this))
        receiver.onDrawerOpened(DrawerOpenedCallback(this))
    }
}
