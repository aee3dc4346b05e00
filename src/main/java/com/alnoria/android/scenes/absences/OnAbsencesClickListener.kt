/*
 * Callback an absences list adapter calls on a row tap, passing that row's absentee model.
 */
package com.alnoria.android.scenes.absences

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel

interface OnAbsencesClickListener: BaseRecyclerListener {
    fun absencesClickListener(absentee: AbsenteeStatusModel)
}
