/*
 * Room entity storing a time-off day-part code with its text.
 */
package com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.time_off.time_off_db.TimeOffConst

/**
 * Rows built without an id all get key 1.
 */
@Entity(tableName = TimeOffConst.time_off_day_part_table)
data class DBTimeOffDayPartTable(@PrimaryKey val id: Int = 1, val code: Int?, val text: String?)
