/*
 * Failure listener for a place search that logs the status code of an ApiException under the
 * Places tag and ignores other exceptions.
 */
package com.alnoria.android.scenes.assets.ui

import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener

object SearchForLocationFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (e is ApiException) {
            val statusCode = e.statusCode
            Log.e("Places", "Place not found: $statusCode")
        }
    }
}
