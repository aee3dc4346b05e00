/*
 * Carries an asset's display details and coordinates; only address and deviceImages are var, so
 * they can be reassigned after construction.
 */
package com.alnoria.android.scenes.assets.data

import android.net.Uri

data class AssetLogViewModel(
    val displayName: String?,
    val tagNumber: String?,
    val serialNumber: String?,
    val modelName: String?,
    val latitude: String?,
    val longitude: String?,
    var address: String?,
    val assetItemId: String?,
    var deviceImages: ArrayList<Uri>
) {
}
