/*
 * Orders items as nullable strings; compareValues puts null before any string.
 */
package com.alnoria.android.scenes.time_tracking.create_new_time_entry.ui

class StringComparator<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int = compareValues(a as String?, b as String?)
}
