/*
 * Records an entry's list position and whether it is checked.
 */
package com.alnoria.android.scenes.dropdown.models

data class DropdownStatus(
    val position: Int,
    val isChecked: Boolean
)
/**
 * A null status becomes position 0, unchecked.
 */
fun DropdownStatus?.orEmpty(): DropdownStatus = this ?: DropdownStatus(0, false)
