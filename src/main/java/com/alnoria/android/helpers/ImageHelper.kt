/*
 * Launches the CanHub crop screen from a fragment's host activity and passes the resulting Uri to
 * a listener through returnImageBitmap.
 */
package com.alnoria.android.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.fragment.app.Fragment
import com.canhub.cropper.CropImage
import com.alnoria.android.main_activity.ui.MainActivity

class ImageHelper constructor(val activity: Activity, val fragment: Fragment, val listener: ImageCaptureAndCropInterface) {

    /**
     * Throws ClassCastException if activity is not a MainActivity; a newer helper replaces any
     * earlier one there.
     */
    init {
        (activity as MainActivity).imageHelper = this
    }

    fun captureImage() {
        val context = fragment.context

        // Nothing starts when the fragment is detached and has no context.
        context?.let {
            try {
                val cropIntent = CropImage.activity()
                    .getIntent(context)
                // Started from the activity, so the result arrives at the activity under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                activity.startActivityForResult(cropIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
            } catch (anfe: ActivityNotFoundException) {
                // Launch failures are only printed; no result or listener call follows.
                System.out.print(anfe)
            } catch (e: Exception) {
                System.out.print(e)
            }
        }

    }

    fun returnImageBitmap(intent : Uri) {
        listener.setImage(intent)

    }

}
