/*
 * Click callback for bank account rows, which passes back the tapped CompanyBankAccountItem.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem

interface OnBankAccountClickListener : BaseRecyclerListener {
    fun onBankAccountClicked(model: CompanyBankAccountItem)
}
