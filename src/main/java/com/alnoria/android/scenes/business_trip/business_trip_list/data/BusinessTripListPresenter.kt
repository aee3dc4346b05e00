/*
 * Forwards list results and detail-navigation requests from the data layer to the display
 * fragment, passing every argument through unchanged.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.business_trip_list.ui.BusinessTripParentTabDisplayLogic
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel

class BusinessTripListPresenter : BusinessTripPresentationLogic {
    /**
     * This must be assigned before either method runs; reading a lateinit property before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: BusinessTripParentTabDisplayLogic
    override fun updateBusinessTripFromApi(
        apiData: List<BusinessTripListModel>?,
        errorModel: ErrorModel?,
        isRefreshing: Boolean,
    ) {
        fragment.updateBusinessTripFromApi(apiData, errorModel, isRefreshing)
    }

    override fun navigateToDetails(model: BusinessTripListModel?) {
        fragment.navigateToDetails(model)
    }
}
