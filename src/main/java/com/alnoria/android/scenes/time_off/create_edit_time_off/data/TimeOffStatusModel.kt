/*
 * Pairs a required id with a reassignable message and nullable numeric status.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.data

data class
TimeOffStatusModel(
    val id: String,
    var responseMessage: String?,
    val timeOffStatusId: Int?,
)
