package com.alnoria.android.scenes.evaluations.evaluations_employees.model

import com.alnoria.android.scenes.login.data.Employee

/**
 * Row state for the employee list; ratingComment defaults to an empty string, yet null is allowed.
 */
data class EvaluationEmployee(
    val id: String, // employee unique id
    val employee: Employee,
    var isSelected: Boolean = false,
    var ratingResultTypeId: Int,
    var ratingComment: String? = "",
    var isVisibleToRate: Boolean = false // whether the employee can see the rating
)
