/*
 * Groups a list of evaluations with a nullable rater visibility flag.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.model

data class EvaluationModel(
    val employeeRatingPlan: ArrayList<Evaluation>,
    val canRaterSetVisibility: Boolean?
)
