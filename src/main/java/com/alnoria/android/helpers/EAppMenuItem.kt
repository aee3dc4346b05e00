package com.alnoria.android.helpers

import com.alnoria.android.R
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.business_trip.business_trip_list.ui.BusinessTripParentTabFragment
import com.alnoria.android.scenes.dashboard.dashboard.ui.DashboardWidgetFragment
import com.alnoria.android.scenes.decision_center.decision_center_tabs.ui.DecisionCenterTabFragment
import com.alnoria.android.scenes.assets.ui.BarcodeScannerFragment
import com.alnoria.android.scenes.employee_profile.ui.EmployeeProfileTabFragment
import com.alnoria.android.scenes.evaluations.evaluations_month.view.EvaluationMonthListFragment
import com.alnoria.android.scenes.scanner.ui.ScannerParentFragment
import com.alnoria.android.scenes.settings_module.ui.SettingsFragment
import com.alnoria.android.scenes.task_board.task_board_list.ui.TaskBoardListFragment
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.TimeOffTabFragment
import com.alnoria.android.scenes.time_tracking.time_tracking_list.ui.TimeTrackingFragment

// An entry whose screen is not yet in the build (see not-built.txt) opens nothing until that part comes in.
enum class EAppMenuItem(val title: String, val icon: Int, private val createFragment: () -> BaseFragment?) {
    DASHBOARD("Dashboard", R.drawable.ic_icon_dashboard_settings, { DashboardWidgetFragment() }),
    TIME_TRACKING("Time tracking", R.drawable.ic_baseline_date_range_24, { TimeTrackingFragment() }),
    TIME_OFF("Time off", R.drawable.ic_bottomnav_calendar, { TimeOffTabFragment(null, null, arrayListOf(), arrayListOf()) }),
    DECISION_CENTER("Decision Center", R.drawable.ic_checkmark, { DecisionCenterTabFragment() }),
    BUSINESS_TRIP("Business trips", R.drawable.ic_share_black_24dp, { BusinessTripParentTabFragment() }),
    EVALUATIONS("Evaluations", R.drawable.ic_looks_one_black_24dp, { EvaluationMonthListFragment() }),
    ASSETS("Assets", R.drawable.ic_zoom_out_map_black_24dp, { BarcodeScannerFragment() }),
    TASK_BOARD("Task boards", R.drawable.ic_icon_calendar_check_regular, { TaskBoardListFragment() }),
    PROFILE("My profile", R.drawable.ic_bottomnav_user, { EmployeeProfileTabFragment() }),
    FILE_SCANNER("File scanner", R.drawable.ic_baseline_remove_red_eye_24, { null }),
    SCANNER("Scanner", R.drawable.ic_baseline_remove_red_eye_24, { ScannerParentFragment() }),
    SETTINGS("Settings", R.drawable.ic_bottomnav_menu, { SettingsFragment() });

    val fragment: BaseFragment? get() = createFragment()
}
