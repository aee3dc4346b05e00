package com.alnoria.android.scenes.dropdown.models

/**
 * Immutable, so toggling isChecked means replacing the status, e.g. via copy.
 */
data class DropdownStatus(
    val position: Int,
    val isChecked: Boolean
)
