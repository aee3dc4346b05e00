/*
 * Groups one month's evaluations for a rating type with an integer percent.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.model

data class EvaluationMonth(
    val month: String,
    val ratingTypeId: Int,
    val evaluations: List<Evaluation>,
    val percent: Int,
)
