/*
 * Callbacks that push fetched lists into the time-off tabs. Each one takes nullable data, an
 * ErrorModel and an isRefreshing flag, so a failed fetch can arrive as null data plus an error.
 */
package com.alnoria.android.scenes.time_off.time_off_tabs.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

import java.util.ArrayList

interface TimeOffTabUpdateApis {
    //update list of absentees
    fun updateAbsencesData(
        data: ArrayList<AbsenteeStatusModel>?,
        error: ErrorModel?=null,
        isRefreshing: Boolean)

    //update list of special days
    fun updateSpecialDaysData(
        data: ArrayList<SpecialDayModel>?,
        error: ErrorModel?=null,
        isRefreshing: Boolean)

    /**
     * Unlike the two callbacks above, error has no default here, so every caller must pass it,
     * even when it is null.
     */
    fun updateTimeOffList(
        data: ArrayList<TimeOffListItem>?,
        error: ErrorModel?,
        isRefreshing: Boolean)

    //update pending request
    fun updateRequestLogic(
        data: List<PendingRequest>?,
        error: ErrorModel?,
        isRefreshing: Boolean)
}
