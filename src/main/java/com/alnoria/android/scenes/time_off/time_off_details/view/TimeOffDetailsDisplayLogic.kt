/*
 * Declares the callbacks that the time-off details screen receives for approvers, view model
 * setup, notifiable users, the cancel outcome and user-reference updates. Each response callback
 * takes a nullable result and an optional ErrorModel that defaults to null.
 */
package com.alnoria.android.scenes.time_off.time_off_details.view

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.TimeOffStatusModel
import com.alnoria.android.scenes.time_off.time_off_details.model.TimeOffApproverItem
import com.alnoria.android.scenes.time_off.time_off_details.model.TimeOffDetailsViewModel

interface TimeOffDetailsDisplayLogic {
    fun fetchTimeOffApprover(approvers: List<TimeOffApproverItem>?,error:ErrorModel?=null)
    fun setupData(vm: TimeOffDetailsViewModel)
    fun responseUsers(result: List<NotifyUserModel>?,error:ErrorModel?=null)
    fun responseCancelResult(result: TimeOffStatusModel?,error:ErrorModel?=null)
    /**
     * Unlike responseUsers, this callback has no error parameter.
     */
    fun updateUserRef(result: List<NotifyUserModel>?)
}
