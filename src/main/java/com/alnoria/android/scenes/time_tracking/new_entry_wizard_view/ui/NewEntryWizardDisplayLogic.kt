/*
 * Declares how entity, entity-search and task load results reach the wizard view. Each call
 * carries a nullable data model together with a nullable ErrorModel.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskModel

/**
 * View callbacks for the wizard's data loads.
 */
interface NewEntryWizardDisplayLogic {

    fun responseFromEntity(
        data: TimeTrackingEntitiesGroupModel?,
        errorModel: ErrorModel?
    )

    /**
     * Works like responseFromEntity but also passes along the caller's isFromSearch flag.
     */
    fun responseFromEntityForSearch(
        data: TimeTrackingEntitiesGroupModel?,
        errorModel: ErrorModel?,
        isFromSearch: Boolean,
    )

    fun responseFromTask(data: TimeTrackingEntityTaskModel?, errorModel: ErrorModel?)

}
