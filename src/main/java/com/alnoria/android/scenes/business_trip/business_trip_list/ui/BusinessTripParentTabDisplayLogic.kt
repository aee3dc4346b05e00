/*
 * Contract for a screen that receives business trips or an error from an API load, with a refresh
 * flag, and opens trip details.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel

interface BusinessTripParentTabDisplayLogic {
    fun updateBusinessTripFromApi(apiData: List<BusinessTripListModel>?, errorModel: ErrorModel?, isRefreshing: Boolean)
    fun navigateToDetails(model: BusinessTripListModel? = null)
}
