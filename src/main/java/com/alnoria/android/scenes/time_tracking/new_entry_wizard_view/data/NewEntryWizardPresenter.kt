/*
 * Sorts entity and task results alphabetically before passing them to the wizard fragment; search
 * results are forwarded as received.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskModel
import com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui.NewEntryWizardDisplayLogic

class NewEntryWizardPresenter : NewEntryWizardPresentationLogic {
    lateinit var fragment: NewEntryWizardDisplayLogic


    override fun responseFromEntity(
        data: TimeTrackingEntitiesGroupModel?,
        errorModel: ErrorModel?
    ) {
        // Each list is replaced with a sorted copy, and String names compare case-sensitively, so
        // names B, a, A become A, B, a. A null data skips all three sorts but is still forwarded
        // along with the error.
        data?.entityModels = data?.entityModels?.sortedBy { it.name }
        data?.groups = data?.groups?.sortedBy { it.pluralName }
        data?.recentItems = data?.recentItems?.sortedBy { it.entityName }
        fragment.responseFromEntity(data, errorModel)
    }

    override fun responseFromTask(data: TimeTrackingEntityTaskModel? , errorModel : ErrorModel?) {
        data?.timeTrackingEntityTaskListTasks = data?.timeTrackingEntityTaskListTasks?.sortedBy { it.name }
        // Task entries are sorted in place on data, while task lists are sorted only in the copy,
        // and the fragment receives the copy.
        val sortedData = data?.copy(timeTrackingEntityTaskLists = data.timeTrackingEntityTaskLists?.sortedBy { it.name })
        fragment.responseFromTask(sortedData , errorModel)
    }

    override fun responseFromEntityForSearch(
        data: TimeTrackingEntitiesGroupModel?,
        errorModel: ErrorModel?,
        isFromSearch: Boolean
    ) {
        fragment.responseFromEntityForSearch(data , errorModel , isFromSearch)
    }
}
