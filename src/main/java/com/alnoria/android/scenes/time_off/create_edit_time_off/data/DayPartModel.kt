/*
 * Holds one day-part option as a nullable numeric code plus its text.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.data

data class DayPartModel(
    val code: Int?,
    val text: String?
)
