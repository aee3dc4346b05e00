/*
 * Callback for a tapped month; the month list opens that month's employee screen.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.view

import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats

interface OnMonthClickListener {
    fun onMonthClicked(item: EvaluationStats)
}
