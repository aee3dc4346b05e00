/*
 * Room entity caching one company bank account for the dashboard; the bank, detail and file
 * objects are stored through database type converters.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardDBConst
import com.alnoria.android.scenes.dashboard.dashboard.data.BankAccountFile
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountDetailItem
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankModel

/**
 * primaryKeyId defaults to 0, which Room treats as unset and replaces with a new key on insert;
 * the nullable account id is not unique across rows.
 */
@Entity(tableName = DashboardDBConst.bankAccountTable)
data class DBCompanyBankAccount(
    @PrimaryKey(autoGenerate = true) val primaryKeyId: Int = 0,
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
