/*
 * Declares three asset operations: fetching stats for tag numbers, creating a log from locations,
 * and uploading files for an entity.
 */
package com.alnoria.android.scenes.assets

import android.net.Uri
import com.alnoria.android.scenes.assets.data.AssetLocation

interface AssetBusinessLogic {
    fun fetchAssetGetStats(tagNumbers: ArrayList<String>)
    fun createLog(assetLocations: ArrayList<AssetLocation>)
    fun setAttachmentData(fileItem: ArrayList<Uri>, entityId: String)
}
