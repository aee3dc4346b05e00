/*
 * Declares one check that takes the comment text and the chosen time-off status, and returns
 * nothing.
 */
package com.alnoria.android.scenes.time_off.time_off_confirmation.ui

import com.alnoria.android.helpers.EnumTimeOffStatus

interface TimeOffApprovalValidationLogic {
    fun canCallApi(comment: String, timeOffStatus: EnumTimeOffStatus)
}
