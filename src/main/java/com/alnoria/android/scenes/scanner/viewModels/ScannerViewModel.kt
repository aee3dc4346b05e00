/*
 * Wraps the scanner repository in LiveData pairs, one pair each for uploading files, listing all
 * files and fetching a file by code. Every call fetches ScannerRepository.getInstance(), and the
 * success callback sets the value LiveData. The error callback sets its LiveData only for a
 * non-null error, so observers never receive a null error. LiveData.value must be set on the main
 * thread, so the repository has to invoke these callbacks there.
 */
package com.alnoria.android.scenes.scanner.viewModels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel
import com.alnoria.android.scenes.scanner.repository.ScannerRepository

class ScannerViewModel : ViewModel() {
    private var scannerRepo: ScannerRepository? = null
    /**
     * Each LiveData is created lazily on first access by an observer or a callback.
     */
    val scannerLog: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }
    val scannerLogErrorModel: MutableLiveData<ErrorModel> by lazy { MutableLiveData<ErrorModel>() }
    val scannerListAttachmentLog: MutableLiveData<FileSimpleModel> by lazy { MutableLiveData<FileSimpleModel>() }
    val scannerListAttachmentLogErrorModel: MutableLiveData<ErrorModel> by lazy { MutableLiveData<ErrorModel>() }
    val scannerAttachmentLog: MutableLiveData<ArrayList<String>> by lazy { MutableLiveData<ArrayList<String>>() }
    val scannerAttachmentLogErrorModel: MutableLiveData<ErrorModel> by lazy { MutableLiveData<ErrorModel>() }
    /**
     * Uploads the given URIs; the repository's list of strings goes to scannerLog.
     */
    fun setData(fileItem: ArrayList<Uri>) {
        scannerRepo = ScannerRepository.getInstance()
        scannerRepo?.uploadFile(
            fileItem,
            { item -> scannerLog.value = item },
            { error -> if (error != null) scannerLogErrorModel.value = error },
        )
    }

    /**
     * The result is cast to ArrayList<String>?, so a list of another type from the repository
     * throws ClassCastException here.
     */
    fun setAllFiles() {
        scannerRepo = ScannerRepository.getInstance()
        scannerRepo?.GetAllFiles(
            { item -> scannerAttachmentLog.value = item as ArrayList<String>? },
            { error -> if (error != null) scannerAttachmentLogErrorModel.value = error },
        )
    }

    /**
     * Looks up one file by fileCode; a null result is still posted to scannerListAttachmentLog.
     */
    fun setFileUrl(fileCode: String) {
        scannerRepo = ScannerRepository.getInstance()
        scannerRepo?.GetFileByCode(
            fileCode,
            { item: FileSimpleModel? -> scannerListAttachmentLog.value = item },
            { error -> if (error != null) scannerListAttachmentLogErrorModel.value = error },
        )
    }
}
