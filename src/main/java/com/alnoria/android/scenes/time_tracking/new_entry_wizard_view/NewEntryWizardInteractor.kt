/*
 * Forwards each wizard request to a NewEntryWizardWorker and routes the worker's success or error
 * callback to the matching presenter method. Each callback hands the presenter one of data or
 * error, with the other slot null, so the presenter can branch on which one is set. The presenter
 * must be assigned before any callback fires.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view

import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntitiesGroupModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityTaskModel
import com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.data.NewEntryWizardPresentationLogic
import com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.data.NewEntryWizardWorker

class NewEntryWizardInteractor : NewEntryWizardBusinessLogic {
    /**
     * Must be assigned before a worker callback runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: NewEntryWizardPresentationLogic
    val context = VaultApplication.appContext
    val worker = NewEntryWizardWorker()

    override fun fetchTask(taskListId: String?, entityTypeId: String?, timeTrackingEntityId: String? , getAllTask: Boolean) {
        // All four arguments reach the worker unchanged.
        worker.getTimeTrackingEntitieTask(
            taskListId ,
            entityTypeId,
            timeTrackingEntityId,
            getAllTask ,
            callback = { data: TimeTrackingEntityTaskModel? ->
                presenter.responseFromTask(data , null) },
            errorResponse = { data: ErrorModel? ->
                presenter.responseFromTask(null ,data)
            }
        )
    }

    override fun fetchEntities(entityTypeId: String?, isAll: Boolean , searchInput : String?) {
        // With no companyId the request is skipped and the presenter receives nothing, so the
        // screen gets no response at all.
        VaultApplication.companyId?.let {
            worker.getTimeTrackingEntities(
                it,
                entityTypeId,
                isAll = isAll,
                searchInput = searchInput ,
                callback = { data: TimeTrackingEntitiesGroupModel? ->
                    presenter.responseFromEntity(data , null) },
                errorResponse = { data: ErrorModel? ->
                    presenter.responseFromEntity(null ,data)
                }
            )
        }
    }

    override fun fetchEntitiesForSearch(
        entityTypeId: String?,
        isAll: Boolean,
        searchInput: String?,
        isFromSearch : Boolean
    ) {
        // Unlike fetchEntities, the request is sent even when companyId is null, with an empty
        // string in its place.
        worker.getTimeTrackingForSearch(
            companyId = VaultApplication.companyId  ?: "",
            entityTypes = entityTypeId,
            searchInput = searchInput,
            isAll = isAll ,
            callback = { data: TimeTrackingEntitiesGroupModel? ->
                presenter.responseFromEntityForSearch(data, null, isFromSearch)
            },
            errorResponse = { data: ErrorModel? ->
                presenter.responseFromEntityForSearch(null, data, isFromSearch)
            }
        )
    }
}
