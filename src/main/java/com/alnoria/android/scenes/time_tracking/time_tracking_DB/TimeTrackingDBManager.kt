/*
 * Gives the time tracking screens access to the Room database, fetched through
 * TimeTrackingRoomDatabase.getInstance when the manager is built. Reads and the full-list save are
 * suspend calls, while the two deletes run on their own IO coroutines without waiting. As an
 * SQLiteClosable, it calls TimeTrackingRoomDatabase.destroyInstance once all its references are
 * released.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_DB

import android.content.Context
import android.database.sqlite.SQLiteClosable

import androidx.annotation.WorkerThread

import com.alnoria.android.scenes.time_tracking.time_tracking_DB.time_tracking_model.DBTimeTrackingTable
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TimeTrackingModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimeTrackingDBManager(val context: Context): SQLiteClosable() {

    private var mDB: TimeTrackingRoomDatabase? = null

    init {
        setupDashboardDB()
    }

    private fun setupDashboardDB() {
        mDB = TimeTrackingRoomDatabase.getInstance(context)
    }

    override fun onAllReferencesReleased() {
        TimeTrackingRoomDatabase.destroyInstance()
    }

    //Get time tracking info
    @WorkerThread
    suspend fun getTimeTrackingInfo(): List<DBTimeTrackingTable>? {
        return mDB?.timeTrackingDao()?.getTimeTracking()
    }

    //Save time tracking info in database
    @WorkerThread
    suspend fun save(ttStats: List<TimeTrackingModel>?) {
        // Null leaves the table as it is, while an empty list clears it; otherwise all rows are
        // removed before the new ones are inserted.
        if (ttStats == null) return
        mDB?.timeTrackingDao()?.remove()
        mDB?.timeTrackingDao()?.insertTimeTracking(convertTTListToDB(ttStats))
    }

    //Delete time tracking info from the database
    fun deleteTimeTracking() {
        CoroutineScope(Dispatchers.IO).launch {
            mDB?.timeTrackingDao()?.remove()
        }
    }

    //Delete recent entities
    fun deleteRecentEntities() {
        CoroutineScope(Dispatchers.IO).launch {
            mDB?.recentEntitiesDao()?.remove()
        }
    }
}
