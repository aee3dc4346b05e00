package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.services.TimeTrackingServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateTimeTrackingWorker : BaseWorker<TimeTrackingServices>(TimeTrackingServices::class.java) {
    fun getTimeTrackingEntities(
        companyId: String,
        entityType: String?,
        isAll: Boolean,
        searchInput: String?,
        callback: (TimeTrackingEntitiesGroupModel) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        // A non-null entityType selects the plain entity list, and isAll and searchInput are then
        // ignored.
        callApi(call = {
            if (entityType != null) {
                getService().getTimeTrackingEntitiesAsync(
                    fetchToken(),
                    companyId,
                    entityType,
                )
            } else {
                // entityType is always null in this branch, so the search call receives null for
                // it.
                getService().getTimeTrackingEntitiesForSearchAsync(
                    fetchToken(),
                    isAll,
                    companyId,
                    entityType,
                    searchInput
                )
            }
        }, onSuccess = {
            // Deliver the result on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                // The callback runs later on the main thread, not inside onSuccess. The IO launch
                // only starts this one.
                CoroutineScope(Dispatchers.Main).launch { callback(it) }
            }
        }, onFail = { errorResponse(it) }, hasBaseResponse = true)
    }

    fun createTimeTrackingEntry(
        newTimeTracking: CreateTimeTrackingModel,
        callback: (CreateTimeTrackingModel?) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        // Unlike the entity lookup, create and edit pass hasBaseResponse = false, and the callback
        // may receive null.
        callApi(call = {
            getService().createNewTimeTrackingAsync(
                token = fetchToken(),
                body = newTimeTracking
            )
        }, onSuccess = { callback(it) }, onFail = { errorResponse(it) }, hasBaseResponse = false)
    }

    fun editTimeTrackingEntry(
        editTimeTrackingEntryDto: EditTimeTrackingModel,
        callback: (EditTimeTrackingModel?) -> Unit,
        errorResponse: (ErrorModel) -> Unit
    ) {
        callApi(
            call = {
                getService().editTimeTrackingAsync(
                    token = fetchToken(),
                    body = editTimeTrackingEntryDto
                )
            },
            onSuccess = { callback(it) },
            onFail = { errorResponse(it) },
            hasBaseResponse = false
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
        callApi(
            call = { getService().deleteTimeTracking(fetchToken(), id ?: "", startDate ?: "", endDate ?: "", timeZoneId, companyId ?: "", isActive) },
            onSuccess = { callback(it) },
            onFail = { errorResponse(it) },
            false
        )
    }
}
