/*
 * Declares what the create/edit time-off screen asks its interactor to do, from saving the item to
 * loading lookup lists.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off

import com.alnoria.android.scenes.time_off.create_edit_time_off.data.EditTimeOff
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NewTimeOff
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem

interface CreateTimeOffBusinessLogic {
    fun setupData(timeOffModel: TimeOffListItem?)
    fun callApi(newTimeOffItem: NewTimeOff)
    fun callApiForEdit(ediTimeOffItem: EditTimeOff)
    fun fetchTimeOffType(year: String)
    /**
     * forHours defaults to false for callers; implementations receive it exactly as passed.
     */
    fun fetchDayPart(timeOffTypeId: String, forHours: Boolean = false)
    fun getUsers()
}
