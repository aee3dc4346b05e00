/*
 * Wraps three time-tracking service requests, each built inside a task lambda and handed to the
 * inherited callApi with a success handler and an error handler. Each method calls fetchToken
 * inside that lambda rather than before calling callApi. Results go unchanged to the caller's
 * callback, and any ErrorModel goes to errorResponse. Two methods return
 * TimeTrackingEntitiesGroupModel and share the search endpoint; the third returns
 * TimeTrackingEntityTaskModel.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.data

import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskModel
import com.alnoria.android.services.TimeTrackingServices

class NewEntryWizardWorker : BaseWorker<TimeTrackingServices>
    (TimeTrackingServices::class.java) {

    /**
     * Picks one of two endpoints based on entityType. isAll and searchInput only reach the server
     * on the search path.
     */
    fun getTimeTrackingEntities(companyId: String,
                                entityType: String?,
                                isAll: Boolean,
                                searchInput: String?,
                                callback: ((data: TimeTrackingEntitiesGroupModel) -> Unit),
                                errorResponse: ((errorModel: ErrorModel) -> Unit)) {
        callApi(
                task = {
                    if (entityType.isNotStringNullAndBlank()) {
                        service.getTimeTrackingEntitiesAsync(fetchToken(),
                                companyId, entityType)
                    } else {
                        // entityType is still passed here even though it failed the check above,
                        // so the search endpoint may receive null or a blank value.
                        service.getTimeTrackingEntitiesForSearchAsync(fetchToken(),
                                isAll, companyId, entityType, searchInput)
                    }
                },
                callback = { data ->
                    callback(data)
                },
                errorResponse = { errorMode: ErrorModel ->
                    errorResponse(errorMode)
                })
    }

    /**
     * All three ids are nullable and are forwarded exactly as given, together with getAllTask,
     * with no checks of their own.
     */
    fun getTimeTrackingEntitieTask(taskListId: String?,
                                   entityTypeId: String?,
                                   timeTrackingEntityId: String?,
                                   getAllTask: Boolean,
                                   callback: ((data: TimeTrackingEntityTaskModel) -> Unit),
                                   errorResponse: ((errorModel: ErrorModel) -> Unit)) {
        callApi(
                task = {
                    service.getEntitiesTaskAsync(fetchToken(),
                            taskListId, entityTypeId, timeTrackingEntityId, getAllTask)
                },
                callback = { data ->
                    callback(data)
                },
                errorResponse = { errorMode: ErrorModel ->
                    errorResponse(errorMode)
                })
    }

    /**
     * Always uses the search endpoint, the same one reached by the else branch of
     * getTimeTrackingEntities. Note that isAll is passed before companyId, unlike the parameter
     * order here.
     */
    fun getTimeTrackingForSearch(companyId: String,
                                 entityTypes: String?,
                                 searchInput: String?,
                                 isAll: Boolean,
                                 callback: ((data: TimeTrackingEntitiesGroupModel) -> Unit),
                                 errorResponse: ((errorModel: ErrorModel) -> Unit)) {
        callApi(
                task = {
                    service.getTimeTrackingEntitiesForSearchAsync(fetchToken(),
                            isAll, companyId, entityTypes, searchInput)
                },
                callback = { data ->
                    callback(data)
                },
                errorResponse = { errorMode: ErrorModel ->
                    errorResponse(errorMode)
                })
    }

}
