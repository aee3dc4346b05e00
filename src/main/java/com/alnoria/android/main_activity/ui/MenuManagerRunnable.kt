/*
 * Runnable that starts a menu fetch. MenuItemsFetchedCallback receives the result and reads this
 * object's activity, notificationId and notificationType.
 */
package com.alnoria.android.main_activity.ui

class MenuManagerRunnable(
    val activity: MainActivity,
    val notificationId: String?,
    val notificationType: String?
) : Runnable {

    override fun run() {
        activity.menuItemManager.fetchMenuItems(MenuItemsFetchedCallback(this))
    }
}
