/*
 * Callback that receives the Uri of a captured and cropped image.
 */
package com.alnoria.android.helpers

import android.net.Uri

// Activity Result

interface ImageCaptureAndCropInterface {

    fun setImage(intent : Uri )

}
