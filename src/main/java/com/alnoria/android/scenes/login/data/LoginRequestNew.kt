/*
 * Holds credentials plus device and location details for a login call. Latitude, Longitude and
 * FcmToken are non-nullable strings, and no field has a default.
 */
package com.alnoria.android.scenes.login.data

data class LoginRequestNew(
    val username: String?,
    val password: String?,
    val ProviderType: Int,
    val Token: String?,
    val Os: String?,
    val DeviceTypeId: Int,
    val IpAddress: String?,
    val Latitude: String,
    val Longitude: String,
    val Location: String?,
    val DeviceToken: String?,
    val DeviceName: String?,
    val FcmToken: String
)
