/*
 * Shows a pending-request list, which the presenter never passes as null.
 */
package com.alnoria.android.scenes.PendingRequest.UI

import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

interface PendingRequestDisplayLogic {
    fun displayLogic(list: List<PendingRequest>)
}
