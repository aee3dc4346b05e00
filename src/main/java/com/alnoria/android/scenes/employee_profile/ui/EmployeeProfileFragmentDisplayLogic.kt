/*
 * Contract through which profile data, or an error, is handed to the view for first display and
 * for updates.
 */
package com.alnoria.android.scenes.employee_profile.ui

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.data.User

interface EmployeeProfileFragmentDisplayLogic {
    fun displayProfileInfo(data: User?, error: ErrorModel? = null)
    fun updateProfileInfo(data: User?, error: ErrorModel? = null)
}
