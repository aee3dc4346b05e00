/*
 * Holds three nullable Boolean flags, so callers must handle null as well as true and false.
 */
package com.alnoria.android.scenes.login.data

data class ModuleEvaluationsAccess(
    val isAvailable: Boolean?,
    val hasRecentRatings: Boolean?,
    val hasItemsToRate: Boolean?,
)
