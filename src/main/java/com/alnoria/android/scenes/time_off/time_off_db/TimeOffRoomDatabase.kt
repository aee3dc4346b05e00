/*
 * Declares the Room database that holds the five time-off tables and applies TimeOffConverter to
 * their JSON columns. It exposes one DAO for each table. The companion object creates a single
 * shared instance on first use with double-checked locking, and callers reach that instance only
 * through getInstance.
 */
package com.alnoria.android.scenes.time_off.time_off_db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffDAO
import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffDayPartDAO
import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffPendingRequestDAO
import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffTypeDAO
import com.alnoria.android.scenes.time_off.time_off_db.dao.DBTimeOffUserRefDAO
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBPendingRequestTable
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBRemainingTimeOffItem
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffDayPartTable
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffTable
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffUserRefTable

/**
 * At version 2 with destructive fallback, a version bump that has no migration drops and recreates
 * every table, so rows cached on the device are lost. exportSchema = false means no schema file is
 * written.
 */
@Database(entities = [DBTimeOffTable::class, DBTimeOffDayPartTable::class,
                      DBTimeOffUserRefTable::class, DBPendingRequestTable::class,
                      DBRemainingTimeOffItem::class], version = 2, exportSchema = false)
/**
 * Declared at the database level, so the converters apply to every entity and DAO listed here.
 */
@TypeConverters(TimeOffConverter::class)
abstract class TimeOffRoomDatabase : RoomDatabase() {

    abstract fun timeOffDao(): DBTimeOffDAO
    abstract fun timeOffDayPartDao(): DBTimeOffDayPartDAO
    abstract fun timeOffUserRefDao(): DBTimeOffUserRefDAO
    abstract fun timeOffPendingRequestDao(): DBTimeOffPendingRequestDAO
    abstract fun timeOffTypeDao(): DBTimeOffTypeDAO

    companion object {
        /**
         * Volatile makes an instance built by one thread visible to other threads that read the
         * field without taking the lock.
         */
        @Volatile
        private var INSTANCE: TimeOffRoomDatabase? = null

        fun getInstance(context: Context): TimeOffRoomDatabase? {
            // The outer check skips the lock once the database exists. The inner check stops two
            // threads that both saw null from each building a database.
            if (INSTANCE == null) {
                synchronized(TimeOffRoomDatabase::class) {
                    if (INSTANCE == null) INSTANCE =
                        Room.databaseBuilder(
                            context.applicationContext,
                            TimeOffRoomDatabase::class.java,
                            "time_off_droid.db")
                            .fallbackToDestructiveMigration()
                            .build()
                }
            }
            return INSTANCE
        }

        /**
         * Only clears the reference and does not close the database. The next getInstance call
         * builds a fresh instance.
         */
        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
