/*
 * Menu callback contract: one call per item selection, carrying its origin flag, and another when
 * the whole item list is refreshed.
 */
package com.alnoria.android.main_activity.ui

import com.alnoria.android.scenes.side_menu.models.SideMenuItem

import java.util.ArrayList

interface OnMenuItemClickListener {
    fun onMenuItemClick(data: SideMenuItem, pathFromSideMenu: Boolean)
    fun onMenuListRefresh(menuItems: ArrayList<SideMenuItem>)
}
