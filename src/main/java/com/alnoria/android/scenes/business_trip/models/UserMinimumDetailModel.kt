/*
 * Holds a user's basic identity and status fields, all nullable, as a Serializable object.
 */
package com.alnoria.android.scenes.business_trip.models

import java.io.Serializable

data class UserMinimumDetailModel(
    val id: String?,
    val fullName: String?,
    val shortName: String?,
    val email: String?,
    val url: String?,
    val isActive: Boolean?
): Serializable
