/*
 * Describes a device for registration, where only location and device token may be null.
 */
package com.alnoria.android.scenes.login.data

data class NewDeviceModel(
    val companyId: String,
    val deviceName: String,
    val deviceLocation: String?,
    val deviceToken: String?,
    val deviceTypeId: Int,
    val fcmToken: String,
    val isActive: Boolean
)
