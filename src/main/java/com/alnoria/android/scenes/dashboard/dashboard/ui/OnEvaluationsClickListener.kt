package com.alnoria.android.scenes.dashboard.dashboard.ui

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener
import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats

/**
 * The flag tells the receiver whether navigation started from the dashboard; month is the row tapped.
 */
interface OnEvaluationsClickListener : BaseRecyclerListener {
    fun onEvaluationsClickListener(isItFromDashboard: Boolean, month: EvaluationStats? = null)
}
