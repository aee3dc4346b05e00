/*
 * Turns interactor output into calls on the display fragment, which must be assigned before any
 * method runs. Results and errors go to responseResult. A comment check decides whether the
 * fragment may call the API. A pending request is flattened into a view model of display strings.
 */
package com.alnoria.android.scenes.time_off.time_off_confirmation.data

import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EnumDayPartList
import com.alnoria.android.helpers.EnumTimeOffStatus
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_off.time_off_confirmation.ui.TimeOffApprovalDisplayLogic
import com.alnoria.android.scenes.time_off_pending_request.data.PendingRequest

class TimeOffApprovalPresenter : TimeOffApprovalPresentationLogic {

    lateinit var fragment: TimeOffApprovalDisplayLogic
    override fun returnResponse(result: TimeOffConfirm?, error: ErrorModel?) {
        // A non-null result wins even if an error was also passed; otherwise the error, which may
        // itself be null, goes out with a null result.
        if (result != null) {
            fragment.responseResult(result)
        } else {
            fragment.responseResult(null, error)
        }
    }

    override fun validate(comment: String?, timeOffStatus: EnumTimeOffStatus) {
        // Only a non-null, non-empty comment reaches the fragment; null or "" ends with no
        // callback at all. Whitespace such as " " still passes, because nothing is trimmed.
        if (!comment.isNullOrEmpty()) {
            fragment.canCallApi(comment, timeOffStatus)
        }
    }

    override fun setData(pendingRequest: PendingRequest) {
        // The four employee fields may stay null, while null dates become "" through orEmpty
        // before formatting. The createdOn value uses a three-argument fetchDayPart call, unlike
        // the six-argument call used for duration.
        val timeOffConfirmationViewModel =
            TimeOffApprovalViewModel(
                username = pendingRequest.employee?.fullName,
                position = pendingRequest.employee?.position,
                email = pendingRequest.employee?.email,
                imageUrl = pendingRequest.employee?.imageUrl,
                timeOffType = pendingRequest.timeOffType?.name.orDefault(),
                dayPart = getTimeOffDayPart(pendingRequest.timeOffDayPart.orDefault()),
                duration = DateHelper().fetchDayPart(
                    pendingRequest.timeOffDayPart.orDefault(),
                    pendingRequest.dateFrom.orEmpty(),
                    pendingRequest.dateTo.orEmpty(),
                    pendingRequest.timeOffHours.orDefault(),
                    pendingRequest.workingDayHours,
                    isFullDate = true
                ),
                fromDate = DateHelper().setDateMonthYear(pendingRequest.dateFrom.orEmpty(), false, true),
                toDate = DateHelper().setDateMonthYear(pendingRequest.dateTo.orEmpty(), false, true),
                reqMsg = pendingRequest.requestMessage.orDefault(),
                createdOn = DateHelper().fetchDayPart(
                    pendingRequest.createdDate.orEmpty(),
                    false,
                    true
                )
            )
        fragment.setData(timeOffConfirmationViewModel)
    }

    /**
     * Maps codes 1 to 5 onto day-part labels, so 3 gives ALL_DAY's typeName; any other code, such
     * as 0 or 7, yields "-".
     */
    private fun getTimeOffDayPart(dayPart: Int): String {
        return when (dayPart) {
            1 -> EnumDayPartList.FIRST_PART_OF_DAY.typeName
            2 -> EnumDayPartList.SECOND_PART_OF_DAY.typeName
            3 -> EnumDayPartList.ALL_DAY.typeName
            4 -> EnumDayPartList.MULTI_DAY.typeName
            5 -> EnumDayPartList.CUSTOM.typeName
            else -> "-"
        }
    }
}
