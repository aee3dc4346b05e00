/*
 * Builds and caches one Room database that holds DBSideMenuItem rows, and exposes its DAO.
 * getInstance creates the database on first use, checking twice around a class lock.
 * destroyInstance drops the cached reference, so the next call builds a new database.
 */
package com.alnoria.android.storage.MenuItems.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 *  Caching Database Class
 *
 * SingleTon implementation for the Database.
 * */
@Database(entities = [DBSideMenuItem::class], version = 1, exportSchema = false)
abstract class MenuItemRoomDatabase: RoomDatabase() {

    abstract fun menuItemDao(): DBMenuItemDAO

    companion object {
        @Volatile private var INSTANCE: MenuItemRoomDatabase? = null

        fun getInstance(context: Context): MenuItemRoomDatabase? {
            if (INSTANCE == null) {
                synchronized(MenuItemRoomDatabase::class) {
                    // The database file takes its name from the table string. On a version change
                    // with no migration, destructive fallback drops and recreates the tables,
                    // losing stored menu items.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(context.applicationContext,
                        MenuItemRoomDatabase::class.java, MenuItemConstants.menuItemTable)
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }

            return INSTANCE
        }

        fun destroyInstance() {
            // This only clears the reference; the database is not closed here.
            INSTANCE = null
        }
    }
}
