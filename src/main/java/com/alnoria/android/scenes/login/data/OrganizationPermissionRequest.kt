/*
 * Holds a required latitude and longitude, both stored as Double values.
 */
package com.alnoria.android.scenes.login.data

data class OrganizationPermissionRequest(
    val latitude: Double,
    val longitude: Double
)
