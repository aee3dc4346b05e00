/*
 * Bank record with ids, name, details text and optional nested address and contact.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

data class CompanyBankModel (
    val id: String? , 
    val name: String?,
    val companyId: String?,
    val details: String?,
    val bankDetails: CompanyBankDetailModel?
)
