/*
 * One dropdown entry whose status and title can change after construction.
 */
package com.alnoria.android.scenes.dropdown.models

data class Dropdown(
    val id: String?,
    val value: String?,
    var status: DropdownStatus?,
    var title: String? = null
)
