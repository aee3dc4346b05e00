/*
 * Orders elements by name using compareValues, so task types named "Bug" and "Alpha" sort as
 * Alpha, Bug.
 */
package com.alnoria.android.scenes.task_board.task_details.ui

import com.alnoria.android.scenes.task_board.create_task_board.data.CreateTaskBoardTaskType

class ResponseTaskTypeComparator<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int {
        return compareValues((a as CreateTaskBoardTaskType).name, (b as CreateTaskBoardTaskType).name)
    }
}
