/*
 * Adds three click events to BaseRecyclerListener: one that carries a TimeOffListItem, one that
 * carries a PendingRequest, and onFabClicked, which carries no data.
 */
package com.alnoria.android.scenes.time_off.time_off_tabs.ui

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

interface OnTimeOffClickListener : BaseRecyclerListener {
    fun onTimeOffClicked(data: TimeOffListItem)
    fun onRequestClicked(data: PendingRequest)
    fun onFabClicked()
}
