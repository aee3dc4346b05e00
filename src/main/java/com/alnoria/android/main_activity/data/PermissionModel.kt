/*
 * Holds a user's vault, employee and location flags plus per-entity access entries.
 */
package com.alnoria.android.main_activity.data

data class PermissionModel(
    val hasAccessToVault: Boolean,
    val isUserAnEmployee: Boolean,
    val isUserLocationRequired: Boolean?,
    val entityAccess: List<EntityAccessModel>
)
