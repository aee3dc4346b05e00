/*
 * Recycler listener contract adding a callback that receives a page number.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

interface OnPaginationClick : BaseRecyclerListener {
    fun onPaginationClick(number: Int)
}
