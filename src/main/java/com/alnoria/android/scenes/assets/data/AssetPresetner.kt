/*
 * Routes asset results to the screens that show them: stats go to the barcode view, while
 * log-creation and upload results go to the asset action fragment. Each target is a lateinit
 * property that must be assigned before its callback runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.alnoria.android.scenes.assets.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.assets.ui.AssetActionFragment
import com.alnoria.android.scenes.assets.ui.AssetDisplayLogic
import com.alnoria.android.scenes.scanner.ui.BarcodeDisplayInterface

class AssetPresetner: AssetPresetationLogic {

    lateinit var barcodeFragment: BarcodeDisplayInterface
    lateinit var assetActionFragment: AssetActionFragment
    lateinit var fragment: AssetDisplayLogic

    override fun fetchAssetStats(assetModels: List<AssetModel>?, errorModel: ErrorModel?) {
        barcodeFragment.fetchAssetStats(assetModels, errorModel)
    }

    override fun createLog(response: List<AssetLocation>?, errorModel: ErrorModel?) {
        assetActionFragment.responseFromCreateLog(response, errorModel)
    }

    /**
     * Upload results are passed on unchanged together with any error.
     */
    override fun setAttachmentData(response: List<String>?, errorModel: ErrorModel?) {
        assetActionFragment.responseFromFileUpload(response, errorModel)
    }

}
