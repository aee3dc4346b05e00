/*
 * Immutable data class bundling the string and integer values that describe one time-off request;
 * the responding user and the approver list are nullable, so consumers must handle their absence.
 */
package com.alnoria.android.scenes.time_off.time_off_details.model

import com.alnoria.android.scenes.business_trip.models.UserMinimumDetailModel

data class TimeOffDetailsViewModel(
    val statusColor: Int,
    val timeOffType: String,
    val timeOffDayPart: String,
    val timeOffStatus: Int,
    val remainingDays: Int,
    val fromDate: String,
    val toDate: String,
    val duration: String,
    val message: String,
    val responseUser: UserMinimumDetailModel?,
    val approvers: List<TimeOffApproverItem>?
)
