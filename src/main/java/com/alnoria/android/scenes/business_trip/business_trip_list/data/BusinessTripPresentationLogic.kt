/*
 * Contract a presenter fulfils for the trip list: deliver fetched data or an error, and open
 * details; the details model defaults to null.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel

interface BusinessTripPresentationLogic {
	fun navigateToDetails(model: BusinessTripListModel? = null)
	fun updateBusinessTripFromApi(
		apiData: List<BusinessTripListModel>?,
		errorModel: ErrorModel?,
		isRefreshing: Boolean,
	)
}
