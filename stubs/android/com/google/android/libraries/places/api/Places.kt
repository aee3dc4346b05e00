// Stand-in for the Google Places SDK's entry point (the served SDK needs Java 21 to run here): hands out the stand-in client.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    @JvmStatic
    fun initializeWithNewPlacesApiEnabled(context: Context, apiKey: String) {}
    @JvmStatic
    fun createClient(context: Context) = PlacesClient()
}
