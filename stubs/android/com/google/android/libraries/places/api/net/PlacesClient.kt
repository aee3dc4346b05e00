// Stand-in for the Google Places client (no Places server here): a search suggests no place, and fetching a place fails.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(emptyList()))
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> = Tasks.forException(IllegalStateException("No place is known here."))
}
