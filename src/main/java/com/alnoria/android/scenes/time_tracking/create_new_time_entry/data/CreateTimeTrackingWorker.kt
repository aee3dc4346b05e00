/*
 * Wraps TimeTrackingServices calls that list entities for time tracking and create, edit or delete
 * entries. Each method hands a task to the inherited callApi, and that task calls the service with
 * the token from fetchToken. Success goes to the caller's callback and failures go to
 * errorResponse. Only the entity lookup re-dispatches its result through new coroutine scopes,
 * while the other methods pass results straight on.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.services.TimeTrackingServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateTimeTrackingWorker : BaseWorker<TimeTrackingServices>(TimeTrackingServices::class.java) {
    /**
     * Picks between two service calls based on whether entityType is given. isAll and searchInput
     * reach the service only in the search branch.
     */
    fun getTimeTrackingEntities(
        companyId: String,
        entityType: String?,
        isAll: Boolean,
        searchInput: String?,
        callback: (TimeTrackingEntitiesGroupModel) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        callApi(task = {
            if (entityType != null) {
                service.getTimeTrackingEntitiesAsync(
                    fetchToken(),
                    companyId,
                    entityType,
                )
            } else {
                // This branch runs only when entityType is null, so the search call always
                // receives null as its entity type.
                service.getTimeTrackingEntitiesForSearchAsync(
                    fetchToken(),
                    isAll,
                    companyId,
                    entityType,
                    searchInput
                )
            }
        }, callback = {
            // Deliver the result on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                CoroutineScope(Dispatchers.Main).launch { callback(it) }
            }
        }, errorResponse = { errorResponse(it) })
    }

    /**
     * Sends the model as newTimeOffItem and passes the possibly null response model on unchanged.
     */
    fun createTimeTrackingEntry(
        newTimeTracking: CreateTimeTrackingModel,
        callback: (CreateTimeTrackingModel?) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        callApi(task = {
            service.createNewTimeTrackingAsync(
                authToken = fetchToken(),
                newTimeOffItem = newTimeTracking
            )
        }, callback = { callback(it) }, errorResponse = { errorResponse(it) })
    }

    /**
     * Follows the same flow as creation, with the edit model sent as editTimeOffItem.
     */
    fun editTimeTrackingEntry(
        editTimeTrackingEntryDto: EditTimeTrackingModel,
        callback: (EditTimeTrackingModel?) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        callApi(
            task = {
                service.editTimeTrackingAsync(
                    authToken = fetchToken(),
                    editTimeOffItem = editTimeTrackingEntryDto
                )
            },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) }
        )
    }

    fun deleteApi(
        id: String?,
        companyId: String?,
        startDate: String?,
        endDate: String?,
        timeZoneId: Int,
        isActive: Boolean,
        callback: (DeleteModel?) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        // A null id, date or companyId becomes an empty string before the call, so the service
        // never receives null for those. timeZoneId and isActive pass through as given.
        callApi(
            task = { service.deleteTimeTracking(fetchToken(), id ?: "", startDate ?: "", endDate ?: "", timeZoneId, companyId ?: "", isActive) },
            callback = { callback(it) },
            errorResponse = { errorResponse(it) }
        )
    }
}
