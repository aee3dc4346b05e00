/*
 * An access record linking a user to an entity; every field is nullable.
 */
package com.alnoria.android.scenes.side_menu.models

data class UserEntityAccess(
    var userId: String?,
    val companyId: String?,
    val entityId: String?,
    val entityTypeId: Int?,
    val entityType: String?,
    val icon: String?
)
