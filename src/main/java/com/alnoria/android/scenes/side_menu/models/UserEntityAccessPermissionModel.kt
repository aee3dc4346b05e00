/*
 * Wraps a nullable list of UserEntityAccess records.
 */
package com.alnoria.android.scenes.side_menu.models

data class UserEntityAccessPermissionModel(
    val userEntityAccess: List<UserEntityAccess>?
)
