/*
 * A menu entry's text paired with its mutable selected flag.
 */
package com.alnoria.android.scenes.settings_module.data

data class MenuItem(
    val item : String,
    var isSelected : Boolean
)
