package com.alnoria.android.scenes.dashboard.dashboard.ui

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

/**
 * The flag tells the receiver whether navigation started from the dashboard.
 */
interface OnEvaluationsClickListener : BaseRecyclerListener {
    fun onEvaluationsClickListener(isItFromDashboard: Boolean)
}
