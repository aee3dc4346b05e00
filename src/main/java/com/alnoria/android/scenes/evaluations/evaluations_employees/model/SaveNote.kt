/*
 * Pairs a rating plan id with a note that defaults to empty.
 */
package com.alnoria.android.scenes.evaluations.evaluations_employees.model

data class SaveNote(
    val ratingPlanId: String,
    var note: String? = ""
)
