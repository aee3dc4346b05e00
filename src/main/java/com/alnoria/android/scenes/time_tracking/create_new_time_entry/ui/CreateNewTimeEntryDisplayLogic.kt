/*
 * Declares the callbacks a screen implements to receive time-entry results: entity groups, create,
 * edit and delete outcomes each arrive as a nullable data model paired with a nullable ErrorModel.
 * A separate callback delivers a list of error strings.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.CreateTimeTrackingModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.DeleteModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EditTimeTrackingModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel

import java.util.ArrayList

interface CreateNewTimeEntryDisplayLogic {
    fun responseFromEntity(
        data: TimeTrackingEntitiesGroupModel?,
        error: ErrorModel?
    )

    fun responseFromEntityFromDB(data: TimeTrackingEntitiesGroupModel?,
                                 error: ErrorModel?)


    fun responseFromCreate(data: CreateTimeTrackingModel?, error: ErrorModel?)
    /**
     * The error parameter defaults to null, so callers can report a successful edit by passing
     * only the data.
     */
    fun responseFromEditTT(
        data: EditTimeTrackingModel?,
        error: ErrorModel? = null,
    )
    fun deleteApi(data: DeleteModel?, error: ErrorModel?)
    /**
     * Receives plain message strings rather than an ErrorModel.
     */
    fun showErrorList(errorList: ArrayList<String>)
}
