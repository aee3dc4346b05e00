package com.alnoria.android.scenes.absences.tabs_fragment.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel

/**
 * Implemented by the view and driven by the presenter. In the update methods errorModel has a
 * default but isRefreshing does not, so callers must pass isRefreshing by name or also supply
 * errorModel.
 */
interface AbsencesDisplayLogic {
    /**
     * Displays absences data
     * @param list : List of absences data
     * @param errorModel : Error, if any
     */
    fun displayAbsencesData(list: ArrayList<AbsenteeStatusModel>, errorModel: ErrorModel? = null)

    /**
     * Displays special days data
     * @param list : List of special days data
     * @param errorModel : Error, if any
     */
    fun displaySpecialDaysData(
        list: ArrayList<SpecialDayModel>, errorModel: ErrorModel? = null
    )

    /**
     * Updates absences data
     * @param list : List of absences data
     * @param errorModel : Error, if any
     */
    fun updateAbsencesData(
        list: ArrayList<AbsenteeStatusModel>?,
        errorModel: ErrorModel? = null,
        isRefreshing: Boolean
    )

    /**
     * Updates special days data
     * @param list : List of special days data
     * @param errorModel : Error, if any
     */
    fun updateSpecialDaysData(
        list: ArrayList<SpecialDayModel>?,
        errorModel: ErrorModel? = null,
        isRefreshing: Boolean
    )
}
