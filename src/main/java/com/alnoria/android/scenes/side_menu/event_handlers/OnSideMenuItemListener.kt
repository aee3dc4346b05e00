/*
 * Callback the side menu adapter invokes with the clicked item, after setting its checked flag.
 */
package com.alnoria.android.scenes.side_menu.event_handlers

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener
import com.alnoria.android.scenes.side_menu.models.SideMenuItem

interface OnSideMenuItemListener : BaseRecyclerListener {
    fun onSideMenuItemSelected(item: SideMenuItem)
}
