/*
 * Fetches business trips from the service with the stored token and hands them to the callback
 * sorted newest first by the from field. Failures are passed on to errorResponse as an ErrorModel.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel
import com.alnoria.android.services.BusinessTripServices

class BusinessTripListWorker :
    BaseWorker<BusinessTripServices>(BusinessTripServices::class.java) {

    fun fetchDataFromApi(
        callback: (data: List<BusinessTripListModel>) -> Unit,
        errorResponse: (model: ErrorModel) -> Unit,
    ) {
        callApi({ service.getBusinessTripsAsync(auth_token = fetchToken()) },
            { data ->
                // Newest trips first
                val sortedList =
                    data?.sortedByDescending { model -> model.from }
                // The sorted result is copied into a new ArrayList before the callback receives
                // it.
                callback(ArrayList(sortedList))
            },
            { data -> errorResponse(data) },
            false)
    }
}
