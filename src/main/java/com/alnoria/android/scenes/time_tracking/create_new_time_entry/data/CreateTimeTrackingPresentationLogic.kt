/*
 * Callbacks that hand loaded entity groups, create, edit and delete results, and error lists
 * onward, each result paired with a nullable ErrorModel.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

import com.alnoria.android.scenes.ErrorModel

interface CreateTimeTrackingPresentationLogic {
    fun responseFromEntityFromDB(data: TimeTrackingEntitiesGroupModel?, errorModel: ErrorModel?)
    fun responseFromEntity(data: TimeTrackingEntitiesGroupModel?, errorModel: ErrorModel?)
    fun showErrorList(errorList: ArrayList<String>)
    fun responseFromCreate(createTimeTrackingModel: CreateTimeTrackingModel?, errorModel: ErrorModel?)
    /**
     * Callers may omit errorModel here, and implementations inherit this null default.
     */
    fun responseFromEditTT(editTimeTracking: EditTimeTrackingModel?, errorModel: ErrorModel? = null)
    fun deleteApi(deleteModel: DeleteModel?, errorModel: ErrorModel?)
}
