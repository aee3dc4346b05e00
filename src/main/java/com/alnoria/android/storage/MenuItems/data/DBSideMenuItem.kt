/*
 * Defines one stored side-menu row in menu_item_table.
 */
package com.alnoria.android.storage.MenuItems.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = MenuItemConstants.menuItemTable)
data class DBSideMenuItem(
    @PrimaryKey
    val priorityId: Int,
    var isChecked: Boolean,
    val icon: Int,
    val title: String,
    val count: Int,
    var isBottomTab: Boolean,
    val isVisible: Boolean,
    var isEditMode: Boolean
)
