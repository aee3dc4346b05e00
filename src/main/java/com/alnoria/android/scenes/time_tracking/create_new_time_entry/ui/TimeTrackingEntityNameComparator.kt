/*
 * Orders items by name as TimeTrackingEntityModel; a null item or any other type makes the cast
 * throw.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityModel

class TimeTrackingEntityNameComparator<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int = compareValues((a as TimeTrackingEntityModel).name, (b as TimeTrackingEntityModel).name)
}
