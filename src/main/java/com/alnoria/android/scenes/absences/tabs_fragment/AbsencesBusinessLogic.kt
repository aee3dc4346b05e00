/*
 * Lets callers load absences and special days from the API or the database.
 */
package com.alnoria.android.scenes.absences.tabs_fragment

interface AbsencesBusinessLogic {
    fun getAbsencesFromApi(isRefreshing: Boolean)
    fun getAbsencesFromDB()
    fun getSpecialDaysFromApi(isRefreshing: Boolean)
    fun getSpecialDayFromDB()
}
