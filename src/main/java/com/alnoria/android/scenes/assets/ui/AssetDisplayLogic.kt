/*
 * Receives the results of log creation and file upload, each as a nullable response list plus a
 * nullable error model.
 */
package com.alnoria.android.scenes.assets.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.assets.data.AssetLocation

interface AssetDisplayLogic {
    fun responseFromCreateLog(response: List<AssetLocation>?, errorModel: ErrorModel?)
    fun responseFromFileUpload(response: List<String>?, errorModel: ErrorModel?)
}
