package com.alnoria.android.storage.MenuItems.data

/**
 * Table Name for Side Menu Items Model
 * */
class MenuItemConstants {
    /**
     * Also used as the database file name, so renaming it changes both table and file.
     */
    companion object {
        // Side Menu Data
        const val menuItemTable = "menu_item_table"
    }
}
