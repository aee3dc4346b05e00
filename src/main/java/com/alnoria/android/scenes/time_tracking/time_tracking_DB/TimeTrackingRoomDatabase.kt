/*
 * Creates and hands out one shared Room database holding the time-tracking, entity-group and
 * recent-entity tables, with one DAO for each. getInstance builds it lazily under a lock on the
 * class object. destroyInstance closes and clears it under the same lock, so the next getInstance
 * builds a new one. When the schema version changes, Room drops and recreates the tables rather
 * than migrating them, so stored rows are lost.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_DB

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_dao.DBEntityGroupDAO
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_dao.DBTimeTrackingDAO
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_dao.DBTimeTrackingRecentEntityDAO
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBEntityGroupTable
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBRecentEntityTable
import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBTimeTrackingTable

@Database(entities = [DBTimeTrackingTable::class, DBEntityGroupTable::class, DBRecentEntityTable::class], version = 14, exportSchema = false)
abstract class TimeTrackingRoomDatabase: RoomDatabase() {

    abstract fun timeTrackingDao(): DBTimeTrackingDAO
    abstract fun entityGroupDao(): DBEntityGroupDAO
    abstract fun recentEntitiesDao(): DBTimeTrackingRecentEntityDAO

    companion object {
        /**
         * Volatile so that a thread doing the unlocked null check sees an instance written by
         * another thread.
         */
        @Volatile
        private var INSTANCE: TimeTrackingRoomDatabase? = null

        fun getInstance(context: Context): TimeTrackingRoomDatabase? {
            if (INSTANCE == null) {
                synchronized(TimeTrackingRoomDatabase::class) {
                    // Checked again inside the lock so that two threads that both saw null still
                    // build only one database.
                    if (INSTANCE == null) {
                        // Uses the application context so the long-lived instance keeps no
                        // reference to a shorter-lived context such as an Activity.
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            TimeTrackingRoomDatabase::class.java, "timeTracking_droid.db"
                        )
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }
            return INSTANCE
        }

        /**
         * This closes the database and clears the reference, so the next getInstance builds a new database object.
         */
        fun destroyInstance() {
            // Takes the same lock as getInstance, so closing and clearing cannot interleave with a
            // build.
            synchronized(TimeTrackingRoomDatabase::class) {
                INSTANCE?.close()
                INSTANCE = null
            }
        }
    }

}
