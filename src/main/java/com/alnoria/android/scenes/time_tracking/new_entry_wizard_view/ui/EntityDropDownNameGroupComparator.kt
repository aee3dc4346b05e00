/*
 * Orders EntityDropDownModel items by their lowerCase() names, with null names first. Elements of
 * any other type make the cast throw ClassCastException.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityDropDownModel

class EntityDropDownNameGroupComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o1 as EntityDropDownModel).name?.lowerCase(),
            (o2 as EntityDropDownModel).name?.lowerCase()
        )
}
