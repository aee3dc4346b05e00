/*
 * Pairs an icon string with a header title, both mutable and nullable.
 */
package com.alnoria.android.scenes.business_trip.models

data class TitleSubtitleIconModel(
    var icon: String?,
    var headerTitle: String?
)
