/*
 * Passes user results on to the fragment. Each call takes either the success path with the user or
 * the failure path with null and the error.
 */
package com.alnoria.android.scenes.employee_profile.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.employee_profile.ui.EmployeeProfileFragmentDisplayLogic
import com.alnoria.android.scenes.login.data.User

class EmployeeProfilePresenter: EmployeeProfilePresntationLogic {
    /**
     * This is lateinit, so reading it before it is assigned throws.
     */
    lateinit var fragment: EmployeeProfileFragmentDisplayLogic
    override fun getEmployee(data: User?, error: ErrorModel?) {
        // A non-null user wins even when an error is also given, and the error is then dropped.
        if (data != null) {
            fragment.displayProfileInfo(data)
        } else {
            fragment.displayProfileInfo(null, error)
        }
    }

    override fun updateProfileInfo(data: User?, error: ErrorModel?) {
        if (data != null) {
            fragment.updateProfileInfo(data)
        } else {
            fragment.updateProfileInfo(null, error)
        }
    }
}
