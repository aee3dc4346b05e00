package com.alnoria.android.helpers

import com.alnoria.android.helpers.extensions.lowerCase
import java.util.Locale

// Staging and live builds talk to the production HQ host, everything else to the dev host.
fun fetchHQBaseUrl(): String {
    // capitalize(Locale.ROOT) turns the fixed "live" into "Live"; the checks below lower-case it
    // again before matching.
    val buildType = "live".capitalize(Locale.ROOT)
    return when {
        buildType.lowerCase().contains("staging") ||
                buildType.lowerCase().contains("live") -> {
            "https://hq-api.corpsuite.example"
        }
        else -> {
            "https://hq-api-dev.corpsuite.example"
        }
    }
}
