/*
 * Room entity storing a nullable list of the user's entity access entries in one row with a
 * generated id.
 */
package com.alnoria.android.storage.login

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnoria.android.scenes.side_menu.models.UserEntityAccess

@Entity(tableName = "userEntityAccess_table")
data class DBUserAccessPermissionModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val userEntityAccess: List<UserEntityAccess>?,
)
