/*
 * Declares one fetch call per source: time tracking by month id, absences, bank accounts by
 * company id, evaluations and polls.
 */
package com.alnoria.android.scenes.dashboard.dashboard

interface FromApi {
    fun fetchTimeTrackingFromApi(monthId:String)
    fun fetchAbsencesAndHolidayFromApi()
    fun fetchBankAccountFromApi(companyId: String)
    fun fetchEvaluationStatsFromApi()
    fun fetchPollDataFromApi()
}
