/*
 * Opens dashboard detail screens in two ways. Bank account screens are added as fragments into
 * R.id.container through FragmentHelper on the injected FragmentManager. Time-off and evaluation
 * screens are opened by building a SideMenuItem and passing it to the side menu of the current
 * MainActivity, so the side menu handles that navigation. The side-menu path finds the matching
 * menu entry by title to read its priorityId, and reuses the EAppMenuItem icon and title. Both
 * side-menu routes need VaultApplication.activity to be a MainActivity at call time.
 */
package com.alnoria.android.scenes.dashboard.dashboard

import androidx.fragment.app.FragmentManager
import com.alnoria.android.R
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.absences.OnAbsencesClickListener
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.dashboard.dashboard.bank_account_details.ui.BankAccountDetailsFragment
import com.alnoria.android.scenes.dashboard.dashboard.bank_account_list.ui.BankAccountListFragment
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats
import com.alnoria.android.scenes.evaluations.evaluations_month.view.EvaluationMonthListFragment
import com.alnoria.android.scenes.side_menu.models.SideMenuItem
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.OnBackPressInterface
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.TimeOffTabFragment

/**
 * Holds only the FragmentManager, and a new FragmentHelper is created for every bank account
 * route, so no state is kept between calls.
 */
class DashboardRouter(private val fm: FragmentManager) : DashboardRouterLogic {

    /**
     * Passes the selected account and the back-press callback straight into the fragment
     * constructor, then adds the fragment to R.id.container.
     */
    override fun routeToBankAccountModule(
        model: CompanyBankAccountItem,
        backPress: OnBackPressInterface
    ) {
        val bankAccount = BankAccountDetailsFragment(model, backPress)
        FragmentHelper(fm).addFragment(R.id.container, bankAccount)
    }

    /**
     * A null list is passed on unchanged, so the list fragment receives the null as is.
     */
    override fun routeToBankAccountListModule(
        model: List<CompanyBankAccountItem>?,
        backPress: OnBackPressInterface
    ) {
        val bankAccount = BankAccountListFragment(model, backPress)
        FragmentHelper(fm).addFragment(R.id.container, bankAccount)
    }

    /**
     * Switches to the time-off section through the side menu rather than the container. It builds
     * a TimeOffTabFragment that receives the absences and special days already loaded, with its
     * first two arguments null and its last true.
     */
    override fun routeToAbsenceListModule(
        absences: ArrayList<AbsenteeStatusModel>,
        specialDayList: ArrayList<SpecialDayModel>,
        listener: OnAbsencesClickListener
    ) {
        // Looks up the live menu entry by the TIME_OFF title only to copy its priorityId. If no
        // title matches, item is null and orDefault() supplies the fallback. The cast fails if the
        // current activity is not a MainActivity.
        val item = (VaultApplication.activity as MainActivity).menuItems.firstOrNull {
            it.title == EAppMenuItem.TIME_OFF.title
        }
        (VaultApplication.activity as MainActivity).sideMenuFragment.onSideMenuItemSelected(
            item = SideMenuItem(
                isChecked = true,
                icon = EAppMenuItem.TIME_OFF.icon,
                title = EAppMenuItem.TIME_OFF.title,
                0,
                isBottomTab = false,
                fragment = TimeOffTabFragment(
                    null,
                    null,
                    absences,
                    specialDayList,
                    true
                ),
                priorityId = item?.priorityId.orDefault()
            )
        )
    }

    /**
     * Uses the same side-menu route as the absence list, here opening EvaluationMonthListFragment
     * with the dashboard flag and the optional month passed through.
     */
    override fun routeToEvaluationsListModule(isItFromDashboard: Boolean, month: EvaluationStats?) {
        val item = (VaultApplication.activity as MainActivity).menuItems.firstOrNull {
            it.title == EAppMenuItem.EVALUATIONS.title
        }
        // This is null when no menu entry has the EVALUATIONS title, and orDefault() below
        // resolves it.
        val priorityId = item?.priorityId
        (VaultApplication.activity as MainActivity).sideMenuFragment.onSideMenuItemSelected(
            item = SideMenuItem(
                isChecked = true,
                icon = EAppMenuItem.EVALUATIONS.icon,
                title = EAppMenuItem.EVALUATIONS.title,
                0,
                isBottomTab = false,
                fragment = EvaluationMonthListFragment(isItFromDashboard, month),
                priorityId = priorityId.orDefault()
            )
        )
    }
}
