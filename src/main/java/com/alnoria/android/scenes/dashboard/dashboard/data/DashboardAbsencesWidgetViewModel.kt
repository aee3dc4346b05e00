/*
 * Mutable title-and-count pair; both fields are non-null and can be reassigned.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

data class DashboardAbsencesWidgetViewModel (
    var title: String,
    var Count: Int,
)
