/*
 * Callbacks for the bottom-tab settings list: a row tap reports the item and its requested switch
 * state, and there is a separate edit action.
 */
package com.alnoria.android.scenes.settings_module.ui

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener
import com.alnoria.android.scenes.side_menu.models.SideMenuItem

interface BottomTabClickListener : BaseRecyclerListener {

    fun onClick(item:SideMenuItem, widgetChecked: Boolean)

    fun onEditClick()
}
