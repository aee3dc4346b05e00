/*
 * Display-ready values for one pending request; only the four employee fields may be null, and the
 * rest are already resolved strings.
 */
package com.alnoria.android.scenes.time_off.time_off_confirmation.data

data class TimeOffApprovalViewModel(
    val username: String?,
    val position: String?,
    val email: String?,
    val imageUrl: String?,
    val timeOffType: String,
    val dayPart: String,
    val duration: String,
    val fromDate: String,
    val toDate: String,
    val reqMsg: String,
    val createdOn: String
)
