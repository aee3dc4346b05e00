/*
 * Contract the list screen calls to load trips from the API and to open a trip's details.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list

interface IBusinessTripListInteractorBusinessLogic {
    fun navigateToDetails()
    fun fetchFromApi()
}
