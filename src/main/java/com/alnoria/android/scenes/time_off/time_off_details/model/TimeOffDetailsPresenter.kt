/*
 * Turns a time-off entry and its approvers into a TimeOffDetailsViewModel for the fragment.
 * Missing fields are filled through orDefault or orEmpty fallbacks, and the status color, day-part
 * label, formatted dates and duration text are derived along the way. The remaining methods pass
 * worker results and errors straight to the fragment. The fragment must be assigned before any
 * call, because every method reaches it.
 */
package com.alnoria.android.scenes.time_off.time_off_details.model

import com.alnoria.android.R
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EnumDayPartList
import com.alnoria.android.helpers.EnumTimeOffStatus
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.TimeOffStatusModel
import com.alnoria.android.scenes.time_off.time_off_details.view.TimeOffDetailsDisplayLogic
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem

class TimeOffDetailsPresenter : TimeOffDetailsPresentationLogic {

    lateinit var fragment: TimeOffDetailsDisplayLogic

    override fun setData(data: TimeOffListItem, approvers: List<TimeOffApproverItem>?) {
        // Both dates are formatted in the app-wide VaultApplication.timeZoneId. The status id is
        // used twice: once to pick the color and once passed on raw.
        val detailsModel = TimeOffDetailsViewModel(fetchStatusColor(data.timeOffStatusId.orDefault()),
                data.timeOffType?.name.orDefault(),
                setDayPartText(data.timeOffDayPartId.orDefault()),
                data.timeOffStatusId.orDefault(),
                0,
                DateHelper().setDate(data.dateFrom,
                        VaultApplication.timeZoneId).orDefault(),
                DateHelper().setDate(data.dateTo,
                        VaultApplication.timeZoneId).orDefault(),
                fetchDuration(data),
                data.requestMessage.orDefault(),
                data.responseByUser,
                approvers
        )
        fragment.setupData(detailsModel)
    }

    private fun fetchDuration(data: TimeOffListItem): String {
        // Missing dates become empty strings, and a missing day part or hours value falls back to
        // orDefault before DateHelper builds the duration text.
        return DateHelper().fetchDayPart(data.timeOffDayPartId.orDefault(),
                data.dateFrom.orEmpty(),
                data.dateTo.orEmpty(),
                data.timeOffHours.orDefault(), data.workingDayHours, false,
                true)
    }

    private fun fetchStatusColor(status: Int): Int {
        // Any status other than approved, pending or denied falls through to dark slate gray.
        return when (status) {
            EnumTimeOffStatus.APPROVED.status -> R.color.colorGreen
            EnumTimeOffStatus.PENDING.status -> R.color.colorOrange3
            EnumTimeOffStatus.DENIED.status -> R.color.colorRed
            else -> R.color.colorDarkSlateGray2
        }
    }

    private fun setDayPartText(dayPartId: Int): String {
        // Ids 1 to 5 map to day-part names; any other id, such as 0 or 6, yields an empty label.
        return when (dayPartId) {
            1 -> EnumDayPartList.FIRST_PART_OF_DAY.typeName
            2 -> EnumDayPartList.SECOND_PART_OF_DAY.typeName
            3 -> EnumDayPartList.ALL_DAY.typeName
            4 -> EnumDayPartList.MULTI_DAY.typeName
            5 -> EnumDayPartList.CUSTOM.typeName
            else -> ""
        }
    }

    override fun fetchTimeOffApprover(timeOffApprovers: List<TimeOffApproverItem>?, error: ErrorModel?) {
        // A non-null list wins even if an error also arrived; only a null list forwards the error.
        if (timeOffApprovers != null) {
            fragment.fetchTimeOffApprover(timeOffApprovers)
        } else {
            fragment.fetchTimeOffApprover(approvers = null, error = error)
        }
    }

    override fun returnCancelResponse(result: TimeOffStatusModel?, error: ErrorModel?) {
        // Result and error pass through unchanged, and the fragment decides which one applies.
        fragment.responseCancelResult(result, error)
    }

    override fun returnUsers(result: List<NotifyUserModel>?, error: ErrorModel?) {
        fragment.responseUsers(result, error)
    }

    override fun updateUserRef(result: List<NotifyUserModel>?) {
        fragment.updateUserRef(result)
    }
}
