/*
 * Declares the business-logic contract for the create-time-tracking scene: saving a batch of new
 * entries, deleting an existing tracked entry, and loading selectable time-tracking entities.
 */
package com.alnoria.android.scenes.time_tracking.create_time_tracking

import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.NewTimeEntryListVM
import com.alnoria.android.scenes.time_tracking.time_tracking_list.data.TimeTrackingModel
import com.alnoria.android.storage.login.DBOrganizationSystemPermissionModel

import java.util.ArrayList

interface CreateTimeTrackingBusinessLogic {
    fun callApi(dbOrganizationDetailsModel: DBOrganizationSystemPermissionModel? , list: ArrayList<NewTimeEntryListVM> ,  existingTimeTrackedModel: TimeTrackingModel?)

    fun deleteApi(dbOrganizationSystemPermissionModel: DBOrganizationSystemPermissionModel? ,existingTimeTrackedModel: TimeTrackingModel? , companyId : String)

    /**
     * entityType defaults to null, so callers may pass only isAll and searchInput.
     */
    fun getTimeTrackingEntities(entityType: String? = null ,isAll: Boolean , searchInput : String?)
}
