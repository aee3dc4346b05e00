/*
 * Keeps a local copy of time-off data in a Room database with five tables: requests, types,
 * pending requests, day parts and notified-user refs. Each table has a suspend getter, a suspend
 * save that clears the table and then inserts the converted list, and a delete that clears it on a
 * background coroutine. The database handle is fetched once at construction and shared by all
 * methods. SQLiteClosable reference counting ties its lifetime to callers, and releasing the last
 * reference destroys the database instance.
 */
package com.alnoria.android.scenes.time_off.time_off_db

import android.content.Context
import android.database.sqlite.SQLiteClosable

import com.alnoria.android.scenes.time_off.create_edit_time_off.data.DayPartModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBPendingRequestTable
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBRemainingTimeOffItem
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffDayPartTable
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffTable
import com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model.DBTimeOffUserRefTable
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeModel
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimeOffDBManager(val context: Context) : SQLiteClosable() {

    /**
     * Every access uses a safe call, so while this is null getters return null and saves or
     * deletes do nothing.
     */
    private var mDB: TimeOffRoomDatabase? = null

    // region Private

    init {
        setupDashboardDB()
    }

    private fun setupDashboardDB() {
        mDB = TimeOffRoomDatabase.getInstance(context)
    }

    /**
     * SQLiteClosable calls this once the reference count reaches zero after releaseReference
     * calls.
     */
    override fun onAllReferencesReleased() {
        TimeOffRoomDatabase.destroyInstance()
    }

    // endregion

    // region Time off request

    suspend fun getTimeOffInfo(): List<DBTimeOffTable>? {
        // Suspends for 300 ms before the query without blocking the calling thread.
        delay(300)
        return mDB?.timeOffDao()?.getTimeOffData()
    }

    /**
     * A null list leaves the table untouched, while an empty list clears it. Remove runs before
     * insert so only the new rows remain, and if the insert throws, the table stays empty.
     */
    suspend fun save(timeOffs: MutableList<TimeOffListItem>?) {
        if (timeOffs == null) return

        mDB?.timeOffDao()?.remove()

        mDB?.timeOffDao()?.insertTimeOff(
            convertTimeOffListToDB(timeOffs)
        )
    }

    fun deleteTimeOffList() {
        // Launches in a new scope and returns at once, so callers cannot await or cancel it, and a
        // read right after may still see the old rows.
        CoroutineScope(Dispatchers.IO).launch {
            mDB?.timeOffDao()?.remove()
        }
    }

    // endregion

    //region Time off type

    suspend fun getTimeOffType(): List<DBRemainingTimeOffItem>? {
        return mDB?.timeOffTypeDao()?.getTimeOffType()
    }

    suspend fun getTimeOffTypeWithYear(year: String?): List<DBRemainingTimeOffItem>? {
        // A null year is passed to the query as an empty string.
        return mDB?.timeOffTypeDao()?.getTimeOffTypeWithYear(year.orEmpty())
    }

    /**
     * Uses the same null-skip and clear-then-insert rule as save.
     */
    suspend fun saveTimeOffTypes(requests: MutableList<TimeOffTypeModel>?) {
        if (requests == null) return

        mDB?.timeOffTypeDao()?.remove()
        mDB?.timeOffTypeDao()?.insertTimeOffType(
            convertTimeOffTypeToDB(requests)
        )
    }

    fun deleteTimeOffType() {
        CoroutineScope(Dispatchers.IO).launch {
            mDB?.timeOffTypeDao()?.remove()
        }
    }

    // endregion

    // region Time off pending request

    suspend fun getTimeOffPendingRequest(): List<DBPendingRequestTable>? {
        // Uses the same 300 ms suspension as getTimeOffInfo.
        delay(300)
        return mDB?.timeOffPendingRequestDao()?.getTimeOffPendingRequest()
    }

    suspend fun saveTimeOffPendingRequest(requests: MutableList<PendingRequest>?) {
        if (requests == null) return

        mDB?.timeOffPendingRequestDao()?.remove()
        mDB?.timeOffPendingRequestDao()?.insertTimeOffPendingRequest(
            convertPendingRequestToDB(requests)
        )
    }

    fun deleteTimeOffPendingRequest() {
        CoroutineScope(Dispatchers.IO).launch {
            mDB?.timeOffPendingRequestDao()?.remove()
        }
    }

    // endregion

    // region day part

    suspend fun getTimeOffDayPart(): List<DBTimeOffDayPartTable>? {
        return mDB?.timeOffDayPartDao()?.getTimeOffDayPart()
    }

    /**
     * Uses the same null-skip and clear-then-insert rule as save.
     */
    suspend fun saveTimeOffDayPart(requests: MutableList<DayPartModel>?) {
        if (requests == null) return

        mDB?.timeOffDayPartDao()?.remove()
        mDB?.timeOffDayPartDao()?.insertTimeOffDayPart(
            convertDayPartToDB(requests)
        )
    }

    fun deleteTimeOffDayPart() {
        CoroutineScope(Dispatchers.IO).launch {
            mDB?.timeOffDayPartDao()?.remove()
        }
    }

    // endregion

    // region day part user ref

    suspend fun getTimeOffUserRef(): List<DBTimeOffUserRefTable>? {
        // Reads the user-ref table through a DAO method named getTimeOffDayPartUserRef.
        return mDB?.timeOffUserRefDao()?.getTimeOffDayPartUserRef()
    }

    /**
     * Uses the same null-skip and clear-then-insert rule as save.
     */
    suspend fun saveTimeOffUserRef(requests: MutableList<NotifyUserModel>?) {
        if (requests == null) return

        mDB?.timeOffUserRefDao()?.remove()
        mDB?.timeOffUserRefDao()?.insertTimeOffUserRef(
            converUserRefToDB(requests)
        )
    }

    fun deleteTimeOffUserRef() {
        // Is fire-and-forget like the other delete methods.
        CoroutineScope(Dispatchers.IO).launch {
            mDB?.timeOffUserRefDao()?.remove()
        }
    }

    // endregion

}
