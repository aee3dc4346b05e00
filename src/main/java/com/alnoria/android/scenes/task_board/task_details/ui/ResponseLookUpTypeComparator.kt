/*
 * Orders elements by name using compareValues; any element that is not a LookUpType fails the
 * cast.
 */
package com.alnoria.android.scenes.task_board.task_details.ui

import com.alnoria.android.scenes.task_board.task_details.data.LookUpType

class ResponseLookUpTypeComparator<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int {
        return compareValues((a as LookUpType).name, (b as LookUpType).name)
    }
}
