/*
 * Receives the fetched side-menu list and replaces the contents of the activity's menuItems with
 * it. Clearing and then adding keeps the same list object. It then rebuilds the side menu using
 * the owner's notification id and type.
 */
package com.alnoria.android.main_activity.ui

import com.alnoria.android.scenes.side_menu.models.SideMenuItem

import java.util.ArrayList

class MenuItemsFetchedCallback(private val owner: MenuManagerRunnable) : (ArrayList<SideMenuItem>) -> Unit {

    override fun invoke(list: ArrayList<SideMenuItem>) {
        owner.activity.menuItems.clear()
        owner.activity.menuItems.addAll(list)
        owner.activity.setupSideMenu(owner.notificationId, owner.notificationType)
    }
}
