/*
 * Declares the four navigation targets a dashboard can open: one bank account, a bank account
 * list, the absence list and the evaluations list. Callers can then depend on this contract rather
 * than on DashboardRouter.
 */
package com.alnoria.android.scenes.dashboard.dashboard

import com.alnoria.android.scenes.absences.OnAbsencesClickListener
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface

interface DashboardRouterLogic {
    fun routeToBankAccountModule(model: CompanyBankAccountItem, backPress: OnBackPressInterface)
    /**
     * The list is nullable, so callers may route without having an empty list ready.
     */
    fun routeToBankAccountListModule(
        model: List<CompanyBankAccountItem>?,
        backPress: OnBackPressInterface
    )

    fun routeToAbsenceListModule(
        absences: ArrayList<AbsenteeStatusModel>,
        specialDayList: ArrayList<SpecialDayModel>,
        listener: OnAbsencesClickListener
    )

    /**
     * month defaults to null, so callers can open the evaluations list without choosing a month.
     */
    fun routeToEvaluationsListModule(isItFromDashboard: Boolean, month: EvaluationStats? = null)
}
