/*
 * Pairs the shared info with its own access type and a nullable settings list, where null and an
 * empty list are different values.
 */
package com.alnoria.android.scenes.login.data

data class ModuleTimeTracking(
    val info: ModuleTimeOffInfo,
    val access: ModuleTimeTrackingAccess,
    val settings: List<ModuleTimeTrackingSettings>?,
)
