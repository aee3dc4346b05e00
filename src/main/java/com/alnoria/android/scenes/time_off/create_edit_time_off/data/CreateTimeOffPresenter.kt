/*
 * Relays each result unchanged to a display object: every return method forwards its arguments to
 * the matching response method on fragment, with no mapping or filtering.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.CreateTimeOffDisplayLogic
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeModel

class CreateTimeOffPresenter : CreateTimeOffPresentationLogic {
    /**
     * Must be assigned before any return method is called, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: CreateTimeOffDisplayLogic

    override fun returnUsers(result: List<NotifyUserModel>?, error: ErrorModel?) {
        fragment.responseUsers(result,error)
    }

    override fun returnResponse(result: NewTimeOff?) {
        fragment.responseResult(result)
    }

    override fun returnEditResponse(result: EditTimeOff?) {
        fragment.responseEditResult(result)
    }

    override fun returnTimeOffTypeResponse(result: List<TimeOffTypeModel>?, error: ErrorModel?) {
        fragment.responseTimeOffType(result, error)
    }

    /**
     * Unlike the other relays, this one also passes the forHours flag through, so the display
     * receives it with the list.
     */
    override fun returnDayTypeResponse(result: List<DayPartModel>?, errorModel: ErrorModel?, forHours: Boolean) {
        fragment.responseDayPart(result, errorModel, forHours)
    }

    override fun setData(timeOffModel: TimeOffListItem?) {

    }
}
