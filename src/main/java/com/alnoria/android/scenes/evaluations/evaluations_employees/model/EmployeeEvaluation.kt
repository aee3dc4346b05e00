/*
 * Carries one employee's rating plan id, result type, notes and visibility flag.
 */
package com.alnoria.android.scenes.evaluations.evaluations_employees.model

data class EmployeeEvaluation(
    val ratingPlanId: String?,
    val ratingResultTypeId: Int?,
    val notes: String?,
    val isVisibleToRatee: Boolean?
)
