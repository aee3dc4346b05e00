/*
 * Converts between a JSON string and a list of SideMenuItem with Moshi, as a pair of Room type
 * converters. On each call, it builds a parameterized List<SideMenuItem> type, gets an adapter
 * from the shared Moshi instance, and then parses or serializes.
 */
package com.alnoria.android.storage.MenuItems.data

import androidx.room.TypeConverter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.alnoria.android.scenes.side_menu.models.SideMenuItem

class MenuItemTypeConvertor {

    /**
     * KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, so SideMenuItem needs
     * no generated adapter.
     */
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @TypeConverter
    fun fromStringToListSideMenu(value: String): List<SideMenuItem>? {
        val type = Types.newParameterizedType(
            List::class.java,
            SideMenuItem::class.java
        )
        val adapter: JsonAdapter<List<SideMenuItem>> = moshi.adapter(type)
        // fromJson returns null for the JSON literal null, hence the nullable result; malformed
        // JSON throws instead.
        return adapter.fromJson(value)
    }

    @TypeConverter
    fun fromListSideMenuItemToString(value: List<SideMenuItem>): String {
        val type = Types.newParameterizedType(
            List::class.java,
            SideMenuItem::class.java
        )
        val adapter: JsonAdapter<List<SideMenuItem>> = moshi.adapter(type)
        return adapter.toJson(value)
    }

}
