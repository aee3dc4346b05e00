/*
 * Groups an account's IBAN, account number and SWIFT code, each possibly absent.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

data class CompanyBankAccountDetailItem(
    val iban: String?,
    val accountNumber: String?,
    val swiftCode: String?
)
