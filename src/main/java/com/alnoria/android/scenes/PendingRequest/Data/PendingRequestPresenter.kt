/*
 * Forwards fetched pending requests to the display side and turns a null list into an empty one,
 * so the view always gets a list.
 */
package com.alnoria.android.scenes.PendingRequest.Data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.PendingRequest.UI.PendingRequestDisplayLogic
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

class PendingRequestPresenter  : PendingRequestPresentationLogic{
    /**
     * Must be assigned before pendingRequestFetchData runs, because reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fragment : PendingRequestDisplayLogic

    override fun pendingRequestFetchData(list: List<PendingRequest>?, error: ErrorModel?) {
        when(list){
            null -> fragment.displayLogic(arrayListOf())
            else -> fragment.displayLogic(list)
        }
    }

}
