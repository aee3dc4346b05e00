/*
 * Holds one rating of a ratee by a rater for a given month and rating type.
 */
package com.alnoria.android.scenes.evaluations.evaluations_month.model

import com.alnoria.android.scenes.business_trip.models.EmployeeMinimumDetailModel
import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel
import com.alnoria.android.scenes.login.data.Employee

/**
 * ratingResultTypeId, isActive and lastChangeOn may be null, and notes is the only field that can
 * be reassigned after construction.
 */
data class Evaluation(
    val id: String,
    val month: String,
    val ratingTypeId: Int,
    val raterEmployee: EmployeeMinimumDetailModel,
    val rateeEmployee: Employee,
    val ratingResultTypeId: Int?,
    var notes: String?,
    val isActive: Boolean?,
    val lastChangeOn: String?,
    val lastChangeBy: UserMinimumDetailModel,
    val isVisibleToRatee: Boolean
)
