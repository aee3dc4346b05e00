package com.alnoria.android.storage.MenuItems.data

import android.content.Context
import android.database.sqlite.SQLiteClosable
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.dashboard.dashboard.data.convertDBMenuItems
import com.alnoria.android.scenes.side_menu.models.SideMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * MenuItemRoomManager
 *
 * Handles reading from and inserting into the DB.
 * */
class MenuItemRoomManager(val context: Context): SQLiteClosable() {

    private var mDB: MenuItemRoomDatabase? = null

    init {
        setupMenuItemDB()
    }

    // Setup Menu Item DB
    private fun setupMenuItemDB() {
        mDB = MenuItemRoomDatabase.getInstance(context)
    }

    /**
     * SQLiteClosable calls this when releaseReference() brings the count to zero; it drops the
     * shared singleton for every manager.
     */
    override fun onAllReferencesReleased() {
        MenuItemRoomDatabase.destroyInstance()
    }

    suspend fun getMenuItems(): List<DBSideMenuItem>? {
        return mDB?.menuItemDao()?.getMenuItems()
    }

    /**
     * saveMenuItems(...)
     *
     * clear existing data and insert the new/updated menu items
     * @param items: Items needed for dashboard menu + bottom tabs.
     *
     */
    suspend fun saveMenuItems(items: List<SideMenuItem>?) {
        // Delete and insert are separate calls, not one transaction, so a reader in between can
        // see an empty table.
        mDB?.menuItemDao()?.remove()
        mDB?.menuItemDao()?.saveMenuItems(convertDBMenuItems(items.orDefault()))
    }

    // Clear All Menu Items
    fun deleteMenuItems() {
        // Fire-and-forget: returns before the rows are gone, and the launched job is never
        // cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            mDB?.menuItemDao()?.remove()
        }
    }
}
