/*
 * Pairs a newly created time-off item with an error, and either one may be null.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.data

import com.alnoria.android.scenes.ErrorModel

data class NewTimeOff(
    val timeOffItem: NewTimeOffItem?,
    val errorModel: ErrorModel?
)
