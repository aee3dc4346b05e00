/*
 * Callback that hands back a list of assets and a flag saying whether to scan again and add.
 */
package com.alnoria.android.scenes.assets.ui

import com.alnoria.android.scenes.assets.data.AssetModel

import java.util.ArrayList

interface AssetBackPressedInterface {
    fun onAssetBackPressed(list: ArrayList<AssetModel>, isScanAgainAndAdd: Boolean)
}
