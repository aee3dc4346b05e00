/*
 * Smaller time-off type record where every property, including id, is nullable.
 */
package com.alnoria.android.scenes.time_off.time_off_list.data

data class TimeOffTypeSimpleModel (
    val id: String?,
    val name: String?,
    val abbreviation: String?,
    val color: String?,
    val icon: String?
)
