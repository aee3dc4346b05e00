/*
 * Holds an entity label and its count, either possibly null.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

data class DecisionCenterStatsItem(
    val entity: String?,
    val count: Int?
)
