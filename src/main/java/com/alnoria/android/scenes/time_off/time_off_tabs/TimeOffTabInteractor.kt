/*
 * Turns time-off tab requests into worker calls and hands each result to the presenter. Every load
 * method gives the worker a success callback and an error callback: success reaches the presenter
 * with a null error model, and failure reaches it with a null list. The isRefreshing flag is
 * passed unchanged into each presenter call. The presenter must be assigned before any method
 * runs, since it is lateinit and read inside the callbacks.
 */
package com.alnoria.android.scenes.time_off.time_off_tabs

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.time_off.time_off_tabs.data.TimeOffTabPresenter
import com.alnoria.android.scenes.time_off.time_off_tabs.data.TimeoffTabWorker

class TimeOffTabInteractor : TimeOffTabBusinessLogic {
    /**
     * Set from outside this class; reading it before assignment throws
     * UninitializedPropertyAccessException, and that would happen inside a worker callback.
     */
    lateinit var presenter: TimeOffTabPresenter
    /**
     * Created along with the interactor; the private setter means only this class can replace it.
     */
    var worker = TimeoffTabWorker()
        private set

    override fun fetchTimeOffHeaderYears(dateHiredYear: String?, dateTerminatedYear: String?) {
        // The year list from the worker goes straight to the presenter, with no error callback,
        // unlike the load methods below.
        worker.getTimeOffYears(dateHiredYear, dateTerminatedYear) {
            presenter.presentTimeOffYears(list = it)
        }
    }

    override fun getTimeOffListFromApi(
        year: String,
        companyId: String,
        isRefreshing: Boolean,
        isCalledFromPushNotification: Boolean
    ) {
        worker.fetchTimeOffList(year, companyId, callback = {
            presenter.updateTimeOffList(
                list = it,
                errorModel = null,
                isRefreshing
            )
        }, errorResponse = {
            presenter.updateTimeOffList(
                list = null,
                errorModel = it,
                isRefreshing
            )
        })
    }

    override fun getPendingRequestDataFromApi(
        isRefreshing: Boolean,
        isCalledFromPushNotification: Boolean
    ) {
        worker.fetchPendingRequests(callback = {
            presenter.updatePendingRequest(list = it, null, isRefreshing)
        }, errorResponse = {
            presenter.updatePendingRequest(list = null, it, isRefreshing)
        })
    }

    override fun getAbsencesFromApi(isRefreshing: Boolean) {
        // Unlike the time-off list and pending request paths, absences and special days pass the
        // worker's result through orDefault before presenting it.
        worker.fetchAbsences(callback = {
            val absences = it.orDefault()
            presenter.updateAbsencesData(list = absences, errorModel = null, isRefreshing)
        }, errorResponse = {
            presenter.updateAbsencesData(list = null, errorModel = it, isRefreshing)
        })
    }

    override fun getSpecialDaysFromApi(isRefreshing: Boolean) {
        worker.fetchSpecialDays(callback = {
            val specialDays = it.orDefault()
            presenter.updateSpecialDaysData(
                list = specialDays,
                errorModel = null,
                isRefreshing
            )
        }, errorResponse = {
            presenter.updateSpecialDaysData(list = null, errorModel = it, isRefreshing)
        })
    }
}
