/*
 * Orders TaskDropDownModel items by title after lowerCase(), with null titles first. Any other
 * element type makes the cast throw ClassCastException.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.TaskDropDownModel

class TaskTitleComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o1 as TaskDropDownModel).title?.lowerCase(),
            (o2 as TaskDropDownModel).title?.lowerCase()
        )
}
