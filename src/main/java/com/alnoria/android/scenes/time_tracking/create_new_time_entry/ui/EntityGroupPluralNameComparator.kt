/*
 * Orders items by pluralName as EntityGroupModel; a null item throws at !!, and any other type
 * fails the cast.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

import com.alnoria.android.scenes.time_tracking.create_new_time_entry.data.EntityGroupModel

class EntityGroupPluralNameComparator<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int = compareValues((a as EntityGroupModel?)!!.pluralName, (b as EntityGroupModel?)!!.pluralName)
}
