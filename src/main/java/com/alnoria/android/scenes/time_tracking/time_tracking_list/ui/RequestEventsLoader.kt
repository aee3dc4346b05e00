/*
 * Shows the hosting MainActivity's loading indicator; run is suspend, so it must be called from a
 * coroutine.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.ui

import com.alnoria.android.calendar_horizontal.model.DateData

internal class RequestEventsLoader(
    private val fragment: TimeTrackingFragment,
    private val dateData: DateData
) {
    suspend fun run() {
        fragment.isLoading(true)
    }
}
