/*
 * Payload of one confirmation; only the status id and response message can change after
 * construction.
 */
package com.alnoria.android.scenes.time_off.time_off_confirmation.data

data class TimeOffConfirm(
        val id: String,
        val employeeId: String,
        var timeOffStatusId: Int,
        var responseMessage: String
)
