/*
 * Pairs a title with the absentee entries listed under it.
 */
package com.alnoria.android.scenes.absences.tabs_fragment.data

import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel

data class AbsenteeViewModel(
    val title:String,
    val absentees:ArrayList<AbsenteeStatusModel>
)
