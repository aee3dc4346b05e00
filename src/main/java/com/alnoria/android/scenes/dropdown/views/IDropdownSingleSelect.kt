/*
 * Listener for a single chosen time-tracking task and its dropdown type; either argument may be
 * null.
 */
package com.alnoria.android.scenes.dropdown.views

import com.alnoria.android.helpers.EAppDropdownType
import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener
import com.alnoria.android.scenes.dropdown.models.DropdownTimeTrackingTask

interface IDropdownSingleSelect : BaseRecyclerListener {
    fun onItemSelected(item: DropdownTimeTrackingTask?, typeEApp: EAppDropdownType?)
}
