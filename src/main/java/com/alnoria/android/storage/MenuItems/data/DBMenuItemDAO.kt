/*
 * Declares Room data access for the side-menu table: read all rows, bulk insert, update one row
 * and delete all rows. All are suspend functions, so callers must run them in a coroutine.
 */
package com.alnoria.android.storage.MenuItems.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DBMenuItemDAO {

    @Query("SELECT * FROM ${MenuItemConstants.menuItemTable}")
    suspend fun getMenuItems(): List<DBSideMenuItem>

    /**
     * With REPLACE, an item whose priorityId already exists overwrites that row rather than
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMenuItems(items: List<DBSideMenuItem>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUsers(item: DBSideMenuItem)

    /**
     * Has no WHERE clause, so it empties the whole table.
     */
    @Query("DELETE FROM ${MenuItemConstants.menuItemTable}")
    suspend fun remove()
}
