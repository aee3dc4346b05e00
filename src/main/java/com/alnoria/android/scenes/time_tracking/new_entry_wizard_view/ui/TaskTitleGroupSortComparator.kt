/*
 * Orders TaskDropDownModel items by raw, case-sensitive title, so "Zeta" precedes "alpha". Null
 * titles sort first.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TaskDropDownModel

class TaskTitleGroupSortComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as TaskDropDownModel).title, (o2 as TaskDropDownModel).title)
}
