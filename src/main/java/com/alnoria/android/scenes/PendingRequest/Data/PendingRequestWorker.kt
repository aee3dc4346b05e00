/*
 * Fetches time-off pending requests through the inherited callApi helper, using a token from
 * fetchToken, and relays the parsed list or the error to the caller's callbacks.
 */
package com.alnoria.android.scenes.PendingRequest.Data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest
import com.alnoria.android.services.DashboardServices

class PendingRequestWorker: BaseWorker<DashboardServices>(DashboardServices::class.java){

    fun fetchPendingRequest(callback: (response: List<PendingRequest>) -> Unit, errorResponse: (error: ErrorModel) -> Unit){
        callApi({service.getTimeOffPendingRequestsAsync(fetchToken())},{response -> callback.invoke(response)},{ error -> errorResponse(error) } )
    }


}
