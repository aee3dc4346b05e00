/*
 * Plain data holder for one dashboard entry; every field is nullable, and only the two color
 * fields are read-only.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

data class DashboardTTVM(
    var title: String?,
    var progress: Int?,
    var timeTrackingStatus: String?,
    var hours: String?,
    var totalHours: String?,
    val statusColor: String?,
    val progressBarColor: Int?
)
