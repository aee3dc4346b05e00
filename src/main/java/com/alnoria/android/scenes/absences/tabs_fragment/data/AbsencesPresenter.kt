/*
 * Relays absences and special-day data, whether loaded from the local database or refreshed, to
 * the display held in fragment. Database results become the non-null ArrayList the display
 * expects, while updates pass the list, error and refresh flag through unchanged.
 */
package com.alnoria.android.scenes.absences.tabs_fragment.data

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel

class AbsencesPresenter : AbsencesPresentationLogic {
    /**
     * Must be assigned before any method runs, because reading an unset lateinit property throws.
     */
    lateinit var fragment: AbsencesDisplayLogic

    override fun getAbsencesDataFromDB(list: List<AbsenteeStatusModel>?, errorModel: ErrorModel?) {
        val absenceViewModels: ArrayList<AbsenteeStatusModel> = arrayListOf()
        // A null list leaves the copy empty, so the display still gets a list along with the
        // error.
        list?.let { absenceViewModels.addAll(it) }
        fragment.displayAbsencesData(absenceViewModels, errorModel)
    }

    override fun getSpecialDayFromDB(list: List<SpecialDayModel>?, errorModel: ErrorModel?) {
        fragment.displaySpecialDaysData(list.orDefault(), errorModel)
    }

    override fun updateAbsencesData(
        list: ArrayList<AbsenteeStatusModel>?,
        errorModel: ErrorModel?,
        isRefreshing: Boolean
    ) {
        fragment.updateAbsencesData(list, errorModel, isRefreshing)
    }

    override fun updateSpecialDaysData(
        list: ArrayList<SpecialDayModel>?,
        errorModel: ErrorModel?,
        isRefreshing: Boolean
    ) {
        fragment.updateSpecialDaysData(list, errorModel, isRefreshing)
    }
}
