package com.alnoria.android.scenes.time_off.time_off_tabs

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.time_off.time_off_tabs.data.TimeOffTabPresenter
import com.alnoria.android.scenes.time_off.time_off_tabs.data.TimeoffTabWorker

/**
 * Must have presenter assigned before any call. Otherwise the first callback throws on the
 * uninitialized lateinit property.
 */
class TimeOffTabInteractor : TimeOffTabBusinessLogic {
    lateinit var presenter: TimeOffTabPresenter
    var worker = TimeoffTabWorker()
        private set

    override fun fetchTimeOffHeaderYears(dateHiredYear: String?, dateTerminatedYear: String?) {
        worker.getTimeOffYears(dateHiredYear, dateTerminatedYear) {
            presenter.presentTimeOffYears(years = it)
        }
    }

    override fun getTimeOffListFromApi(
        year: String,
        companyId: String,
        isRefreshing: Boolean,
        isCalledFromPushNotification: Boolean
    ) {
        // On each outcome the presenter gets exactly one of data or error as non-null, plus the
        // caller's isRefreshing flag.
        worker.fetchTimeOffList(year, companyId, success = {
            presenter.updateTimeOffList(
                timeOffData = it,
                errorModel = null,
                isRefreshing
            )
        }, failure = {
            presenter.updateTimeOffList(
                timeOffData = null,
                errorModel = it,
                isRefreshing
            )
        })
    }

    override fun getPendingRequestDataFromApi(
        isRefreshing: Boolean,
        isCalledFromPushNotification: Boolean
    ) {
        worker.fetchPendingRequests(success = {
            presenter.updatePendingRequest(pendingRequests = it, null, isRefreshing)
        }, failure = {
            presenter.updatePendingRequest(pendingRequests = null, it, isRefreshing)
        })
    }

    override fun getAbsencesFromApi(isRefreshing: Boolean) {
        // On success the data goes through orDefault() before reaching the presenter. Time-off
        // list and pending requests pass theirs as received.
        worker.fetchAbsences(success = {
            val absences = it.orDefault()
            presenter.updateAbsencesData(absentee = absences, errorModel = null, isRefreshing)
        }, failure = {
            presenter.updateAbsencesData(absentee = null, errorModel = it, isRefreshing)
        })
    }

    override fun getSpecialDaysFromApi(isRefreshing: Boolean) {
        worker.fetchSpecialDays(success = {
            val specialDays = it.orDefault()
            presenter.updateSpecialDaysData(
                specialDays = specialDays,
                errorModel = null,
                isRefreshing
            )
        }, failure = {
            presenter.updateSpecialDaysData(specialDays = null, errorModel = it, isRefreshing)
        })
    }
}
