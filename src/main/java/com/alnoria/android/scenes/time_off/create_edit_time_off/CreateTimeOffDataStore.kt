/*
 * Exposes the time-off item the scene keeps for other components.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off

import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NewTimeOff

interface CreateTimeOffDataStore {
    val newTimeOffItem: NewTimeOff
}
