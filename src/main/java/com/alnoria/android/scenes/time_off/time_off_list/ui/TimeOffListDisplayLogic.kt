/*
 * Contract through which the time-off list view receives either the loaded items or an error.
 */
package com.alnoria.android.scenes.time_off.time_off_list.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.time_off.time_off_list.data.TimeOffListItem

interface TimeOffListDisplayLogic {
    fun displayTimeOffList(list: ArrayList<TimeOffListItem>?, error: ErrorModel? = null)
}
