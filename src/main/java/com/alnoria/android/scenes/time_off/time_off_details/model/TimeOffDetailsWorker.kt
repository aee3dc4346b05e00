/*
 * Wraps three time-off service requests (approver list, cancellation and users to notify), each
 * run through the inherited callApi with a task lambda that calls the service with an auth token,
 * then forwards the result or an ErrorModel to the caller's callbacks. Only the approver fetch can
 * show a loader, and it does so by default; the other two always pass false.
 */
package com.alnoria.android.scenes.time_off.time_off_details.model

import android.content.Context

import com.alnoria.android.helpers.KFun
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.TimeOffStatusModel
import com.alnoria.android.services.TimeOffServices

class TimeOffDetailsWorker() : BaseWorker<TimeOffServices>(TimeOffServices::class.java) {
    /**
     * Read from the application-wide context when the worker is constructed; only getUsers uses
     * it, to build a KFun for the token.
     */
    val context: Context = VaultApplication.appContext
    fun fetchTimeOffApprovers(
        isShowLoader: Boolean = true,
        callback: (
            List<TimeOffApproverItem>
        ) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        // isShowLoader is passed by position after named arguments, so task, callback and
        // errorResponse must stay in their declared order.
        callApi(
            task = {
                service.getApproversAsync(fetchToken())
            },
            callback = { callback.invoke(it) },
            errorResponse = { errorResponse.invoke(it) },
            isShowLoader
        )
    }

    fun cancelTimeOffApi(
        timeOffItem: TimeOffStatusModel, callBack: (TimeOffStatusModel) -> Unit,
        errorCallback: (ErrorModel) -> Unit
    ) {
        // The service's first parameter keeps its default value
        callApi(task = {
            service.cancelTimeOffAsync(authToken = fetchToken(), timeOffItem = timeOffItem)
        },
            callback = { callBack.invoke(it) },
            errorResponse = { errorCallback.invoke(it) }, isShowLoader = false
        )
    }

    fun getUsers(callBack: (notifyUser: List<NotifyUserModel>) -> Unit,
                 errorCallback: (ErrorModel) -> Unit) {
        // Gets the token through KFun on the stored context rather than through the inherited
        // fetchToken that the other two requests use.
        callApi(task = {service.getUserForNotify(authToken = KFun(context).getToken())},
            callback = { users->  callBack.invoke(users) },
            errorResponse = { errorCallback.invoke(it) },
            isShowLoader = false
        )
    }
}
