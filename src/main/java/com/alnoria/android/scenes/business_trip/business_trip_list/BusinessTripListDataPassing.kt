/*
 * Lets a router hold the interactor's data store, which may be null.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list

interface BusinessTripListDataPassing {
    var businessTripListData: BusinessTripListInteractorDataStore?
}
