/*
 * Declares the callbacks that hand dashboard results on for display: time tracking stats,
 * absentees, special days, decision center items, evaluation stats, bank accounts, polls and a
 * poll post response. Every callback takes a nullable result plus an optional error that defaults
 * to null, so callers may omit it on success.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats

interface DashboardPresentationLogic {
    fun presentTimeTrackingData(model: TimeTrackingEmployeeStatsModel?, error: ErrorModel? = null)
    fun presentAbsencesData(absentees: List<AbsenteeStatusModel>?, error: ErrorModel? = null)
    fun fetchingSpecialDay(days: List<SpecialDayModel>?, errorModel: ErrorModel? = null)
    fun fetchDecisionCenterData(items: List<DecisionCenterStatsItem>?, errorModel: ErrorModel? = null)
    fun fetchEvaluationStats(stats: List<EvaluationStats>?, errorModel: ErrorModel? = null)
    fun fetchCompanyBankData(accounts: List<CompanyBankAccountItem>?, errorModel: ErrorModel? = null)
    fun fetchPollData(items: List<PollWidgetItem>?, errorModel: ErrorModel? = null)
    fun responsePollPostData(response: PollResponseItem?, errorModel: ErrorModel? = null)
}
