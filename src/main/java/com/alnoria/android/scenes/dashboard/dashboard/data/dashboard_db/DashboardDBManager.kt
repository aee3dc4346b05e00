/*
 * Caches dashboard widget data (time-tracking stats, company bank accounts, absences, special days
 * and polls) in a Room database, with a read, a replace-all save and a background delete for each
 * kind of data. The database handle comes from DashboardRoomDatabase.getInstance when the manager
 * is built, and every DAO call goes through it with safe calls, so a null handle turns reads into
 * null and writes into no-ops. Saves convert the UI models to DB entities before inserting them.
 * Reference counting inherited from SQLiteClosable ties the shared database instance's lifetime to
 * releases of this manager.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db

import android.content.Context
import android.database.sqlite.SQLiteClosable

import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.dashboard.dashboard.data.PollWidgetItem
import com.alnoria.android.scenes.dashboard.dashboard.data.TimeTrackingEmployeeStatsModel
import com.alnoria.android.scenes.dashboard.dashboard.data.convertDBAbsences
import com.alnoria.android.scenes.dashboard.dashboard.data.convertDBListBankAccount
import com.alnoria.android.scenes.dashboard.dashboard.data.convertDBPolls
import com.alnoria.android.scenes.dashboard.dashboard.data.convertDBSpecialDays
import com.alnoria.android.scenes.dashboard.dashboard.data.convertToDBTTStats
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBAbsences
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBCompanyBankAccount
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBPolls
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBSpecialDays
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBTimeTrackingStats

import java.util.logging.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardDBManager(val context: Context) : SQLiteClosable() {

    /**
     * Assigned once from init; nullable, so every DAO access below uses safe calls and is skipped
     * while it is null.
     */
    private var mDB : DashboardRoomDatabase? = null

    init {
        setupDashboardDB()
    }

    private fun setupDashboardDB() {
        mDB = DashboardRoomDatabase.getInstance(context)
    }

    /**
     * SQLiteClosable calls this once releaseReference drops the count to zero; it tears down the
     * shared database instance, not only this manager's handle.
     */
    override fun onAllReferencesReleased() {
        DashboardRoomDatabase.destroyInstance()
    }

    suspend fun getTTStatsInfo() : DBTimeTrackingStats? {
        // Yields null when the handle is missing or the DAO returns no stored stats row.
        return mDB?.timeTrackingDao()?.getTTStats() ?: return null
    }

    /**
     * Removes the old row before inserting, so only the newest snapshot is kept; a null argument
     * leaves the current row untouched.
     */
    suspend fun saveTT(ttStats: TimeTrackingEmployeeStatsModel?) {
        if(ttStats == null) return
        mDB?.timeTrackingDao()?.remove()
        mDB?.timeTrackingDao()?.insertTT(convertToDBTTStats(ttStats))
    }
    fun deleteTTStats() {
        // Runs in a new IO scope and returns before the removal completes, so a read made right
        // afterwards may still see the old row.
        CoroutineScope(Dispatchers.IO).launch {
            mDB?.timeTrackingDao()?.remove()
        }
    }

    suspend fun getBankAccount() : List<DBCompanyBankAccount>? {
        // Null entries from the DAO are dropped; the result is null only when the handle or DAO
        // result is null, so an empty non-null result stays an empty list.
        return mDB?.bankAccountDao()?.getBankAccountData()?.filterNotNull() ?: return null
    }

    suspend fun saveBankAccounts(bankData: List<CompanyBankAccountItem>?) {
        if (bankData == null) return
        // Only this save catches failures: an exception from remove or insert is logged as a
        // warning and not rethrown, and if insert throws after remove, the table stays empty.
        try {
            mDB?.bankAccountDao()?.remove()
            mDB?.bankAccountDao()?.insertBankAccount(convertDBListBankAccount(bankData))
        } catch (e: Exception) {
            Logger.getLogger(DashboardDBManager::class.java.name).warning(e.message)
        }
    }

    fun deleteBankAccount() {
        CoroutineScope(Dispatchers.IO).launch {
            mDB?.bankAccountDao()?.remove()
        }
    }
    
    suspend fun getAbsences() : List<DBAbsences>? {
        return mDB?.absencesDao()?.getAbsencesData()?.filterNotNull() ?: return null
    }

    /**
     * Same replace-all order: a null list keeps the stored rows, while an empty list still clears
     * them through remove.
     */
    suspend fun saveAbsences(absences: List<AbsenteeStatusModel>?) {
        if(absences == null) return
        mDB?.absencesDao()?.remove()
        mDB?.absencesDao()?.insertAbsencesData(convertDBAbsences(absences))
    }

    fun deleteAbsences() {
        CoroutineScope(Dispatchers.IO).launch {
            mDB?.absencesDao()?.remove()
        }
    }

    suspend fun getHoliday() : List<DBSpecialDays>? {
        return mDB?.specialDaysDao()?.getSpecialDays()?.filterNotNull() ?: return null
    }

    /**
     * Holidays are stored through the special-days DAO, so getHoliday reads back these rows.
     */
    suspend fun saveHolidays(holiday: List<SpecialDayModel>?) {
        if(holiday == null) return
        mDB?.specialDaysDao()?.remove()
        mDB?.specialDaysDao()?.insertSpecialDays(convertDBSpecialDays(holiday))
    }

    fun deleteHoliday() {
        CoroutineScope(Dispatchers.IO).launch {
            mDB?.specialDaysDao()?.remove()
        }
    }


    suspend fun getPolls() : List<DBPolls>? {
        return mDB?.pollsDaysDao()?.getPollsData()?.filterNotNull() ?: return null
    }

    /**
     * Removes the existing poll rows before inserting the converted list, so only the latest set
     * is kept.
     */
    suspend fun savePolls(polls: List<PollWidgetItem>?) {
        if(polls == null) return
        mDB?.pollsDaysDao()?.remove()
        mDB?.pollsDaysDao()?.insertPolls(convertDBPolls(polls))
    }

    fun deletePolls() {
        // Like the other deletes, the removal is launched and not awaited.
        CoroutineScope(Dispatchers.IO).launch {
            mDB?.pollsDaysDao()?.remove()
        }
    }
}
