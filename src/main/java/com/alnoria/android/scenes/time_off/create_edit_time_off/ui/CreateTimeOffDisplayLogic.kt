/*
 * Defines the callbacks through which the create/edit time-off screen receives its results: a
 * created or edited entry, day-part options, time-off types and users to notify, each list
 * arriving nullable with an optional error.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.DayPartModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.EditTimeOff
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NewTimeOff
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffTypeModel

interface CreateTimeOffDisplayLogic {


    /**
     * Unlike the list callbacks, the create and edit results carry no error argument, only a
     * nullable result.
     */
    fun responseResult(result: NewTimeOff?)

    fun responseEditResult(result: EditTimeOff?)
    /**
     * forHours has no default.
     */
    fun responseDayPart(result: List<DayPartModel>?, error: ErrorModel? = null, forHours: Boolean)

    fun responseTimeOffType(
        result: List<TimeOffTypeModel>?, error: ErrorModel? = null
    )

    fun responseUsers(
        result: List<NotifyUserModel>?, error: ErrorModel? = null
    )

}
