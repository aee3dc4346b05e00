/*
 * Reports a month back to its list, which drops it and reloads only when isRatingGiven is true.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.view

import com.alnoria.android.scenes.evaluations.evaluations_month.model.EvaluationStats

interface MonthRefreshInterface {
    fun onRefresh(month: EvaluationStats?, isRatingGiven: Boolean)
}
