/*
 * Declares the three callbacks through which asset results arrive, each a nullable list paired
 * with a nullable ErrorModel.
 */
package com.alnoria.android.scenes.assets.data

import com.alnoria.android.scenes.ErrorModel

interface AssetPresetationLogic {
    fun setAttachmentData(response: List<String>?, errorModel: ErrorModel?)
    fun fetchAssetStats(assetModels: List<AssetModel>?, errorModel: ErrorModel?)
    fun createLog(response: List<AssetLocation>?, errorModel: ErrorModel?)

}
