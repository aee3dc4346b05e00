/*
 * Reads and writes company bank account rows in the bank account table, with list inserts and
 * updates, a full read and a full clear. Every call suspends and must run from a coroutine.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.DashboardDBConst
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBCompanyBankAccount

@Dao
interface DBBankAccountDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBankAccount(bankAccounts: List<DBCompanyBankAccount?>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateBankAccount(bankAccounts: List<DBCompanyBankAccount?>)

    /**
     * Returns every row. An empty table gives an empty list, not null.
     */
    @Query("SELECT * FROM " + DashboardDBConst.bankAccountTable)
    suspend fun getBankAccountData(): List<DBCompanyBankAccount?>

    // Delete all rows
    @Query("DELETE FROM " + DashboardDBConst.bankAccountTable)
    suspend fun remove()
}
