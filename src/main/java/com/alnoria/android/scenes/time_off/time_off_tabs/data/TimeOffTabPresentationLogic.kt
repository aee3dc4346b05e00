/*
 * Defines the calls that hand time-off years, time-off entries, pending requests, absentee
 * statuses and special days to a presenter. Each data call takes a nullable list and an optional
 * ErrorModel that defaults to null, so a successful call can pass just the list.
 */
package com.alnoria.android.scenes.time_off.time_off_tabs.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

interface TimeOffTabPresentationLogic {
    fun presentTimeOffYears(list: List<String>?)
    fun presentTimeOffList(list: List<TimeOffListItem>?,error:ErrorModel? = null)
    fun presentPendingRequest(list: List<PendingRequest>?,error:ErrorModel? = null)
    /**
     * The update variants add an isRefreshing flag with no default, so every caller must supply
     * it.
     */
    fun updateTimeOffList(list: List<TimeOffListItem>?, errorModel:ErrorModel? = null, isRefreshing : Boolean)
    fun updatePendingRequest(list: List<PendingRequest>?,errorModel:ErrorModel? = null , isRefreshing : Boolean)

    fun getAbsencesDataFromDB(list: List<AbsenteeStatusModel>?,errorModel:ErrorModel? = null)
    fun updateAbsencesData(list: ArrayList<AbsenteeStatusModel>?, errorModel:ErrorModel? = null, isRefreshing : Boolean)

    fun getSpecialDayFromDB(list: List<SpecialDayModel>?,errorModel:ErrorModel? = null)
    fun updateSpecialDaysData(list: ArrayList<SpecialDayModel>?, errorModel:ErrorModel? = null, isRefreshing : Boolean)
}
