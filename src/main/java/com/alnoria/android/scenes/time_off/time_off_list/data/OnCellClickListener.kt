/*
 * Extends the shared recycler listener type with one callback that receives the TimeOffListItem
 * for a row.
 */
package com.alnoria.android.scenes.time_off.time_off_list.data

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

interface OnCellClickListener : BaseRecyclerListener {

    fun setOnCellClickListener(timeOff: TimeOffListItem)

}
