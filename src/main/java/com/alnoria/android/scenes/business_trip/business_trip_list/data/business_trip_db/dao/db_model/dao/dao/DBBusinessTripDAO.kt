/*
 * Reads, replaces, updates and clears the whole business trip table, passing rows as lists of
 * DBBusinessTripListItem.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model.DBBusinessTripListItem

/**
 * Data access for the business_trip_table; every call suspends and must run from a coroutine.
 */
@Dao
interface DBBusinessTripDAO {

    /**
     * Returns every row with no filter and no ORDER BY, so the order is whatever SQLite yields.
     */
    @Query("SELECT * FROM business_trip_table")
     suspend fun getBusinessTripData(): List<DBBusinessTripListItem>?

    @Update
     suspend fun updateBusinessTrip(businessTrips: List<DBBusinessTripListItem?>?)

    @Query("DELETE FROM business_trip_table")
     suspend fun remove()

    /**
     * REPLACE overwrites rows whose primary key already exists. Rows missing from the list are
     * kept unless remove() clears them first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
     suspend fun insertBusinessTrip(businessTrips: List<DBBusinessTripListItem?>?)
}
