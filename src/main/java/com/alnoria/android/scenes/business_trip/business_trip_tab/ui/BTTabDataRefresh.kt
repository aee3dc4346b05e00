package com.alnoria.android.scenes.business_trip.business_trip_tab.ui

// Interface for data refresh on all business trip tabs if data change or modified
interface BTTabDataRefresh: OnTabItemListClickListener {
    /**
     * tabIndex is the tab to reselect after both lists reload.
     */
    fun onRefresh(tabIndex: Int)
}
