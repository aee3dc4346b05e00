package com.alnoria.android.scenes.login.data

/**
 * Describes one module, keeping availability and activation as separate required flags.
 */
data class OrganizationPermissionModel(
    val moduleId: String,
    val moduleName: String,
    val isAvailable: Boolean,
    val isActivated: Boolean,
    val icon: String,
    )
