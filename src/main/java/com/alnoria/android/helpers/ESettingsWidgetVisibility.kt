/*
 * Each dashboard widget names its string key in ref.
 */
package com.alnoria.android.helpers

enum class ESettingsWidgetVisibility(val ref: String){

    /**
     * The ref strings follow no single naming pattern: some end in "Key" and some in "Visible". A
     * key therefore cannot be built from the constant name and has to be read from ref.
     */
    DASHBOARD_Settings_WIDGET_VISBLE("dashboardWidgetVisibleKey"),
    TIME_TRACKING("timeTrackingWidgetVisible"),
    TIME_TRACKING_TODAY("dashboardTodayVisibleKey"),
    TIME_TRACKING_WEEK("dashboardWeekVisibleKey"),
    TIME_TRACKING_MONTH("dashboardMonthVisibleKey"),
    TIME_TRACKING_LEVEL("dashboardTTStatVisibleKey"),
    EVALUATIONS( "evaluationsWidgetVisible"),
    BANK_ACCOUNT("bankaccountsWidgetVisible"),
    BANK_ACCOUNT_SETTINGS("dashboardBankAccountTotalVisible"),
    POLLS("pollsWidgetVisible"),
    ABSENCES("absencesWidgetVisible"),
    DECISION_CENTER("decisionCenterWidgetVisible")
}
