/*
 * Wraps the shared business trip Room database as a cache for the trip list. It obtains the
 * singleton when constructed, reads the cached rows, replaces them with a new list, and clears
 * them. As an SQLiteClosable, it clears the database singleton once its last reference is
 * released, so the next getInstance builds a fresh database.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao

import android.content.Context
import android.database.sqlite.SQLiteClosable

import com.alnoria.android.scenes.business_trip.business_trip_list.data.convertDBListBusinessTrip
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model.DBBusinessTripListItem
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BusinessTripDBManager(val context: Context) : SQLiteClosable() {

	private var mDB: BusinessTripRoomDatabase? = null

	init {
		setupBusinessTripDB()
	}

	private fun setupBusinessTripDB() {
		mDB = BusinessTripRoomDatabase.getInstance(context)
	}

	/**
	 * SQLiteClosable calls this when the reference count reaches zero; it only drops the static
	 * reference, and mDB still points at the old database.
	 */
	override fun onAllReferencesReleased() {
		BusinessTripRoomDatabase.destroyInstance()
	}

	/**
	 * The result is null when mDB is null.
	 */
	suspend fun getBusinessTrip(): List<DBBusinessTripListItem>? {
		return mDB?.businessTripDao()?.getBusinessTripData()
	}

	suspend fun saveBusinessTrips(businessTripData: List<BusinessTripListModel>?) {
		// A null list leaves the cache untouched, whereas an empty list clears it and inserts
		// nothing.
		if (businessTripData == null) {
			return
		}
		// Replace the cached trips with the new list
		mDB?.businessTripDao()?.remove()
		mDB?.businessTripDao()?.insertBusinessTrip(convertDBListBusinessTrip(businessTripData))
	}

	/**
	 * The delete runs on a new IO scope and this returns at once, so callers are not told when it
	 * finishes.
	 */
	fun deleteBusinessTrip() {
		CoroutineScope(Dispatchers.IO).launch {
			mDB?.businessTripDao()?.remove()
		}
	}
}
