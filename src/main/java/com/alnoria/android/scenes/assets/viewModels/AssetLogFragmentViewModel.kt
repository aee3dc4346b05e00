/*
 * Holds LiveData for three repository calls: creating location log entries, fetching asset details
 * for tag numbers, and uploading attachments for an entity. Each call has one result LiveData and
 * one error LiveData. Each set method gets the repository from getInstance1 and starts its call.
 * The call's callbacks write the result or a non-null error into the matching pair. The lazy
 * delegates create each LiveData only on first access.
 */
package com.alnoria.android.scenes.assets.viewModels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.assets.data.AssetLocation
import com.alnoria.android.scenes.assets.data.AssetModel
import com.alnoria.android.scenes.assets.repository.AssetRepository

class AssetLogFragmentViewModel: ViewModel() {

    /**
     * Fetched again at the start of every set method, so it stays null until one of them runs.
     */
    private var assetRepo: AssetRepository? = null

    val assetLog: MutableLiveData<ArrayList<AssetLocation>> by lazy {
        MutableLiveData<ArrayList<AssetLocation>>()
    }

    val assetLogErrorModel: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }

    val assetDetailsLog: MutableLiveData<List<AssetModel>> by lazy {
        MutableLiveData<List<AssetModel>>()
    }

    val assetDetailsLogErrorModel: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }

    val assetAttachmentLog: MutableLiveData<List<String>> by lazy {
        MutableLiveData<List<String>>()
    }

    val assetAttachmentLogErrorModel: MutableLiveData<ErrorModel> by lazy {
        MutableLiveData<ErrorModel>()
    }

    fun setData(asserLocations: ArrayList<AssetLocation>) {
        assetRepo = AssetRepository.getInstance1()
        // Writing through value means the callbacks must run on the main thread. The result is
        // cast to the nullable ArrayList type that assetLog holds, so a null result clears the
        // value.
        assetRepo?.createLog(asserLocations, callback = {
            assetLog.value = it as ArrayList<AssetLocation>?
        }, errorResponse = {
                errorModel ->
            if (errorModel != null) {
                // A null error is dropped, so observers never receive a null ErrorModel and the
                // last error stays posted.
                assetLogErrorModel.value = errorModel
            }
        })
    }

    fun setAssetDetails(tagNumber: ArrayList<String>){
        assetRepo = AssetRepository.getInstance1()
        // All tag numbers go in one request, and the returned list replaces the previous details.
        assetRepo?.getAssetDetails(tagNumber, callback = {
            assetDetailsLog.value = it
        }, errorResponse = {
                errorModel ->
            if (errorModel != null) {
                assetDetailsLogErrorModel.value = errorModel
            }
        })
    }

    fun setAttachmentData(fileItem: ArrayList<Uri>, entityId: String) {
        assetRepo = AssetRepository.getInstance1()
        // Uploads every Uri for the given entityId. This repository call names its error handler
        // errorCallback rather than errorResponse.
        assetRepo?.uploadFile(fileItem = fileItem, entityId = entityId, callback = {
            assetAttachmentLog.value = it
        }, errorCallback = { errorModel ->
            if (errorModel != null) {
                // As with the other calls, a null error leaves the previous error value unchanged.
                assetAttachmentLogErrorModel.value = errorModel
            }
        })
    }
}
