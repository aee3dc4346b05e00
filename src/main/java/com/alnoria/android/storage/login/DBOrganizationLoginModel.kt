/*
 * Room row caching organization login details; the id autogenerates, and the Int list needs a
 * registered type converter to be stored.
 */
package com.alnoria.android.storage.login

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "organizationLoginModel_table")
data class DBOrganizationLoginModel(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val applicationTitle: String?,
    val logoUrl: String?,
    val geolocationStatus: Int?,
    val loginProviders: List<Int>
)
