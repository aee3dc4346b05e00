/*
 * Pairs an optional bank address with an optional bank contact record.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

data class CompanyBankDetailModel ( 
    val address: CompanyBankAddressModel?,
    val bankContact: CompanyBankContactModel?
)
