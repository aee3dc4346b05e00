/*
 * Collects the app's string constants: database file names, store and preference keys, navigation
 * and fragment tags, dashboard widget keys, notification payload keys and base URLs. Every member
 * except fileDownloadPath is a const val and is inlined into callers at compile time, so changing
 * a value means rebuilding its callers. fileDownloadPath is instead computed once, when the
 * companion object is first initialized.
 */
package com.alnoria.android.constants

import android.os.Environment

class KString {

    companion object {
        /**
         * Can't be const because it calls Environment at runtime; it appends "/Download" to the
         * external storage root path, and the result stays fixed for the life of the process.
         */
        val fileDownloadPath = Environment.getExternalStorageDirectory().path + "/Download"


        const val defaultTime = "00:00"

        /**
         * Each database file name ends in .db and differs from the others, dashboardDB further
         * down included.
         */
        const val timeOffDBName = "time_off_droid.db"
        const val vaultDB = "vault_droid.db"
        const val timeTrackingDB = "timeTracking_droid.db"
        const val businessTripDB = "business_trip_droid.db"
        const val evaluationDB = "evaluation_droid.db"
        /**
         * This module reference and the twelve below are six-digit strings, and all thirteen
         * differ, so no two modules share a value.
         */
        const val decisionCenterRef = "853839"

        const val timeTrackingRef = "211134"
        const val analyticsRef = "706185"
        const val timeoffRef = "749754"
        const val businessTripRef = "574096"
        const val assetsRef = "275698"
        const val bankaccountsRef = "698810"
        const val evaluationsRef = "256643"
        const val pollsRef = "988162"
        const val settingsRef = "671384"
        const val taskBoardsRef = "859524"
        const val projectPermissionRef = "234442"
        const val teamsPermissionRef = "919992"

        /**
         * Bearer and bearer hold the same text, so either name gives the same scheme word.
         */
        const val Bearer = "Bearer"
        const val bearer = "Bearer"
        const val nav_evaluation_employee = "nav_evaluation_employee"
        const val navAssetsAction = "navAssetsAction"
        const val navAssetsLog = "navAssetsLog"

        const val empty = ""
        const val navScannerBarcode = "navScannerBarcode"
        /**
         * Unlike most tags here, navDocumentHandler and side_menu use short values that differ
         * from their constant names.
         */
        const val navDocumentHandler = "doc"
        const val side_menu = "side"
        const val dropDownFrag = "dropDownFrag"

        const val hqDBRef = "HQDBRef"
        const val loginDB = "loginDB"
        const val MainActivityTag = "MainActivityTag"
        const val nav_business_trip_expense_detail = "nav_business_trip_expense_detail"
        const val timeoff_approval_tag = "TimeOffApprovalFragmentTag"
        const val loginErrorFragment = "LoginErrorFragment"
        const val sideMenuTag = "sideMenuTag"
        const val timeTrackingWizardView = "new_time_entry_wizard"
        const val dashboardDB = "dashboard_droid.db"
        const val dashboardTTDB = "dashboardTimeTrackingDB"
        const val timeOffDetailsNav = "timeOffDetailsNav"
        const val dcPendingDetailsNavRef = "dcPendingDetailsNavRef"
        const val dcResolvedDetailsNavRef = "dcResolvedDetailsNavRef"
        const val create_business_tip_expense = "CreateBusinessTripExpense"
        const val createEditTimeOff = "createTimeoff"




        /**
         * Each dashboard widget key uses its own constant name as its value.
         */
        const val dashboardWidgetVisibleKey = "dashboardWidgetVisibleKey"
        const val dashboardDecisionCenterWidgetKey = "dashboardDecisionCenterWidgetKey"
        const val dashboardPollWidgetKey = "dashboardPollWidgetKey"
        const val dashboardEvaluationWidgetKey = "dashboardEvaluationWidgetKey"
        const val dashboardTTDBKey = "dashboardTTDBKey"
        const val dashboardTTStatVisibleKey = "dashboardTTStatVisibleKey"
        const val dashboardMonthVisibleKey = "dashboardMonthVisibleKey"
        const val dashboardWeekVisibleKey = "dashboardWeekVisibleKey"
        const val dashboardAbsencesWidgetKey = "dashboardAbsencesWidgetKey"
        const val dashboardBankWidgetKey = "dashboardBankWidgetKey"
        const val docBackPath = "docBackPath"

        const val bottomTabDB = "bottomTabDBRef"
        const val dashboardTodayVisibleKey = "dashboardTodayVisibleKey"

        /**
         * emptyText and placeholder are both "-"; separator pads the dash with spaces, so joining
         * "A" and "B" with it yields "A - B".
         */
        const val emptyText = "-"
        const val placeholder = "-"  // Placeholder value shown in place of empty text.
        const val separator = " - "
        const val blank = " "
        /**
         * Ends with a slash, so an endpoint path added right after it joins without a doubled or
         * missing separator.
         */
        const val GoogleBaseUrl = "https://www.googleapis.com/oauth2/"
        /**
         * Each widget has a visibility ref and an empty-data ref, paired by widget name.
         */
        const val timeTrackingWidgetVisibleRef = "timeTrackingWidgetVisible"
        const val timeTrackingDashboardEmptyDataRef = "timeTrackingDashboardEmptyDataRef"
        const val absencesWidgetVisibleRef = "absencesWidgetVisible"
        const val absencesDashboardEmptyDataRef = "absencesDashboardEmptyDataRef"
        const val evaluationsWidgetVisibleRef = "evaluationsWidgetVisible"
        const val evaluationDashboardEmptyDataRef = "evaluationDashboardEmptyDataRef"
        const val pollsWidgetVisibleRef = "pollsWidgetVisible"
        const val pollsDashboardEmptyDataRef = "pollsDashboardEmptyDataRef"
        const val decisionCenterWidgetVisibleRef = "decisionCenterWidgetVisible"
        const val decisionCenterDashboardEmptyDataRef = "decisionCenterDashboardEmptyDataRef"
        const val bankaccountsWidgetVisibleRef = "bankaccountsWidgetVisible"
        const val bankAccountDashboardEmptyDataRef = "bankAccountDashboardEmptyDataRef"
        const val bankaccountsWidgetSettingsVisibleRef = "bankaccountsWidgetSettingsVisible"
        const val dashboardBankAccountTotalVisible = "dashboardBankAccountTotalVisible"
        /**
         * Keys for user settings and flags; several values add a Ref suffix that the constant name
         * lacks.
         */
        const val loginProviderTypeRef = "loginProviderTypeRef"
        const val firstDayOfWeekRef = "firstDayOfWeekRef"
        const val dateFormatRef = "dateFormatRef"
        const val timeFormatRef = "timeFormatRef"
        const val fontSizeRef = "fontSizeRef"
        const val taskLocationRequired = "taskLocationRequiredRef"
        const val notifyUsersList = "notifyUsersListRef"
        const val settingsPrefDB = "settingsPrefDBRef"
        const val isOrganizationSystemPermissionSaved = "isOrganizationSystemPermissionSaved"
        const val buildType = "buildTypeRef"


        /**
         * Unlike the OAuth base above, these base URLs have no trailing slash, so a path appended
         * to them needs its own leading slash.
         */
        const val HqDevBaseUrl = "https://hq-api-dev.backend.example"
        const val HqLiveBaseUrl = "https://hq-api.backend.example"
        const val DocumentUploadBaseUrl = "https://document-upload.example"

        /**
         * notification_type holds a space and capitals, so a lookup by this key must match that
         * text exactly.
         */
        const val notification_type = "Notification Type"
        const val notification_id = "EntityId"
        const val emptyGuidId =  "00000000-0000-0000-0000-000000000000"


        /**
         * One key per bottom tab; each value is the constant name with Ref added.
         */
        const val bottomTabForTimeTracking = "bottomTabForTimeTrackingRef"
        const val bottomTabForDecisionCenter = "bottomTabForDecisionCenterRef"
        const val bottomTabForEvaluations = "bottomTabForEvaluationsRef"
        const val bottomTabForTimeOff = "bottomTabForTimeOffRef"
        const val bottomTabForAssets = "bottomTabForAssetsRef"
        const val bottomTabForProfile = "bottomTabForProfileRef"
        const val bottomTabForBusinessTripOff = "bottomTabForBusinessTripOffRef"
        const val bottomTabForFileScanner = "bottomTabForFileScannerRef"
        const val bottomTabForTaskBoard = "bottomTabForTaskBoardRef"


        /**
         * Holds only the scheme and the start of a host, so a host suffix must be appended to make
         * a usable address.
         */
        const val https = "https://api-"



    }
}
