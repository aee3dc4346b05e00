/*
 * Callback invoked with the Places autocomplete prediction the user picks.
 */
package com.alnoria.android.scenes.assets.ui

import com.google.android.libraries.places.api.model.AutocompletePrediction

interface LocationSelectInterface {
    fun onLocationSelected(prediction: AutocompletePrediction)
}
