/*
 * Holds one time zone entry, where only jsName may be null.
 */
package com.alnoria.android.scenes.login.data

data class TimeZoneModel(
    val id: Int,
    val name: String,
    val utcOffSet: String,
    val description: String,
    val jsName: String?
)
