/*
 * Shared state of the list scene: the fetched trips and the trip chosen for details, both null
 * until set.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list

import com.alnoria.android.scenes.business_trip.models.BusinessTripListModel

interface BusinessTripListInteractorDataStore {
    var businessTripListData: ArrayList<BusinessTripListModel>?
    var businessTripDetailData: BusinessTripListModel?
}
