/*
 * Describes one stored time-off request as a Room row keyed by its string id, with dates kept as
 * text and the type, requester and responder details held as nested objects. Only id and companyId
 * are non-null.
 */
package com.alnoria.android.scenes.time_off.time_off_db.time_off_db_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.time_off.time_off_db.TimeOffConst
import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel
import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeSimpleModel

/**
 * Room can store the nested model and list columns only if the database registers type converters
 * for them; without those converters the build fails.
 */
@Entity(tableName = TimeOffConst.time_off_Table)
data class DBTimeOffTable (
        @PrimaryKey val id: String,
        val companyId: String,
        val employeeId: String?,
        val dateFrom: String?,
        val dateTo: String?,
        val timeOffType : TimeOffTypeSimpleModel?,
        val timeOffTypeId : String?,
        val timeOffStatusId : Int?,
        val timeOffDayPartId : Int?,
        val timeOffHours: Float?,
        val workingDayHours: Float?,
        val requestDate: String?,
        val requestByEmployee: EmployeeMinimumDetailModel?,
        val responseMessage: String?,
        val requestMessage: String?,

        val responseDate: String?,

        val responseByUser: UserMinimumDetailModel?,
        val IsActive : Boolean?,
        val notificationSubscribers : List<String>?
)
