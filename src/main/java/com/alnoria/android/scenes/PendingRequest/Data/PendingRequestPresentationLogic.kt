/*
 * Receives a fetched pending-request list, or null plus an optional error, and turns it into
 * display calls.
 */
package com.alnoria.android.scenes.PendingRequest.Data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

interface PendingRequestPresentationLogic {
    fun pendingRequestFetchData(list:List<PendingRequest>?, error: ErrorModel? = null)
}
