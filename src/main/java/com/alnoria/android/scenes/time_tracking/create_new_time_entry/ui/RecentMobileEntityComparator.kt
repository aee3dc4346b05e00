/*
 * Orders items by entityName after casting each to TimeTrackingEntityRecentMobileModel; a null
 * item or any other type makes the cast throw.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityRecentMobileModel

class RecentMobileEntityComparator<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int = compareValues((a as TimeTrackingEntityRecentMobileModel).entityName, (b as TimeTrackingEntityRecentMobileModel).entityName)
}
