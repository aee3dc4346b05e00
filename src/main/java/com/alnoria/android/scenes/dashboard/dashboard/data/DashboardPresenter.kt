/*
 * Passes each dashboard result and its error straight to the display fragment, one method per
 * widget. Only two paths change the data on the way: special days go through orDefault() and bank
 * accounts are sorted by name.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.ui.DashboardDisplayLogic
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats

class DashboardPresenter: DashboardPresentationLogic {
    /**
     * Must be assigned before any callback runs; reading a lateinit property unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: DashboardDisplayLogic
    override fun presentTimeTrackingData(model: TimeTrackingEmployeeStatsModel?, error: ErrorModel?) {
        fragment.displayTimeTrackingData(model, error)
    }

    override fun presentAbsencesData(absentees: List<AbsenteeStatusModel>?, error: ErrorModel?) {
        fragment.displayAbsencesData(absentees, error)
    }

    override fun fetchingSpecialDay(days: List<SpecialDayModel>?, errorModel: ErrorModel?) {
        // This is the only path where the nullable input goes through orDefault() before reaching
        // the fragment; the error is forwarded unchanged.
        fragment.displaySpecialDaysData(days.orDefault(), errorModel)
    }

    override fun fetchDecisionCenterData(
        items: List<DecisionCenterStatsItem>?,
        errorModel: ErrorModel?
    ) {
        fragment.displayDecisionCenterData(items, errorModel)
    }

    override fun fetchEvaluationStats(stats: List<EvaluationStats>?, errorModel: ErrorModel?) {
        fragment.displayEvaluationStatsData(stats, errorModel)
    }
    override fun fetchCompanyBankData(
        accounts: List<CompanyBankAccountItem>?,
        errorModel: ErrorModel?
    ) {
        // sortedBy returns a new list in ascending name order, so names C, A, B arrive as A, B, C;
        // a null list stays null through ?. and is not sorted.
        fragment.displayCompanyBankData(accounts?.sortedBy { it.name }, errorModel)
    }

    override fun fetchPollData(items: List<PollWidgetItem>?, errorModel: ErrorModel?) {
        fragment.displayPollData(items, errorModel)
    }

    override fun responsePollPostData(response: PollResponseItem?, errorModel: ErrorModel?) {
        fragment.displayPollPostMsg(response, errorModel)
    }
}
