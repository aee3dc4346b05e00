/*
 * Provides one shared Room database that caches dashboard data on disk. It ties together six
 * entity classes, the JSON converters in DashboardTypeConvertor and five DAOs, one for each table
 * named in DashboardDBConst. getInstance builds it on first use and returns the same object
 * afterwards, and destroyInstance closes it so a later call reopens the file. With destructive
 * fallback enabled, raising the version without a migration drops and recreates every table, so
 * the cached rows are lost.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBAbsencesDAO
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBBankAccountDAO
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBPollsDAO
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBSpecialDaysDAO
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.dao.DBTimeTrackingStatsDAO
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBAbsences
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBCompanyBankAccount
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBPolls
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBSpecialDays
import com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db.db_model.DBTimeTrackingStats
import com.alnoria.android.scenes.login.data.EmployeeBasicDetailModel

/**
 *@Description: Upgradation/Initialization of database in case if version upgraded
                : Note"(version = )" attribute need to be careful for Room

 */
@Database(
    entities = [EmployeeBasicDetailModel::class, DBTimeTrackingStats::class, DBAbsences::class, DBSpecialDays::class, DBCompanyBankAccount::class,DBPolls::class],
    version = 3
)
/**
 * Lets Room store model-typed entity fields as JSON text through the paired reader and writer
 * methods.
 */
@TypeConverters(DashboardTypeConvertor::class)
abstract class DashboardRoomDatabase : RoomDatabase() {

    abstract fun timeTrackingDao(): DBTimeTrackingStatsDAO
    abstract fun absencesDao(): DBAbsencesDAO
    abstract fun specialDaysDao(): DBSpecialDaysDAO
    abstract fun pollsDaysDao(): DBPollsDAO
    abstract fun bankAccountDao(): DBBankAccountDAO

    companion object {
        /**
         * Volatile makes an assigned instance visible to other threads, so the unlocked first
         * check sees the current value.
         */
        @Volatile
        private var INSTANCE: DashboardRoomDatabase? = null

        fun getInstance(context: Context): DashboardRoomDatabase? {
            if (INSTANCE == null) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from building two databases.
                synchronized(DashboardRoomDatabase::class) {
                    // Uses the application context so the long-lived database does not keep an
                    // Activity alive.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        DashboardRoomDatabase::class.java,
                        "dashboard_droid.db"
                    ).
                        fallbackToDestructiveMigration()
                        .build()
                }
            }
            return INSTANCE
        }

        /**
         * Closes the database and clears the cached reference; the next getInstance call
         * builds a new one.
         */
        fun destroyInstance() {
            INSTANCE?.close()
            INSTANCE = null
        }
    }
}
