package com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model

/**
 * When built without an id, every instance gets id 1.
 */
data class DBTimeOffDayPartTable(val id: Int = 1, val code: Int?, val text: String?)
