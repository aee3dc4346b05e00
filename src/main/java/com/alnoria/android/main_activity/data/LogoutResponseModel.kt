/*
 * Describes a device record: its owning user and employee, device type, name, location, FCM token,
 * active flag and last-change details.
 */
package com.alnoria.android.main_activity.data

import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel
import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel

/**
 * Every field except isActive and entityType is nullable, so readers must null-check before use.
 */
data class LogoutResponseModel(
val userId: String?,
val employeeId: String?,
val deviceTypeId: Int?,
val deviceName: String?,
val deviceLocation: String?,
val fcmToken: String?,
val isActive: Boolean,
val lastChangeBy: String?,
val lastChangeOn: String?,
val user: UserMinimumDetailModel?,
val employee: EmployeeMinimumDetailModel?,
val user1: UserMinimumDetailModel?,
val id: String?,
val entityType: Int
)
