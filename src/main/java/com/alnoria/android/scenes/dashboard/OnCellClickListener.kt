/*
 * Recycler listener that reports which company bank account item was clicked on the dashboard.
 */
package com.alnoria.android.scenes.dashboard

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem

interface OnCellClickListener : BaseRecyclerListener {
    fun setOnCellClickListener(item: CompanyBankAccountItem)
}
