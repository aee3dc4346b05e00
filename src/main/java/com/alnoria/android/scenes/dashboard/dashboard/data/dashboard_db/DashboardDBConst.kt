/*
 * Holds the table names that the dashboard DAO queries splice into their SELECT and DELETE
 * statements as compile-time constants.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data.dashboard_db

class DashboardDBConst {
    companion object {
        const val ttStatsTable = "tt_stats_table"
        const val absencesTable = "absences_table"
        const val pollsTable = "polls_table"
        const val bankAccountTable = "bank_account_table"
        const val specialDaysTable = "specialDays_table"
    }
}
