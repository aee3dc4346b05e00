/*
 * Wraps the time-off service calls made when creating or editing a time-off entry. Each method
 * hands a service call to the inherited callApi helper and forwards its success or error result to
 * the caller's lambdas. Time-off types for a year are read from the local database first, and the
 * API is called only when none are stored. Create, update and type lookups get their token from
 * fetchToken(), while day parts and notify users read it through KFun with the application
 * context.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.data

import com.alnoria.android.helpers.KFun
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.time_off.time_off_db.TimeOffDBManager
import com.alnoria.android.scenes.time_off.time_off_db.convertTimeOffTypeFromDB
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeModel
import com.alnoria.android.services.TimeOffServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateEditTimeOffWorker : BaseWorker<TimeOffServices>(TimeOffServices::class.java) {
    /**
     * Application context, read once when the worker is built; fetchDayType and getUsers build a
     * KFun from it to get the auth token.
     */
    val context = VaultApplication.appContext

    fun createTimeOffApi(
        newTimeOffItem: NewTimeOffItem,
        callBack: (NewTimeOffItem) -> Unit,
        errorCallback: (ErrorModel) -> Unit
    ) {
        // fetchToken() sits inside the task lambda, so the token is read only when callApi runs
        // the task, not when this method is called.
        this.callApi(
            task = { service.createNewTimeOffAsync(authToken = fetchToken(), newTimeOffItem = newTimeOffItem) },
            callback = { outResponse: NewTimeOffItem -> callBack(outResponse) },
            errorResponse = { outError: ErrorModel -> errorCallback(outError) }
        )
    }

    fun updateTimeOffApi(
        newTimeOffItem: EditTimeOffItem,
        callBack: (EditTimeOffItem) -> Unit,
        errorCallback: (ErrorModel) -> Unit
    ) {
        this.callApi(
            task = { service.editTimeOffAsync(authToken = fetchToken(), timeOffItem = newTimeOffItem) },
            callback = { outResponse: EditTimeOffItem -> callBack(outResponse) },
            errorResponse = { outError: ErrorModel -> errorCallback(outError) }
        )
    }

    // Uses the locally stored types for the year and only calls the API when none are stored.
    fun fetchTimeoffType(
        year: String,
        callBack: (data: List<TimeOffTypeModel>) -> Unit,
        errorCallback: (Error: ErrorModel) -> Unit
    ) {

        // A new scope on the IO dispatcher is created per call, so the database read runs off the
        // main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val timeOffTypeDistData =
                TimeOffDBManager(VaultApplication.appContext).getTimeOffTypeWithYear(year)
            if (timeOffTypeDistData == null || timeOffTypeDistData.isEmpty())
                // An empty list counts the same as null, so a year with zero stored types still
                // goes to the API, and the callback then arrives through callApi rather than
                // through the Main switch below.
                this@CreateEditTimeOffWorker.fetchTimeOffTypeFromApi(
                    year, callBack,
                    errorCallback
                )
            else
                withContext(Dispatchers.Main) {
                    // Only this cached branch switches to Main itself before converting the stored
                    // rows into TimeOffTypeModel objects.
                    callBack(convertTimeOffTypeFromDB(timeOffTypeDistData))
                }
        }
    }

    /**
     * Always calls the service, skipping the local lookup; nothing here writes the returned types
     * back to the database.
     */
    fun fetchTimeOffTypeFromApi(
        year: String,
        callBack: (data: List<TimeOffTypeModel>) -> Unit,
        errorResponse: (inError: ErrorModel) -> Unit
    ) {
        this.callApi(task = { service.getTimeOffEmployeeTypeAsync(fetchToken(), year) },
            callback = { outResponse: List<TimeOffTypeModel> -> callBack(outResponse) },
            errorResponse = { outError: ErrorModel -> errorResponse(outError) }
        )
    }

    /**
     * Fetches the day-part options for one time-off type id.
     */
    fun fetchDayType(
        timeOffTypeId: String,
        callBack: (data: List<DayPartModel>) -> Unit,
        errorCallback: (Error: ErrorModel) -> Unit
    ) {
        this.callApi(
            task = {
                service.getTimeOffDayPartAsync(
                    KFun(context).getToken(),
                    timeOffTypeId
                )
            },
            callback = { outResponse: List<DayPartModel> -> callBack(outResponse) },
            errorResponse = { outError: ErrorModel -> errorCallback(outError) }
        )
    }

    /**
     * Loads the users who can be notified; the only request input is the token.
     */
    fun getUsers(
        callBack: (data: List<NotifyUserModel>) -> Unit,
        errorCallback: (Error: ErrorModel) -> Unit
    ) {
        this.callApi(
            task = {
                service.getUserForNotify(
                    KFun(context).getToken()
                )
            },
            callback = { outResponse: List<NotifyUserModel> -> callBack(outResponse) },
            errorResponse = { outError: ErrorModel -> errorCallback(outError) }
        )
    }
}
