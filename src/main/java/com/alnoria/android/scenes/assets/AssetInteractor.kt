/*
 * Carries out each asset operation by passing the request to an AssetWorker and handing the
 * outcome to the presenter. Every worker call takes a success callback and an error callback. Each
 * callback calls the same presenter method, putting its value in one slot and null in the other.
 * The presenter can therefore tell success from failure by which argument is null.
 */
package com.alnoria.android.scenes.assets

import android.net.Uri
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.assets.data.AssetLocation
import com.alnoria.android.scenes.assets.data.AssetPresetationLogic
import com.alnoria.android.scenes.assets.data.AssetWorker

class AssetInteractor: AssetBusinessLogic {

    val worker = AssetWorker()
    /**
     * Must be assigned before any of the three methods runs, or the first callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: AssetPresetationLogic
    
    override fun fetchAssetGetStats(tagNumbers: ArrayList<String>) {

        worker.getAssetDetails(tagNumbers, {
            // data received
            presenter.fetchAssetStats(it, null)
        }) {
            // error occured
            presenter.fetchAssetStats(null, it)
        }
    }

    override fun createLog(assetLocations: ArrayList<AssetLocation>) {

        worker.createLog(assetLocations.orDefault(), {
            // The success value passes through orEmpty before it reaches the presenter, unlike the
            // other two success paths, which pass it unchanged.
            presenter.createLog(it.orEmpty(), null)
        }) {
            // error occured
            presenter.createLog(null, it)
        }
    }

    override fun setAttachmentData(fileItem: ArrayList<Uri>, entityId: String) {
        worker.uploadFile(fileItem, entityId, {
            // data received
            presenter.setAttachmentData(it, null)
        }) {
            // error occured
            presenter.setAttachmentData(null, it)
        }
    }
}
