/*
 * Defines a Room entity whose rows pair a time-off type's settings (name, colour, icon, duration
 * and limit kinds, request flags) with one employee's balance figures for a year, such as opening
 * balance, days available and days used. Each row is keyed by its string id alone, so the employee
 * and year fields are not part of the key.
 */
package com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.time_off.time_off_db.TimeOffConst

/**
 * Room takes column nullability from the Kotlin types: id, isWorkingDay and daysUsedPast are
 * non-null and so are stored as NOT NULL columns, while every other field may hold null. Data
 * class equality compares all of these fields.
 */
@Entity(tableName = TimeOffConst.time_off_category_table)
data class DBRemainingTimeOffItem(
                                  @PrimaryKey val id: String,
                                  val employeeId: String?,
                                  val name: String?,
                                  val description: String?,
                                  val companyId:String?,
                                  val abbreviation: String?,
                                  val eventColor: Int?,
                                  val eventIcon: String?,
                                  val isWorkingDay: Boolean,
                                  val isSickDay: Boolean?,
                                  val isAttachmentRequired : Boolean? ,
                                  val durationType: Int?,
                                  val limitType: Int?,
                                  val isRequestable: Boolean?,
                                  val isPartDay: Boolean?,
                                  val isMultiDay :Boolean?,
                                  val isHours :Boolean?,
                                  val isBusinessTrip :Boolean?,
                                  val sortOrder : Int?,
                                  val openingBalance :Double?,
                                  val daysAvailable: Double?,
                                  val daysUsedPast: Double,
                                  val daysUsedTotal :Double?,
                                  val year: String?,
                                  val workingDayHours: Double?
)
