/*
 * Bundles a module's info record, access flags and settings; only settings may be null.
 */
package com.alnoria.android.scenes.login.data

data class ModuleEvaluations(
    val info: ModuleTimeOffInfo,
    val access: ModuleEvaluationsAccess,
    val settings: ModuleEvaluationsSettings?
)
