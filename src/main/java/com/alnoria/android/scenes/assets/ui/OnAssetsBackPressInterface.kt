package com.alnoria.android.scenes.assets.ui

interface OnAssetsBackPressInterface {
    fun onAssetBackPress(isFromActionFragment: Boolean)
}
