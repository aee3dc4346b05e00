/*
 * Click callback with no arguments; AbsencesListFragment passes itself to AbsencesHolidayAdapter
 * as one.
 */
package com.alnoria.android.scenes.absences.tabs_fragment.ui

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

interface HolidayItemClickListener : BaseRecyclerListener {
    fun itemClickListener()
}
