/*
 * Recycler callback for a tap on the dashboard absences widget.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

interface OnDashboardAbsencesClickListener : BaseRecyclerListener {
    fun onAbsencesClickListener()
}
