package com.alnoria.android.helpers

import com.alnoria.android.R
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.employee_profile.ui.EmployeeProfileTabFragment
import com.alnoria.android.scenes.settings_module.ui.SettingsFragment

// An entry whose screen is not yet in the build (see not-built.txt) opens nothing until that part comes in.
enum class EAppMenuItem(val title: String, val icon: Int, private val createFragment: () -> BaseFragment?) {
    DASHBOARD("Dashboard", R.drawable.ic_icon_dashboard_settings, { null }),
    TIME_TRACKING("Time tracking", R.drawable.ic_baseline_date_range_24, { null }),
    TIME_OFF("Time off", R.drawable.ic_bottomnav_calendar, { null }),
    DECISION_CENTER("Decision Center", R.drawable.ic_checkmark, { null }),
    BUSINESS_TRIP("Business trips", R.drawable.ic_share_black_24dp, { null }),
    EVALUATIONS("Evaluations", R.drawable.ic_looks_one_black_24dp, { null }),
    ASSETS("Assets", R.drawable.ic_zoom_out_map_black_24dp, { null }),
    TASK_BOARD("Task boards", R.drawable.ic_icon_calendar_check_regular, { null }),
    PROFILE("My profile", R.drawable.ic_bottomnav_user, { EmployeeProfileTabFragment() }),
    FILE_SCANNER("File scanner", R.drawable.ic_baseline_remove_red_eye_24, { null }),
    SCANNER("Scanner", R.drawable.ic_baseline_remove_red_eye_24, { null }),
    SETTINGS("Settings", R.drawable.ic_bottomnav_menu, { SettingsFragment() });

    val fragment: BaseFragment? get() = createFragment()
}
