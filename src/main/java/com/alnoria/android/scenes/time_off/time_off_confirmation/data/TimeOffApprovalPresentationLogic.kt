/*
 * Presenter contract for the API outcome, a comment check, and formatting a pending request.
 */
package com.alnoria.android.scenes.time_off.time_off_confirmation.data

import com.alnoria.android.helpers.EnumTimeOffStatus
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

interface TimeOffApprovalPresentationLogic {
    /**
     * The error defaults to null, so success callers pass only the result.
     */
    fun returnResponse(result: TimeOffConfirm?, error: ErrorModel? = null)
    fun validate(comment: String?, timeOffStatus: EnumTimeOffStatus)
    fun setData(pendingRequest: PendingRequest)
}
