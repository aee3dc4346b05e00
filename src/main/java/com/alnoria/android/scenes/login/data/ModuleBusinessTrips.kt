/*
 * Groups a module's info, access and settings; only settings is nullable.
 */
package com.alnoria.android.scenes.login.data

data class ModuleBusinessTrips(
    val info: ModuleTimeOffInfo,
    val access: ModuleTimeTrackingAccess,
    val settings: String?
)
