/*
 * Contract the interactor reports to: raw data for display, plus approver, cancel and user
 * results. Each result comes with an error that defaults to null on success, so callers pass a
 * null result together with the error on failure.
 */
package com.alnoria.android.scenes.time_off.time_off_details.model

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.TimeOffStatusModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem

interface TimeOffDetailsPresentationLogic {
    fun setData(data: TimeOffListItem, approvers: List<TimeOffApproverItem>?)
    fun fetchTimeOffApprover(timeOffApprovers: List<TimeOffApproverItem>?, error: ErrorModel? = null)
    fun returnCancelResponse(result: TimeOffStatusModel?, error: ErrorModel? = null)
    fun returnUsers(result: List<NotifyUserModel>?, error: ErrorModel? = null)
    /**
     * Unlike the other result methods it carries no error, and the interactor never calls it.
     */
    fun updateUserRef(result: List<NotifyUserModel>?)
}
