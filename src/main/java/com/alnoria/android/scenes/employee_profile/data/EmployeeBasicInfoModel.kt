/*
 * Holds a nullable title, subtitle and team list; teams is null when omitted.
 */
package com.alnoria.android.scenes.employee_profile.data

import com.alnoria.android.scenes.login.data.EmployeeTeam

data class EmployeeBasicInfoModel(
    val title: String?,
    val subtitle: String?,
    val teams: ArrayList<EmployeeTeam>? = null
)
