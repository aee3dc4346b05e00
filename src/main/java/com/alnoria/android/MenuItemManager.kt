/*
 * Builds the side-menu list and decides which entries also appear as bottom tabs. fetchMenuItems
 * drives the flow: it gets the organization permissions, calls setupMenuItems to rebuild the
 * shared menuItems list in a fixed order, keeps the visible entries, and applies priority ids
 * stored in the database, matched by title. It then passes the sorted result to updateList and to
 * the caller. Visibility comes from module access flags, and bottom-tab membership comes from
 * boolean preferences.
 */
package com.alnoria.android

import android.content.Context

import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.main_activity.ui.OnMenuItemClickListener
import com.alnoria.android.scenes.dashboard.dashboard.data.convertMenuItemsFromDB
import com.alnoria.android.scenes.side_menu.models.SideMenuItem
import com.alnoria.android.storage.MenuItems.data.MenuItemRoomManager
import com.alnoria.android.storage.login.DBOrganizationSystemPermissionModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The listener is told about every list refresh, except refreshes made by updateList with
 * isFromSettings set.
 */
class MenuItemManager(val listener: OnMenuItemClickListener) {

    /**
     * This is shared state. setupMenuItems rebuilds it, updateList replaces it, and isMenuItem and
     * setBottomTabData read it, so their results depend on which of those ran last.
     */
    internal val menuItems = arrayListOf<SideMenuItem>()
    private val ctx = VaultApplication.appContext

    /**
     * A null modules argument leaves only DASHBOARD, PROFILE and SETTINGS visible, because every
     * isContains check then returns false.
     */
    internal fun setupMenuItems(modules: DBOrganizationSystemPermissionModel?) {
        menuItems.clear()
        // Call order fixes both list order and the default priorityId, 1 through 12.
        setMenuItem(EAppMenuItem.DASHBOARD, 0, isMenuItem(EAppMenuItem.DASHBOARD), true, 1)
        setMenuItem(EAppMenuItem.TIME_TRACKING, 0, isMenuItem(EAppMenuItem.TIME_TRACKING), isTimeTrackingVisible(modules), 2)
        setMenuItem(EAppMenuItem.TIME_OFF, 0, isMenuItem(EAppMenuItem.TIME_OFF), isTimeOffVisible(modules), 3)
        setMenuItem(EAppMenuItem.DECISION_CENTER, 0, isMenuItem(EAppMenuItem.DECISION_CENTER), isDecisionCenterVisible(modules), 4)
        setMenuItem(EAppMenuItem.BUSINESS_TRIP, 0, isMenuItem(EAppMenuItem.BUSINESS_TRIP), isBusinessTripVisible(modules), 5)
        setMenuItem(EAppMenuItem.EVALUATIONS, 0, isMenuItem(EAppMenuItem.EVALUATIONS), isEvaulationsVisible(modules), 6)
        setMenuItem(EAppMenuItem.ASSETS, 0, isMenuItem(EAppMenuItem.ASSETS), isAssetsVisible(modules), 7)
        setMenuItem(EAppMenuItem.TASK_BOARD, 0, isMenuItem(EAppMenuItem.TASK_BOARD), isTaskBoardVisible(modules), 8)
        setMenuItem(EAppMenuItem.PROFILE, 0, true, true, 9)
        setMenuItem(EAppMenuItem.FILE_SCANNER, 0, isMenuItem(EAppMenuItem.FILE_SCANNER), isScannerVisible(modules), 10)
        setMenuItem(EAppMenuItem.SETTINGS, 0, isMenuItem(EAppMenuItem.SETTINGS), true, 11)
        setMenuItem(EAppMenuItem.SCANNER, 0, isMenuItem(EAppMenuItem.SCANNER), isScannerVisible(modules), 12)
    }

    /**
     * Kotlin evaluates arguments before setMenuItem runs, so during the DASHBOARD call the list is
     * still empty. The early return covers that case. For every later item, the first entry is
     * DASHBOARD, which is always visible, so the result comes down to the preference alone.
     */
    private fun isMenuItem(eAppMenuItem: EAppMenuItem): Boolean {
        if (eAppMenuItem == EAppMenuItem.DASHBOARD) {
            return true
        }
        // Only the first menu item is consulted.
        menuItems.firstOrNull()?.let {
            when (eAppMenuItem) {
                EAppMenuItem.DASHBOARD -> return true
                EAppMenuItem.TIME_OFF -> {
                    if (it.isVisible && isMenuVisible("bottomTabForTimeOffRef", true)) {
                        return true
                    }
                }

                EAppMenuItem.TIME_TRACKING -> {
                    if (it.isVisible && isMenuVisible("bottomTabForTimeTrackingRef", true)) {
                        return true
                    }
                }

                EAppMenuItem.DECISION_CENTER -> {
                    if (it.isVisible && isMenuVisible("bottomTabForDecisionCenterRef", false)) {
                        return true
                    }
                }

                // PROFILE and SETTINGS fall through to false. PROFILE bypasses this by passing
                // true directly, so SETTINGS is never a bottom tab.
                EAppMenuItem.PROFILE -> {}
                EAppMenuItem.SETTINGS -> {}

                EAppMenuItem.BUSINESS_TRIP -> {
                    if (it.isVisible && isMenuVisible("bottomTabForBusinessTripOffRef", true)) {
                        return true
                    }
                }

                EAppMenuItem.EVALUATIONS -> {
                    if (it.isVisible && isMenuVisible("bottomTabForEvaluationsRef", true)) {
                        return true
                    }
                }

                EAppMenuItem.ASSETS -> {
                    if (it.isVisible && isMenuVisible("bottomTabForAssetsRef", false)) {
                        return true
                    }
                }

                EAppMenuItem.TASK_BOARD -> {
                    if (it.isVisible && isMenuVisible("bottomTabForTaskBoardRef", false)) {
                        return true
                    }
                }

                EAppMenuItem.FILE_SCANNER -> {
                    if (it.isVisible && isMenuVisible("bottomTabForFileScannerRef", false)) {
                        return true
                    }
                }
                EAppMenuItem.SCANNER -> {
                    if (it.isVisible && isMenuVisible("bottomTabForAssetsRef", false)) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * The fallback differs per tab: true for time off, time tracking, business trip and
     * evaluations, and false for the others. With no stored preference, only those four join
     * DASHBOARD on the bottom bar.
     */
    private fun isMenuVisible(key: String, defaultValue: Boolean) = SharedPreferenceHelper("bottomTabDBRef").getBool(key, defaultValue).orDefault()

    /**
     * Each visibility helper passes a numeric key as a string, and isContains maps that key back
     * to one module in the permission model.
     */
    private fun isTimeTrackingVisible(modules: DBOrganizationSystemPermissionModel?) = isContains(modules, 211134.toString())

    private fun isTimeOffVisible(modules: DBOrganizationSystemPermissionModel?) = isContains(modules, 749754.toString())

    private fun isDecisionCenterVisible(modules: DBOrganizationSystemPermissionModel?) = isContains(modules, 853839.toString())

    private fun isBusinessTripVisible(modules: DBOrganizationSystemPermissionModel?) = isContains(modules, 574096.toString())

    private fun isEvaulationsVisible(modules: DBOrganizationSystemPermissionModel?) = isContains(modules, 256643.toString())

    private fun isAssetsVisible(modules: DBOrganizationSystemPermissionModel?) = isContains(modules, 275698.toString())

    private fun isScannerVisible(modules: DBOrganizationSystemPermissionModel?) = isContains(modules, 275698.toString())

    private fun isTaskBoardVisible(modules: DBOrganizationSystemPermissionModel?) = isContains(modules, 859524.toString())


    /**
     * Returns false when modules is null or when the key matches none of the branches. Otherwise
     * it returns that module's access availability flag.
     */
    private fun isContains(modules: DBOrganizationSystemPermissionModel?, moduleName: String): Boolean {
        modules?.let {
            when (moduleName) {
                (988162.toString()) -> return it.modulePolls?.access?.isAvailable.orDefault()
                (211134.toString()) -> return it.moduleTimeTracking?.access?.isAvailable.orDefault()
                (749754.toString()) -> return it.moduleTimeOff?.access?.isAvailable.orDefault()
                (256643.toString()) -> return it.moduleEvaluations?.access?.isAvailable.orDefault()
                (574096.toString()) -> return it.moduleBusinessTrips?.access?.isAvailable.orDefault()
                (859524.toString()) -> return it.moduleTaskBoards?.access?.isAvailable.orDefault()
                (275698.toString()) -> return it.moduleAssets?.access?.isAvailable.orDefault()
                (853839.toString()) -> return it.moduleDecisionCenter?.access?.isAvailable.orDefault()
                else -> {}
            }

        }

        return false
    }

    /**
     * Each call appends one entry, so call order alone sets list position. The first SideMenuItem
     * argument is always false here, and isEdit defaults to false.
     */
    private fun setMenuItem(
        item: EAppMenuItem,
        count: Int,
        isBottomTab: Boolean,
        isVisible: Boolean,
        priorityId: Int,
        isEdit: Boolean = false
    ) {
        val menuItem = SideMenuItem(
            false, item.icon, item.title, count, isBottomTab, item.fragment, priorityId, isVisible, isEdit
        )
        menuItems.add(menuItem)
    }

    /**
     * The incoming list is copied before clearing. If a caller passes menuItems itself, the clear
     * would otherwise empty the source before addAll runs.
     */
    fun updateList(list: ArrayList<SideMenuItem>, isFromSettings: Boolean = false) {
        val arrayList = arrayListOf<SideMenuItem>()
        arrayList.addAll(list)
        menuItems.clear()
        menuItems.addAll(arrayList)
        setBottomTabData()
        if (!isFromSettings) {
            listener.onMenuListRefresh(menuItems)
        }
    }

    /**
     * Builds a new list on each call and keeps menuItems order, so bottom tabs appear in priority
     * order after updateList. Only entries that are both visible and marked as a bottom tab
     * qualify.
     */
    fun setBottomTabData(): ArrayList<SideMenuItem> {
        val bottombarList = arrayListOf<SideMenuItem>()
        bottombarList.clear()
        for (listData in menuItems) {
            if (listData.isVisible && listData.isBottomTab) {
                bottombarList.add(listData)
            }
        }
        return bottombarList
    }

    /**
     * Everything after the permission lookup, including updateList, the listener call and
     * callback, runs on a Dispatchers.IO worker thread, not on the main thread.
     */
    fun fetchMenuItems(callback: (ArrayList<SideMenuItem>) -> Unit) {
        VaultUserManager(ctx).getOrganizationsSystemPermissionModelInfo { it ->
            setupMenuItems(it)
            val listOfMenu = arrayListOf<SideMenuItem>()
            listOfMenu.clear()
            // Hidden modules are dropped here, so any stored priorities for them are ignored.
            listOfMenu.addAll(menuItems.filter { it.isVisible })
            CoroutineScope(Dispatchers.IO).launch {
                val listFromDB =
                    convertMenuItemsFromDB(MenuItemRoomManager(VaultApplication.appContext).getMenuItems()
                        .orDefault())
                // When a stored title matches, its priorityId replaces the default. If two stored
                // rows share a title, the later row wins.
                listFromDB.forEach { listOfDb ->
                    listOfMenu.forEach {
                        if (listOfDb.title == it.title) it.priorityId = listOfDb.priorityId
                    }
                }

                // sortedBy is stable, so ties keep setup order. For example, if the stored
                // time-off priority is 0 and every other item keeps its default 1 to 12, time off
                // moves ahead of DASHBOARD and the rest stay in order.
                updateList(ArrayList(listOfMenu.sortedBy { it.priorityId }.orDefault()))
                callback(ArrayList(listOfMenu.sortedBy { it.priorityId }.orDefault()))
            }
        }
    }
}
