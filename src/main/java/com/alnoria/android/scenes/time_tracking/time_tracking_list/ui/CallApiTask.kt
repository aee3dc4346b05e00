/*
 * Clears the displayed entries, then fetches one day's time tracking from the API on a background
 * thread through the fragment's interactor. It is a () -> Unit so it can be passed wherever a
 * plain callback is expected.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.ui

import com.alnoria.android.calendar_horizontal.model.DateData
import com.alnoria.android.helpers.VaultApplication
import org.jetbrains.anko.doAsyncResult

internal class CallApiTask(
    private val fragment: TimeTrackingFragment,
    private val dateData: DateData,
    private val startDate: String,
    private val endDate: String,
    private val isRefreshing: Boolean
) : () -> Unit {

    @Suppress("DEPRECATION")
    override fun invoke() {
        fragment.processEvents(ArrayList(), dateData)
        Unit.doAsyncResult {
            // The fetch is skipped when timeZoneId is null.
            fragment.timeZoneId?.let { timeZoneID ->
                fragment.interactor.fetchTimeTrackingFromApi(
                    startDate,
                    endDate,
                    timeZoneID,
                    VaultApplication.companyId ?: "",
                    dateData,
                    isRefreshing
                )
            }
        }
    }
}
