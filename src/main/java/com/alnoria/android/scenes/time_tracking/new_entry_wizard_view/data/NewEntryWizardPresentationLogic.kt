/*
 * Receives worker results for the wizard; each method takes either loaded data or an error.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskModel

interface NewEntryWizardPresentationLogic {
    fun responseFromEntity(data: TimeTrackingEntitiesGroupModel? , errorModel : ErrorModel?)

    fun responseFromTask(data: TimeTrackingEntityTaskModel? ,errorModel : ErrorModel?)

    /**
     * isFromSearch defaults to false and is passed through so the display can tell search results
     * apart.
     */
    fun responseFromEntityForSearch(data: TimeTrackingEntitiesGroupModel? , errorModel : ErrorModel? , isFromSearch : Boolean = false )
}
