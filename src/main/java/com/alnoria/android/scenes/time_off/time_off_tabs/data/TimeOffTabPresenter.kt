/*
 * Passes worker results on as calls to the TimeOffTabDisplayLogic held in fragment. Each
 * forwarding method hands the list, the error and, for updates, the isRefreshing flag to the
 * matching display method. The time-off list is the only data reshaped first: it is sorted before
 * it is passed on. fragment must be assigned before any of these methods runs.
 */
package com.alnoria.android.scenes.time_off.time_off_tabs.data

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.TimeOffTabDisplayLogic
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

class TimeOffTabPresenter : TimeOffTabPresentationLogic {
    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: TimeOffTabDisplayLogic

    override fun presentTimeOffYears(list: List<String>?) {
        fragment.displayTimeOffYears(list)
    }

    override fun presentTimeOffList(list: List<TimeOffListItem>?, error: ErrorModel?) {
    }

    override fun presentPendingRequest(list: List<PendingRequest>?, error: ErrorModel?) {
    }


    override fun updateTimeOffList(list: List<TimeOffListItem>?,
                                          errorModel:ErrorModel? , isRefreshing : Boolean) {
        // A null list is passed on as null, so the display still receives errorModel. A non-null
        // list is sorted by dateFrom in descending order: entries whose dateFrom values compare as
        // A < B < C reach the display as C, B, A.
        if(list != null) {
            val filteredList = list.orDefault().sortedByDescending { it.dateFrom }
            // Copying into a new ArrayList gives the display its own mutable list, separate from
            // the caller's.
            val result = ArrayList<TimeOffListItem>(filteredList)
            fragment.updateTimeOffList(result.orDefault(), errorModel,isRefreshing)
        }else{
            fragment.updateTimeOffList(null, errorModel,isRefreshing)
        }
    }

    override fun updatePendingRequest(list: List<PendingRequest>?,
                                      errorModel: ErrorModel?, isRefreshing: Boolean) {
        fragment.updateRequestLogic(list, errorModel,isRefreshing)
    }


    override fun getAbsencesDataFromDB(list: List<AbsenteeStatusModel>?, errorModel: ErrorModel?) {
    }

    override fun updateAbsencesData(list: ArrayList<AbsenteeStatusModel>?, errorModel: ErrorModel?, isRefreshing: Boolean) {
        fragment.updateAbsencesData(list, errorModel,isRefreshing)
    }

    override fun getSpecialDayFromDB(list: List<SpecialDayModel>?, errorModel: ErrorModel?) {
    }

    override fun updateSpecialDaysData(list: ArrayList<SpecialDayModel>?, errorModel: ErrorModel?, isRefreshing: Boolean) {
        fragment.updateSpecialDaysData(list,errorModel,isRefreshing)
    }

}
