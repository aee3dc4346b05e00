/*
 * Carries one nullable flag telling whether time tracking is available.
 */
package com.alnoria.android.scenes.login.data

data class ModuleTimeTrackingAccess(
    val isAvailable: Boolean?
)
