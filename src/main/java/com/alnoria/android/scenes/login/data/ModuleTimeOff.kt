/*
 * Has the same shape as ModuleEvaluations and reuses its access type, but carries time-off
 * settings, which may be null.
 */
package com.alnoria.android.scenes.login.data

data class ModuleTimeOff(
    val info: ModuleTimeOffInfo,
    val access: ModuleEvaluationsAccess,
    val settings: ModuleTimeOffSettings?,
)
