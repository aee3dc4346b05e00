// Stands in for the CanHub image cropper, which is not served: asks the system for an image and hands back the picked one uncropped.
package com.canhub.cropper

import android.content.Context
import android.content.Intent
import android.net.Uri

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204

    class ActivityBuilder {
        fun getIntent(context: Context): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
    }

    class ActivityResult(val uriContent: Uri?, val error: Exception?)

    fun activity(): ActivityBuilder = ActivityBuilder()

    fun getActivityResult(data: Intent?): ActivityResult? = data?.let { ActivityResult(it.data, null) }
}
