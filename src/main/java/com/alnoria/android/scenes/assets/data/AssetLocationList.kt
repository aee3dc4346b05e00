/*
 * Wraps a list of asset locations so Java serialization writes them together.
 */
package com.alnoria.android.scenes.assets.data

import java.io.Serializable

data class AssetLocationList(val assetLocations: ArrayList<AssetLocation>) : Serializable {
}
