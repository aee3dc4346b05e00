/*
 * Passes each load request to AbsencesWorker with a pair of closures that send the result back to
 * the presenter. On success and on error, each closure calls the same presenter method and passes
 * null in place of whichever of data or error is missing. The API variants capture isRefreshing
 * and return it unchanged with the result.
 */
package com.alnoria.android.scenes.absences.tabs_fragment

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.absences.tabs_fragment.data.AbsencesPresentationLogic
import com.alnoria.android.scenes.absences.tabs_fragment.data.AbsencesWorker
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel

class AbsencesInteractor: AbsencesBusinessLogic {
    /**
     * This must be assigned before any load method runs, or the callbacks throw on access.
     */
    lateinit var presenter: AbsencesPresentationLogic
    val worker = AbsencesWorker()

    override fun getAbsencesFromDB() {
        val onSuccess: (data: List<AbsenteeStatusModel>) -> Unit = { model ->
            presenter.getAbsencesDataFromDB(model, null)
        }
        val onError: (error: ErrorModel?)-> Unit = { error ->
            presenter.getAbsencesDataFromDB(null, error)
        }
        worker.getAbsencesFromDB(onSuccess, onError)

    }

    override fun getAbsencesFromApi(isRefreshing: Boolean) {
        // API data may be null, so it goes through orDefault first; the DB callbacks receive a
        // non-null list and pass it straight through.
        val onSuccess: (data: List<AbsenteeStatusModel>?) -> Unit = { model ->
            presenter.updateAbsencesData(model.orDefault(), null, isRefreshing)
        }
        val onError: (error: ErrorModel?)-> Unit = { error ->
            presenter.updateAbsencesData(null, error, isRefreshing)
        }
        worker.getAbsencesDataFromApi(onSuccess, onError)
    }

    override fun getSpecialDayFromDB() {
        val onSuccess: (data: List<SpecialDayModel>) -> Unit = { model ->
            presenter.getSpecialDayFromDB(model, null)
        }
        val onError: (error: ErrorModel?)-> Unit = { error ->
            presenter.getSpecialDayFromDB(null, error)
        }
        worker.getSpecialDayFromDB(onSuccess, onError)
    }

    /**
     * This follows the same pattern as getAbsencesFromApi, but routes the result to
     * updateSpecialDaysData.
     */
    override fun getSpecialDaysFromApi(isRefreshing: Boolean) {
        val onSuccess: (data: List<SpecialDayModel>?) -> Unit = { model ->
            presenter.updateSpecialDaysData(model.orDefault(), null, isRefreshing)
        }
        val onError: (error: ErrorModel?)-> Unit = { error ->
            presenter.updateSpecialDaysData(null, error, isRefreshing)
        }
        worker.getSpecialDaysFromApi(onSuccess, onError)
    }

}
