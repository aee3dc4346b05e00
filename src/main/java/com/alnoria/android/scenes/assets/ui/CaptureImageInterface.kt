package com.alnoria.android.scenes.assets.ui

import com.alnoria.android.scenes.assets.data.AssetLogViewModel

interface CaptureImageInterface {
    /**
     * Handle capture image request
     * @param assets The asset view model for which image capture is requested
     */
    fun forCaptureImage(assets: AssetLogViewModel)
}
