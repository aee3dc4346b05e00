/*
 * Sends the TimeOffConfirm given to the constructor to the server through the service that
 * BaseWorker provides, and passes the returned TimeOffConfirm or an ErrorModel to the caller's
 * callbacks.
 */
package com.alnoria.android.scenes.time_off.time_off_confirmation.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.services.TimeOffServices

class TimeOffApprovalWorker(private val timeOffItem: TimeOffConfirm)
    : BaseWorker<TimeOffServices>(TimeOffServices::class.java) {

    /**
     * The token is fetched inside the lambda, so it is read only when callApi runs the request.
     */
    fun approveDenyTimeOff(callback: (TimeOffConfirm) -> Unit,
                           errorResponse:(ErrorModel)->Unit) {
        // the first service parameter keeps its default value
        callApi({service.timeOffConfirmationAsync(authToken = fetchToken(), timeOffConfirm = timeOffItem)},
                {callback(it)},
                {errorResponse(it)},
                true)
    }
}
