/*
 * Declares two callbacks: one with no arguments, one taking an id and an ETimeOffTab.
 */
package com.alnoria.android.scenes.time_off.time_off_list.data

import com.alnoria.android.scenes.time_off.time_off_tabs.ui.ETimeOffTab

interface OnRefreshListListener {
    fun refreshList()
    fun timeOffRequestsRefresh(id: String, tabEnum: ETimeOffTab)
}
