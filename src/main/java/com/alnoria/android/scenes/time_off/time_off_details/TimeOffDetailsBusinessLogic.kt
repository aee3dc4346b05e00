/*
 * Actions the time-off details screen asks of its business layer: show data, load approvers,
 * cancel a request, load users.
 */
package com.alnoria.android.scenes.time_off.time_off_details

import com.alnoria.android.scenes.time_off.create_edit_time_off.data.TimeOffStatusModel

interface TimeOffDetailsBusinessLogic {
    fun setData()
    fun fetchTimeOffApprover(isShowLoader: Boolean)
    fun callApiForCancel(timeOffItem: TimeOffStatusModel)
    fun getUsers()
}
