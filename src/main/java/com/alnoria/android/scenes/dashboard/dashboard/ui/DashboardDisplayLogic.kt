/*
 * Declares how dashboard widget results reach the view, with one method per widget. Each method
 * pairs a nullable payload with an optional ErrorModel that defaults to null, so a caller
 * reporting success can leave the error out. Nothing here fixes the order of calls; each widget
 * reports on its own.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.dashboard.dashboard.data.DecisionCenterStatsItem
import com.alnoria.android.scenes.dashboard.dashboard.data.PollResponseItem
import com.alnoria.android.scenes.dashboard.dashboard.data.PollWidgetItem
import com.alnoria.android.scenes.dashboard.dashboard.data.TimeTrackingEmployeeStatsModel
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats

interface DashboardDisplayLogic {
    /**
     * Time tracking and the poll post reply each take a single model, while every other method
     * takes a list.
     */
    fun displayTimeTrackingData(data: TimeTrackingEmployeeStatsModel?, errorModel: ErrorModel? = null)
    fun displaySpecialDaysData(list: List<SpecialDayModel>?, errorModel: ErrorModel? = null)
    fun displayAbsencesData(absences: List<AbsenteeStatusModel>?, errorModel: ErrorModel? = null)
    fun displayEvaluationStatsData(list: List<EvaluationStats>?, errorModel: ErrorModel? = null)
    fun displayPollData(list: List<PollWidgetItem>?, errorModel: ErrorModel? = null)
    fun displayPollPostMsg(response: PollResponseItem?, errorModel: ErrorModel? = null)
    fun displayDecisionCenterData(list: List<DecisionCenterStatsItem>?, errorModel: ErrorModel? = null)
    fun displayCompanyBankData(list: List<CompanyBankAccountItem>?, errorModel: ErrorModel? = null)
}
