/*
 * Only loginProviders is non-nullable; title, logo URL and geolocation status may be null.
 */
package com.alnoria.android.scenes.login.data

data class OrganizationLoginModel(
    val applicationTitle: String?,
    val logoUrl: String?,
    val geolocationStatus: Int?,
    val loginProviders: List<Int>
)
