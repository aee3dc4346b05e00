/*
 * Compact employee summary that implements Serializable; id and fullName are required, and the
 * other fields may be null.
 */
package com.alnoria.android.scenes.business_trip.models

import java.io.Serializable

data class EmployeeMinimumDetailModel(
    val id: String,
    val fullName: String,
    val shortName: String?,
    val email: String?,
    val positionName: String?
) : Serializable
