/*
 * Contract for the approval screen's view: it inherits canCallApi, receives the call's result or
 * error, and receives a view model to show; error defaults to null, so a success call can pass the
 * result alone.
 */
package com.alnoria.android.scenes.time_off.time_off_confirmation.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_off.time_off_confirmation.data.TimeOffApprovalViewModel
import com.alnoria.android.scenes.time_off.time_off_confirmation.data.TimeOffConfirm

interface TimeOffApprovalDisplayLogic : TimeOffApprovalValidationLogic {
    fun responseResult(result: TimeOffConfirm?, error: ErrorModel? = null)
    fun setData(data: TimeOffApprovalViewModel)
}
