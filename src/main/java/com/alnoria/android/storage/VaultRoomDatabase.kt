/*
 * Declares the app's main Room database, vault_droid.db, at schema version 8. It lists eight
 * entity classes for tokens, user info, permissions, organization data and employees, plus one
 * abstract DAO accessor per area that Room implements. MapTypeConverter is registered for the
 * whole database, so entity fields of the types it converts can be stored. A companion object
 * keeps one lazily built instance, shared by all callers until destroyInstance clears it.
 */
package com.alnoria.android.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.alnoria.android.helpers.MapTypeConverter
import com.alnoria.android.storage.employee.DBEmployee
import com.alnoria.android.storage.employee.EmployeeDao
import com.alnoria.android.storage.login.*
import com.alnoria.android.storage.login.DBOrganizationDetailsModelDao
import com.alnoria.android.storage.login.DBOrganizationLoginModelDao
import com.alnoria.android.storage.login.DBOrganizationSystemPermissionModelDao
import com.alnoria.android.storage.login.DBPermissionModelDao
import com.alnoria.android.storage.login.DBTokenDao
import com.alnoria.android.storage.login.DBUserAccessPermissionModelDao
import com.alnoria.android.storage.login.DBUserInfoDao

/**
 *  Caching Database Class
 *
 * SingleTon implementation for the Database.
 * */
@Database(entities = [DBOrganizationLoginModel::class,
DBTokenInfo::class, DBUserInfo::class, DBPermissionModel::class, DBUserAccessPermissionModel::class,
    DBOrganizationSystemPermissionModel::class, DBOrganizationDetailsModel::class, DBEmployee::class
], version = 8, exportSchema = false)
@TypeConverters(MapTypeConverter::class)
abstract class VaultRoomDatabase: RoomDatabase() {

    abstract fun userInfoDao(): DBUserInfoDao
    abstract fun tokenInfoDao(): DBTokenDao

    abstract fun permissionModelDao(): DBPermissionModelDao
    abstract fun organizationSystemPermissionModelDao(): DBOrganizationSystemPermissionModelDao
    abstract fun userEntityAccessPermissionDao(): DBUserAccessPermissionModelDao

    abstract fun organizationLoginModelDao(): DBOrganizationLoginModelDao
    abstract fun organizationDetailsModelDao(): DBOrganizationDetailsModelDao

    abstract fun employeeDao(): EmployeeDao

    companion object {
        @Volatile
        private var INSTANCE: VaultRoomDatabase? = null

        fun getInstance(context: Context): VaultRoomDatabase? {
            if (INSTANCE == null) {
                synchronized(VaultRoomDatabase::class) {
                    // Using the application context means the singleton keeps no reference to the
                    // passed context. With destructive fallback, raising the version without a
                    // migration wipes cached tokens, users, permissions and employees.
                    INSTANCE = INSTANCE ?: Room.databaseBuilder(context.applicationContext,
                        VaultRoomDatabase::class.java, "vault_droid.db")
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }

            return INSTANCE
        }

        /**
         * After this, the next getInstance builds a new database object; the old one is not closed
         * here.
         */
        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
