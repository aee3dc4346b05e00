package com.alnoria.android.scenes.absences.tabs_fragment.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel

/**
 * The DB getters accept a read-only List, while the update methods take the ArrayList type the
 * display side expects. As with the display side, isRefreshing has no default and follows the
 * defaulted errorModel, so pass it by name.
 */
interface AbsencesPresentationLogic {
    /**
     * Used for presenting absences data from the local db
     * @param list : List of absences data
     * @param errorModel : Error, if any
     */
    fun getAbsencesDataFromDB(list: List<AbsenteeStatusModel>?, errorModel: ErrorModel? = null)

    /**
     * Used for presenting special days data from the local db
     * @param list : List of special days data
     * @param errorModel : Error, if any
     */
    fun getSpecialDayFromDB(list: List<SpecialDayModel>?, errorModel: ErrorModel? = null)

    /**
     * Used for presenting updated absences data
     * @param list : List of absences data
     * @param errorModel : Error, if any
     */
    fun updateAbsencesData(
        list: ArrayList<AbsenteeStatusModel>?,
        errorModel: ErrorModel? = null,
        isRefreshing: Boolean
    )

    /**
     * Used for presenting updated special days data
     * @param list : List of special days data
     * @param errorModel : Error, if any
     */
    fun updateSpecialDaysData(
        list: ArrayList<SpecialDayModel>?,
        errorModel: ErrorModel? = null,
        isRefreshing: Boolean
    )
}
