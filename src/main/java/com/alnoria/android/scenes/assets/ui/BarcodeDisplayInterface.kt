/*
 * Receives asset results, which may be null, alongside a non-null error model.
 */
package com.alnoria.android.scenes.assets.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.assets.data.AssetModel

interface BarcodeDisplayInterface {
    fun fetchAssetStats(assetModels: List<AssetModel>?, errorModel: ErrorModel)
}
