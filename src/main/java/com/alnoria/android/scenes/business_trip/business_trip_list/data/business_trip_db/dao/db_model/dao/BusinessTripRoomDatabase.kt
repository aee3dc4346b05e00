/*
 * Declares the Room database holding the trip, document and expense entities, with
 * BusinessTripTypeConvertor for custom column types, and exposes one DAO per entity. The companion
 * keeps one lazily built instance. getInstance uses double-checked locking over a volatile field,
 * so concurrent first callers build the database only once. destroyInstance clears the field, so
 * the next call builds a new instance.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.dao.DBBusinessTripDAO
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.dao.DBBusinessTripDocumentDAO
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.dao.DBBusinessTripExpenseDAO
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model.DBBusinessTripDocumentListItem
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model.DBBusinessTripExpenseListItem
import com.alnoria.android.scenes.business_trip.business_trip_list.data.business_trip_db.dao.db_model.dao.db_model.DBBusinessTripListItem

/**
 * exportSchema = false writes no schema file. Because the builder uses
 * fallbackToDestructiveMigration, raising the version without a migration drops and recreates
 * every table.
 */
@Database(
	entities = [DBBusinessTripListItem::class, DBBusinessTripDocumentListItem::class, DBBusinessTripExpenseListItem::class],
	version = 1, exportSchema = false
)
@TypeConverters(BusinessTripTypeConvertor::class)
abstract class BusinessTripRoomDatabase : RoomDatabase() {
	abstract fun businessTripDao(): DBBusinessTripDAO
	abstract fun businessTripDocumentDao(): DBBusinessTripDocumentDAO
	abstract fun businessTripExpenseDao(): DBBusinessTripExpenseDAO

	companion object {
		@Volatile
		private var INSTANCE: BusinessTripRoomDatabase? = null

		fun getInstance(context: Context): BusinessTripRoomDatabase? {
			// The outer check skips locking once the database is built; the inner check stops a
			// thread that waited on the lock from building a second database.
			if (INSTANCE == null) {
				synchronized(BusinessTripRoomDatabase::class) {
					if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
						context.applicationContext,
						BusinessTripRoomDatabase::class.java,
						"business_trip_droid.db"
					)
						.fallbackToDestructiveMigration()
						.build()
				}
			}
			return INSTANCE
		}

		/**
		 * This does not close the database; holders of the old instance keep using it while new
		 * callers get a new one.
		 */
		fun destroyInstance() {
			INSTANCE = null
		}
	}
}
