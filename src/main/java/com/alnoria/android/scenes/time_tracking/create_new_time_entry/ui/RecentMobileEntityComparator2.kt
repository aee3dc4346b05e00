/*
 * Orders items by entityName as TimeTrackingEntityRecentMobileModel; casting a null item or an
 * item of another type throws.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TimeTrackingEntityRecentMobileModel

class RecentMobileEntityComparator2<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int = compareValues((a as TimeTrackingEntityRecentMobileModel).entityName, (b as TimeTrackingEntityRecentMobileModel).entityName)
}
