/*
 * Declares the single entry point for loading employee profile data.
 */
package com.alnoria.android.scenes.employee_profile

interface EmployeeProfileInteractorBusinessLogic {
    fun getProfileData()
}
