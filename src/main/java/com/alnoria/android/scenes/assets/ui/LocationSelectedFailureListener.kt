/*
 * Failure listener for a place lookup: an ApiException is logged with its message under an empty
 * tag, and any other exception is dropped silently.
 */
package com.alnoria.android.scenes.assets.ui

import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener

object LocationSelectedFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        if (exception is ApiException) {
            Log.e("", "Place not found: ${exception.message}")
            val statusCode = exception.statusCode
        }
    }
}
