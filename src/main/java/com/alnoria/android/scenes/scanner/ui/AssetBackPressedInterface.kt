/*
 * Callback returning an optional asset list and a flag for scanning again and adding.
 */
package com.alnoria.android.scenes.scanner.ui

import com.alnoria.android.scenes.assets.data.AssetModel

interface AssetBackPressedInterface {
    fun onAssetBackPressed(listAssets: ArrayList<AssetModel>?,isScanAgainAndAdd:Boolean)
}
