/*
 * This is the callback for a pick in a single-select dropdown, carrying the chosen task, the
 * dropdown type and the row position.
 */
package com.alnoria.android.scenes.dropdown.adapters

import com.alnoria.android.helpers.EAppDropdownType
import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener
import com.alnoria.android.scenes.dropdown.models.DropdownTimeTrackingTask

interface ISingleSelectDropdownAdapter: BaseRecyclerListener {
    fun onItemSelected(item: DropdownTimeTrackingTask, typeEApp: EAppDropdownType, position: Int)
}
