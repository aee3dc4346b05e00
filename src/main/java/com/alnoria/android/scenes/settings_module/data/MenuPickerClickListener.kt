/*
 * Receives the picked menu item, its position and the picker's option type.
 */
package com.alnoria.android.scenes.settings_module.data

import com.alnoria.android.helpers.EAppMenuPickerOption

interface MenuPickerClickListener {
    fun onMenuPick(position : Int,item : MenuItem,type : EAppMenuPickerOption)
}
