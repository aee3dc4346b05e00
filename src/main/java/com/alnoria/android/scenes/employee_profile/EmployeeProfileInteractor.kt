/*
 * Asks the worker for the employee and hands its three callback results to the presenter. The
 * second result goes to getEmployee as an error with a null user.
 */
package com.alnoria.android.scenes.employee_profile

import com.alnoria.android.scenes.employee_profile.data.EmployeeProfilePresenter
import com.alnoria.android.scenes.employee_profile.data.EmployeeProfileWorker

class EmployeeProfileInteractor: EmployeeProfileInteractorBusinessLogic {

    /**
     * Must be assigned before getProfileData runs, or the callbacks throw.
     */
    lateinit var presenter: EmployeeProfilePresenter
    val worker = EmployeeProfileWorker()

    override fun getProfileData() {
        worker.fetchEmployee(
            {
                presenter.getEmployee(it)
            },
            {
                presenter.getEmployee(null, it)
            },
            {
                presenter.updateProfileInfo(it)
            }
        )
    }
}
