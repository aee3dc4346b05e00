/*
 * Fetches the data for the time-off tabs through TimeOffServices and works out which years can be
 * picked. Each fetch method passes three things to the inherited callApi: a request lambda, a
 * success callback and an error callback. The lambda is not run here, so callApi decides when the
 * service is called and which callback fires. getTimeOffYears makes no service call and calls its
 * callback before it returns.
 */
package com.alnoria.android.scenes.time_off.time_off_tabs.data

import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes._base.BaseWorker
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest
import com.alnoria.android.services.TimeOffServices
import java.util.Calendar

class TimeoffTabWorker : BaseWorker<TimeOffServices>(TimeOffServices::class.java) {
    // Offers the previous, current and next year that lie within the employment period
    fun getTimeOffYears(dateHiredYear: String?, dateTerminatedYear: String?, callback: (List<String>?) -> Unit) {
        val arr = ArrayList<String>()
        val dateHiredAtYear = DateHelper().getYear(dateHiredYear, VaultApplication.timeZoneId)
                .orDefault()
        // A missing termination year becomes Int.MAX_VALUE, so only the hire year limits the
        // range.
        val dateTerminatedAtYear = DateHelper().getYear(dateTerminatedYear, VaultApplication.timeZoneId)
                ?: Int.MAX_VALUE
        // A candidate year is kept only when it lies between the hire year and the termination
        // year, both inclusive. For current year Y, a hire in Y and a termination in Y+5, the
        // callback gets Y and Y+1 but not Y-1.
        val preYear = -1 + DateHelper().fetchCurrentCalendar()[Calendar.YEAR]
        val CurYear = DateHelper().fetchCurrentCalendar()[Calendar.YEAR]
        val nextYear = 1 + DateHelper().fetchCurrentCalendar()[Calendar.YEAR]
        arr.clear()
        if (dateHiredAtYear <= preYear && dateTerminatedAtYear >= preYear)
            arr.add("" + preYear)

        if (dateHiredAtYear <= CurYear && dateTerminatedAtYear >= CurYear)
            arr.add("" + CurYear)

        if (dateHiredAtYear <= nextYear && dateTerminatedAtYear >= nextYear)
            arr.add("" + nextYear)
        // The list is never null here but can be empty, for example when the hire year is Y+2 or
        // later.
        callback(arr)
    }

    fun fetchTimeOffList(year: String, companyId: String,
                         callback: (list: List<TimeOffListItem>?) -> Unit,
                         errorResponse: (error: ErrorModel) -> Unit) {
        // The token from fetchToken is passed first, followed by year and then companyId.
        callApi({ service.getEmployeeTimeOffAsync(fetchToken(),year,companyId)},{list->callback(list) },
                {errorModel->errorResponse(errorModel)})

    }
    fun fetchPendingRequests(callback: (list: List<PendingRequest>?) -> Unit,
                         errorResponse: (error: ErrorModel) -> Unit) {
        callApi({ service.getTimeOffPendingRequestsAsync(fetchToken())}
                ,{list->callback(list) },
                {errorModel->errorResponse(errorModel)})

    }
    fun fetchAbsences(callback: (list: List<AbsenteeStatusModel>?) -> Unit,
                      errorResponse: (error: ErrorModel) -> Unit){
        callApi({ service.getAbsentesStatusAsync(fetchToken())},{list->callback(list) },
                {errorModel->errorResponse(errorModel)})
    }
    fun fetchSpecialDays(callback: (list: List<SpecialDayModel>?) -> Unit,
                      errorResponse: (error: ErrorModel) -> Unit){
        callApi({ service.getSpecialDayAsync(fetchToken())},{list->callback(list) },
                {errorModel->errorResponse(errorModel)})
    }
}
