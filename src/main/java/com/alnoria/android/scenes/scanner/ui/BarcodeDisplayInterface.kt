/*
 * Callback delivering asset lookup results as an optional list and an optional error.
 */
package com.alnoria.android.scenes.scanner.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.assets.data.AssetModel

interface BarcodeDisplayInterface {
    fun fetchAssetStats(listLoadItems: List<AssetModel>?, errorModel: ErrorModel?)
}
