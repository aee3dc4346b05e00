/*
 * Describes one company bank account, linking its bank, currency, balances, account numbers and
 * attached file, with every field allowed to be null.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

data class CompanyBankAccountItem(
    val id: String?,
    val companyBank: CompanyBankModel?,
    val name: String?,
    val currencyId: Int?,
    val lastBalanceAmount: Double?,
    val lastBalanceAmountBase: Double?,
    val isActive: Boolean?,
    val details: CompanyBankAccountDetailItem?,
    val file: BankAccountFile?,
    val description: String?
)
