/*
 * Refresh callback keyed by tab, tab index and a year string; the last flag defaults to false.
 */
package com.alnoria.android.scenes.time_off.time_off_tabs.ui

interface TimeOffRefreshList {
    fun onRefresh(tabEnum: ETimeOffTab, tabIndex: Int, year: String, isItFromCreateEditTimeOffFragment: Boolean = false)
}
