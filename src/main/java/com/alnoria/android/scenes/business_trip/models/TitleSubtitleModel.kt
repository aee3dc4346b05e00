package com.alnoria.android.scenes.business_trip.models

/**
 * Only headerTitle and description are non-null; every field may be omitted.
 */
data class TitleSubtitleModel(
    var icon: String?=null,
    var headerTitle: String = "",
    var description: String = "",
    var textColor: String? = null
)
