/*
 * Enumerates the three tabs that TimeOffRefreshList.onRefresh receives as tabEnum.
 */
package com.alnoria.android.scenes.time_off.time_off_tabs.ui

enum class ETimeOffTab {
    ABSENTEES,
    MY_REQUEST,
    ALL_REQUEST
}
