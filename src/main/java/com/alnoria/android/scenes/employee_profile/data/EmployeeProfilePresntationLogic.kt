/*
 * Declares the calls the presenter receives. The error defaults to null, so success callers pass
 * only the user.
 */
package com.alnoria.android.scenes.employee_profile.data

import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.data.User

interface EmployeeProfilePresntationLogic {
    fun getEmployee(data: User?, error: ErrorModel? = null)
    fun updateProfileInfo(data:User?, error: ErrorModel? = null)
}
