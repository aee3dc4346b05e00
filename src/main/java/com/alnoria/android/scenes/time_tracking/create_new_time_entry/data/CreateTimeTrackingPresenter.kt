/*
 * Forwards each presentation callback to the display fragment. Both entity responses first re-sort
 * the group's recent items, groups and entity models by their names, while the create, edit,
 * delete and error callbacks pass their data through unchanged. The fragment must be assigned
 * before any callback runs.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui.CreateNewTimeEntryDisplayLogic

class CreateTimeTrackingPresenter : CreateTimeTrackingPresentationLogic{

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so set it
     * before any response arrives.
     */
    lateinit var fragment: CreateNewTimeEntryDisplayLogic;

    override fun responseFromEntityFromDB(data: TimeTrackingEntitiesGroupModel?, errorModel: ErrorModel?) {
        // When data is null, every safe call short-circuits and nothing is sorted, but the
        // fragment still receives null along with the error. sortedBy builds a new list, and equal
        // names keep their original order.
        data?.recentItems = data?.recentItems?.sortedBy {
            it.entityName
        }
        data?.groups = data?.groups?.sortedBy {
            it.pluralName
        }
        data?.entityModels = data?.entityModels?.sortedBy {
            it.name
        }
        fragment.responseFromEntityFromDB(data, errorModel)
    }

    override fun responseFromEntity(data: TimeTrackingEntitiesGroupModel?, errorModel: ErrorModel?){
        // The sorting matches the database response, so both sources reach the fragment in the
        // same order.
        data?.recentItems = data?.recentItems?.sortedBy {
            it.entityName
        }
        data?.groups = data?.groups?.sortedBy {
            it.pluralName
        }
        data?.entityModels = data?.entityModels?.sortedBy {
            it.name
        }
        fragment.responseFromEntity(data, errorModel)
    }

    override fun showErrorList(errorList: ArrayList<String>){
        fragment.showErrorList(errorList)
    }

    override fun responseFromCreate(createTimeTrackingModel: CreateTimeTrackingModel?, errorModel: ErrorModel?){
        fragment.responseFromCreate(createTimeTrackingModel, errorModel)
    }

    override fun responseFromEditTT(editTimeTracking: EditTimeTrackingModel?, errorModel: ErrorModel?){
        fragment.responseFromEditTT(editTimeTracking, errorModel)
    }

    override fun deleteApi(deleteModel: DeleteModel?, errorModel: ErrorModel?){
        fragment.deleteApi(deleteModel, errorModel)
    }


}
