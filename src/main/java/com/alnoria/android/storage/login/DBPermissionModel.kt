/*
 * Room entity holding the user's vault access, employee flag and entity access list in one row
 * with a generated id.
 */
package com.alnoria.android.storage.login

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.main_activity.data.EntityAccessModel

@Entity(tableName = "permissionModel_table")
data class DBPermissionModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val hasAccessToVault: Boolean,
    val isUserAnEmployee: Boolean,
    val entityAccessList: List<EntityAccessModel>,
)
