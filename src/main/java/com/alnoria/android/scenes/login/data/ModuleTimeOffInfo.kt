/*
 * Holds the id, name and icon record shared by all three module types; every field is nullable.
 */
package com.alnoria.android.scenes.login.data

data class ModuleTimeOffInfo(
    val id: Int?,
    val name: String?,
    val icon: String?
)
