/*
 * Holds one month's evaluation statistics, with every field nullable, so readers must supply
 * fallbacks for missing values.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.model

data class EvaluationStats(

    val monthId: String?,
    val monthName: String?,
    val dialogLink: String?,
    val ratingType: Int?,
    val ratingTypeName: String?,
    val countDone: Int?,
    val countAll: Int?,
    val completionPercentage: Float?
)
