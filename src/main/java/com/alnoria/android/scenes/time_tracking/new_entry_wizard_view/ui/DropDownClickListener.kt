/*
 * Handles a tapped drop-down entry. If the caller omits isFromSearch, it defaults to false.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityDropDownModel

interface DropDownClickListener {
    fun onDropDownClick(data: EntityDropDownModel, isFromSearch: Boolean = false)
}
