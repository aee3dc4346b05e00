/*
 * Two operations on the approval logic: start the API call, or pass in a pending request.
 */
package com.alnoria.android.scenes.time_off.timeOffApproval

import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

interface TimeOffApprovalBusinessLogic {
    fun callApi()
    fun setData(pendingRequestObject: PendingRequest)
}
