/*
 * Callback that asks for a reload of the day held by a Calendar.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_list.ui

import java.util.Calendar

interface OnRefreshListener {
    fun onRefresh(cal: Calendar)
}
