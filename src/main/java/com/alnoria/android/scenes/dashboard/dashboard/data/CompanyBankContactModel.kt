/*
 * Holds a bank contact's name, role, company, email and three optional phone numbers.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

data class CompanyBankContactModel ( 
    val fullName: String?,
    val position: String?,
    val companyName: String?,
    val email: String?,
    val phone1: String?,
    val phone2: String?,
    val phone3: String?

)
